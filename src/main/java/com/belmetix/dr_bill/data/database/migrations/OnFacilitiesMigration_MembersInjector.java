/*
 * Populates three fields of an existing OnFacilitiesMigration: a JSON file loader, sync
 * preferences and an OnFacilitySyncController. The constructor and create store the providers
 * without resolving them. injectMembers resolves each provider once per call and passes the value
 * to a static setter for the matching field. Those setters can also be used alone to wire an
 * instance with objects already at hand.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OnFacilitiesMigration_MembersInjector implements MembersInjector<OnFacilitiesMigration> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<OnFacilitySyncController> syncControllerProvider;

  public OnFacilitiesMigration_MembersInjector(
      Provider<JsonFileLoader> jsonFileLoaderProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<OnFacilitySyncController> syncControllerProvider) {
    // Providers are kept as passed, with no null checks. A null provider surfaces only when
    // injectMembers calls it.
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  public static MembersInjector<OnFacilitiesMigration> create(
      Provider<JsonFileLoader> jsonFileLoaderProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<OnFacilitySyncController> syncControllerProvider) {
    return new OnFacilitiesMigration_MembersInjector(jsonFileLoaderProvider, syncPreferencesProvider, syncControllerProvider);
  }

  @Override
  public void injectMembers(OnFacilitiesMigration instance) {
    // Fields are set in order loader, preferences, controller. If one provider throws, the earlier
    // fields stay set and the later ones are skipped.
    injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
    injectSyncController(instance, syncControllerProvider.get());
  }

  public static void injectJsonFileLoader(OnFacilitiesMigration instance,
      JsonFileLoader jsonFileLoader) {
    instance.jsonFileLoader = jsonFileLoader;
  }

  public static void injectSyncPreferences(OnFacilitiesMigration instance,
      SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }

  public static void injectSyncController(OnFacilitiesMigration instance,
      OnFacilitySyncController syncController) {
    // Direct assignment ties this class to the field name syncController and to its package-level
    // visibility.
    instance.syncController = syncController;
  }
}
