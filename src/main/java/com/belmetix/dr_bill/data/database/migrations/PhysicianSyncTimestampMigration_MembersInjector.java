/*
 * Sets the syncPreferences field of an existing PhysicianSyncTimestampMigration to a
 * SyncPreferences object. injectMembers takes the object from the stored Provider on each call,
 * while the static setter assigns one the caller supplies directly.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.SyncPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PhysicianSyncTimestampMigration_MembersInjector implements MembersInjector<PhysicianSyncTimestampMigration> {
  private final Provider<SyncPreferences> syncPreferencesProvider;

  public PhysicianSyncTimestampMigration_MembersInjector(
      Provider<SyncPreferences> syncPreferencesProvider) {
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<PhysicianSyncTimestampMigration> create(
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new PhysicianSyncTimestampMigration_MembersInjector(syncPreferencesProvider);
  }

  @Override
  public void injectMembers(PhysicianSyncTimestampMigration instance) {
    // Asks the provider anew every time, so the migration gets whatever instance the provider's
    // scope yields.
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectSyncPreferences(PhysicianSyncTimestampMigration instance,
      SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }
}
