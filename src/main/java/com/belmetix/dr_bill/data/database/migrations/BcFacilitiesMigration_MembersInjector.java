/*
 * Populates three fields of an existing BcFacilitiesMigration: a JSON file loader, sync
 * preferences and a BC facility sync controller. The constructor and create only store the
 * providers. Nothing is resolved until injectMembers runs. It asks each provider once per call and
 * passes the value to the matching static setter, and those setters can also be called on their
 * own with ready objects.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BcFacilitiesMigration_MembersInjector implements MembersInjector<BcFacilitiesMigration> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<BcFacilitySyncController> syncControllerProvider;

  public BcFacilitiesMigration_MembersInjector(
      Provider<JsonFileLoader> jsonFileLoaderProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<BcFacilitySyncController> syncControllerProvider) {
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  public static MembersInjector<BcFacilitiesMigration> create(
      Provider<JsonFileLoader> jsonFileLoaderProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<BcFacilitySyncController> syncControllerProvider) {
    return new BcFacilitiesMigration_MembersInjector(jsonFileLoaderProvider, syncPreferencesProvider, syncControllerProvider);
  }

  @Override
  public void injectMembers(BcFacilitiesMigration instance) {
    // Fields are filled in the order loader, preferences, controller. If a provider throws, the
    // fields before it are already set and the later ones are left untouched.
    injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
    injectSyncController(instance, syncControllerProvider.get());
  }

  public static void injectJsonFileLoader(BcFacilitiesMigration instance,
      JsonFileLoader jsonFileLoader) {
    // Each setter assigns a package-visible field directly, so renaming or hiding a field in the
    // migration breaks this class.
    instance.jsonFileLoader = jsonFileLoader;
  }

  public static void injectSyncPreferences(BcFacilitiesMigration instance,
      SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }

  public static void injectSyncController(BcFacilitiesMigration instance,
      BcFacilitySyncController syncController) {
    instance.syncController = syncController;
  }
}
