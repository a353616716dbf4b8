/*
 * Fills the syncPreferences field of an already constructed AlbertaMigration with a
 * SyncPreferences object from a Provider. injectMembers asks the provider on every call, and the
 * static setter lets a caller assign an object it already holds.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.SyncPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AlbertaMigration_MembersInjector implements MembersInjector<AlbertaMigration> {
  private final Provider<SyncPreferences> syncPreferencesProvider;

  public AlbertaMigration_MembersInjector(Provider<SyncPreferences> syncPreferencesProvider) {
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<AlbertaMigration> create(
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new AlbertaMigration_MembersInjector(syncPreferencesProvider);
  }

  @Override
  public void injectMembers(AlbertaMigration instance) {
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectSyncPreferences(AlbertaMigration instance,
      SyncPreferences syncPreferences) {
    // Writes straight to the field, so syncPreferences must stay visible within this package.
    instance.syncPreferences = syncPreferences;
  }
}
