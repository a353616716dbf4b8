/*
 * Fills four fields of an existing UpdateOnBillingItemsToGetAllowCustomAmount: an
 * OnBillingItemSyncController, a GetEntityList, an OnBillingItemMapper and SyncPreferences. The
 * providers are kept from construction and resolved only inside injectMembers, once per call. Each
 * resolved value goes to a static setter that writes the matching package-visible field. Those
 * setters can also be called individually to wire an instance with objects already at hand.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.domain.sync.GetEntityList;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector implements MembersInjector<UpdateOnBillingItemsToGetAllowCustomAmount> {
  private final Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider;

  private final Provider<GetEntityList> getEntityListProvider;

  private final Provider<OnBillingItemMapper> onBillingItemMapperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  public UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector(
      Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider,
      Provider<GetEntityList> getEntityListProvider,
      Provider<OnBillingItemMapper> onBillingItemMapperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    // Providers are stored exactly as passed, with no null checks. A null provider goes unnoticed
    // until injectMembers calls get on it.
    this.onBillingItemSyncControllerProvider = onBillingItemSyncControllerProvider;
    this.getEntityListProvider = getEntityListProvider;
    this.onBillingItemMapperProvider = onBillingItemMapperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
  }

  public static MembersInjector<UpdateOnBillingItemsToGetAllowCustomAmount> create(
      Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider,
      Provider<GetEntityList> getEntityListProvider,
      Provider<OnBillingItemMapper> onBillingItemMapperProvider,
      Provider<SyncPreferences> syncPreferencesProvider) {
    // create only forwards to the constructor. No provider is resolved at this point, so
    // dependencies that are costly to build are not built until injection.
    return new UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector(onBillingItemSyncControllerProvider, getEntityListProvider, onBillingItemMapperProvider, syncPreferencesProvider);
  }

  @Override
  public void injectMembers(UpdateOnBillingItemsToGetAllowCustomAmount instance) {
    // Order is sync controller, entity list, mapper, preferences. If any provider throws, the
    // fields before it are already assigned and those after it are left unset, so the migration
    // would be only partly wired.
    injectOnBillingItemSyncController(instance, onBillingItemSyncControllerProvider.get());
    injectGetEntityList(instance, getEntityListProvider.get());
    injectOnBillingItemMapper(instance, onBillingItemMapperProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
  }

  public static void injectOnBillingItemSyncController(UpdateOnBillingItemsToGetAllowCustomAmount instance,
      OnBillingItemSyncController onBillingItemSyncController) {
    // Each setter writes a field by name. Renaming or making private any of the four fields in the
    // migration breaks compilation of this class.
    instance.onBillingItemSyncController = onBillingItemSyncController;
  }

  public static void injectGetEntityList(UpdateOnBillingItemsToGetAllowCustomAmount instance,
      GetEntityList getEntityList) {
    instance.getEntityList = getEntityList;
  }

  public static void injectOnBillingItemMapper(UpdateOnBillingItemsToGetAllowCustomAmount instance,
      OnBillingItemMapper onBillingItemMapper) {
    instance.onBillingItemMapper = onBillingItemMapper;
  }

  public static void injectSyncPreferences(UpdateOnBillingItemsToGetAllowCustomAmount instance,
      SyncPreferences syncPreferences) {
    // Like the other setters, this one can be called alone to replace just the preferences without
    // touching the other three fields.
    instance.syncPreferences = syncPreferences;
  }
}
