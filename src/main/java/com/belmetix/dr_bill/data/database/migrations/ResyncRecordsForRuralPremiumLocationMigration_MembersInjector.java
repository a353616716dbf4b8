/*
 * Fills the syncPreferences field of an existing ResyncRecordsForRuralPremiumLocationMigration.
 * injectMembers takes the object from the stored Provider on each call. The static setter lets a
 * caller assign a SyncPreferences it already holds without involving the provider.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.SyncPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ResyncRecordsForRuralPremiumLocationMigration_MembersInjector implements MembersInjector<ResyncRecordsForRuralPremiumLocationMigration> {
  private final Provider<SyncPreferences> syncPreferencesProvider;

  public ResyncRecordsForRuralPremiumLocationMigration_MembersInjector(
      Provider<SyncPreferences> syncPreferencesProvider) {
    // The provider is stored unchecked. A null one only fails once injectMembers calls get.
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<ResyncRecordsForRuralPremiumLocationMigration> create(
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new ResyncRecordsForRuralPremiumLocationMigration_MembersInjector(syncPreferencesProvider);
  }

  @Override
  public void injectMembers(ResyncRecordsForRuralPremiumLocationMigration instance) {
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectSyncPreferences(ResyncRecordsForRuralPremiumLocationMigration instance,
      SyncPreferences syncPreferences) {
    // Writes the field directly, so it must remain visible within this package.
    instance.syncPreferences = syncPreferences;
  }
}
