/*
 * Sets the syncPreferences field of an existing RestartBillingRulesMigration from a Provider. The
 * provider is kept from construction and resolved on each injectMembers call, and the static
 * setter takes an already obtained object.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.preferences.SyncPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RestartBillingRulesMigration_MembersInjector implements MembersInjector<RestartBillingRulesMigration> {
  private final Provider<SyncPreferences> syncPreferencesProvider;

  public RestartBillingRulesMigration_MembersInjector(
      Provider<SyncPreferences> syncPreferencesProvider) {
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<RestartBillingRulesMigration> create(
      Provider<SyncPreferences> syncPreferencesProvider) {
    return new RestartBillingRulesMigration_MembersInjector(syncPreferencesProvider);
  }

  @Override
  public void injectMembers(RestartBillingRulesMigration instance) {
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectSyncPreferences(RestartBillingRulesMigration instance,
      SyncPreferences syncPreferences) {
    // Plain field write, so syncPreferences must stay non-private in RestartBillingRulesMigration.
    instance.syncPreferences = syncPreferences;
  }
}
