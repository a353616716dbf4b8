/*
 * Gives an existing SetBcBillingItemsNeedsFacilityMigration its SyncPreferences by assigning the
 * syncPreferences field. injectMembers takes the object from a stored Provider on every call. The
 * static setter does the same assignment with an object supplied by the caller.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.SyncPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SetBcBillingItemsNeedsFacilityMigration_MembersInjector implements MembersInjector<SetBcBillingItemsNeedsFacilityMigration> {
  private final Provider<SyncPreferences> syncPreferencesProvider;

  public SetBcBillingItemsNeedsFacilityMigration_MembersInjector(
      Provider<SyncPreferences> syncPreferencesProvider) {
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<SetBcBillingItemsNeedsFacilityMigration> create(
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new SetBcBillingItemsNeedsFacilityMigration_MembersInjector(syncPreferencesProvider);
  }

  @Override
  public void injectMembers(SetBcBillingItemsNeedsFacilityMigration instance) {
    // Each call resolves the provider again, so the object received depends on that provider's
    // scope.
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectSyncPreferences(SetBcBillingItemsNeedsFacilityMigration instance,
      SyncPreferences syncPreferences) {
    // Direct assignment requires syncPreferences to stay package-visible in the migration.
    instance.syncPreferences = syncPreferences;
  }
}
