/*
 * Supplies DownloadProfiles objects that need five collaborators: Schedulers, an ApiService,
 * ProfilesPreferences, SyncUpdates and an ErrorHandler. The factory stores one provider per
 * collaborator. get() resolves all five in that fixed order and forwards them to newInstance,
 * which calls the DownloadProfiles constructor in the same positional order. create() builds the
 * factory from the providers, and newInstance() lets code that already holds the five values skip
 * the providers.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class DownloadProfiles_Factory implements Factory<DownloadProfiles> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProfilesPreferences> profilesPreferencesProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * No provider is called here, so a provider whose value cannot yet be built does not fail until
   * get() runs.
   */
  public DownloadProfiles_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.profilesPreferencesProvider = profilesPreferencesProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override public DownloadProfiles get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(), profilesPreferencesProvider.get(), syncUpdatesProvider.get(), errorHandlerProvider.get());
  }

  public static DownloadProfiles_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DownloadProfiles_Factory(schedulersProvider, apiServiceProvider, profilesPreferencesProvider, syncUpdatesProvider, errorHandlerProvider);
  }

  /**
   * Parameter order mirrors the DownloadProfiles constructor, and since all five types differ, a
   * mismatch would not compile.
   */
  public static DownloadProfiles newInstance(Schedulers schedulers, ApiService apiService, ProfilesPreferences profilesPreferences, SyncUpdates syncUpdates, ErrorHandler errorHandler) {
    return new DownloadProfiles(schedulers, apiService, profilesPreferences, syncUpdates, errorHandler);
  }
}
