/*
 * Creates SyncFavourites instances for Dagger from providers of schedulers, the favourite
 * transaction repository, the API service, favourites preferences and a favourite sync error
 * reporter. Each get resolves all five providers and passes the values through newInstance to the
 * SyncFavourites constructor, yielding a new object per call.
 */
package com.belmetix.dr_bill.domain.favourites;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFavourites_Factory implements Factory<SyncFavourites> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FavouriteTransactionRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FavouritesPreferences> preferencesProvider;

  private final Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider;

  public SyncFavourites_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FavouriteTransactionRepository> repositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<FavouritesPreferences> preferencesProvider,
      Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider) {
    // No provider is validated or resolved at construction time, so building the factory cannot
    // fail on a broken binding. Such a failure only shows when get runs.
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.reportFavouriteSyncErrorProvider = reportFavouriteSyncErrorProvider;
  }

  @Override
  public SyncFavourites get() {
    // Providers are called in argument order. If the API service provider throws, schedulers and
    // repository have already been resolved and their values are discarded.
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), apiServiceProvider.get(), preferencesProvider.get(), reportFavouriteSyncErrorProvider.get());
  }

  public static SyncFavourites_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FavouriteTransactionRepository> repositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<FavouritesPreferences> preferencesProvider,
      Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider) {
    return new SyncFavourites_Factory(schedulersProvider, repositoryProvider, apiServiceProvider, preferencesProvider, reportFavouriteSyncErrorProvider);
  }

  public static SyncFavourites newInstance(Schedulers schedulers,
      FavouriteTransactionRepository repository, ApiService apiService,
      FavouritesPreferences preferences, ReportFavouriteSyncError reportFavouriteSyncError) {
    // All five parameter types differ, so this call cannot silently swap dependencies.
    return new SyncFavourites(schedulers, repository, apiService, preferences, reportFavouriteSyncError);
  }
}
