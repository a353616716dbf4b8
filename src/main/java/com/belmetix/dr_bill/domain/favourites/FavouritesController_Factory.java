/*
 * Produces FavouritesController objects for Dagger from nine providers: schedulers, favourites
 * preferences, the favourite transaction, diagnosis and billing item repositories, three facility
 * repositories and analytics. Construction happens in two stages. The factory first captures the
 * providers; then each get call resolves all nine, left to right, and hands the values to
 * newInstance, which calls the controller constructor. Because nothing is cached, repeated get
 * calls build separate controllers that share dependencies only where a provider itself returns
 * the same object.
 */
package com.belmetix.dr_bill.domain.favourites;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesController_Factory implements Factory<FavouritesController> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private final Provider<FavouriteTransactionRepository> favouriteTransactionRepositoryProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  private final Provider<BcFacilityRepository> bcFacilityRepositoryProvider;

  /**
   * Each of the three facility repository types has its own provider, and get resolves all three
   * on every call.
   */
  private final Provider<OnFacilityRepository> onFacilityRepositoryProvider;

  private final Provider<AbFacilityRepository> abFacilityRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public FavouritesController_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FavouritesPreferences> favouritesPreferencesProvider,
      Provider<FavouriteTransactionRepository> favouriteTransactionRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<BcFacilityRepository> bcFacilityRepositoryProvider,
      Provider<OnFacilityRepository> onFacilityRepositoryProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Providers are stored as given, without null checks, so a missing one shows up only when get
    // calls it.
    this.schedulersProvider = schedulersProvider;
    this.favouritesPreferencesProvider = favouritesPreferencesProvider;
    this.favouriteTransactionRepositoryProvider = favouriteTransactionRepositoryProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.bcFacilityRepositoryProvider = bcFacilityRepositoryProvider;
    this.onFacilityRepositoryProvider = onFacilityRepositoryProvider;
    this.abFacilityRepositoryProvider = abFacilityRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FavouritesController get() {
    // With nine provider calls in one argument list, an exception from any of them aborts the
    // build after the earlier ones have run. For example, a failure in the sixth leaves five
    // resolved values unused.
    return newInstance(schedulersProvider.get(), favouritesPreferencesProvider.get(), favouriteTransactionRepositoryProvider.get(), diagnosisRepositoryProvider.get(), billingItemRepositoryProvider.get(), bcFacilityRepositoryProvider.get(), onFacilityRepositoryProvider.get(), abFacilityRepositoryProvider.get(), analyticsProvider.get());
  }

  public static FavouritesController_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FavouritesPreferences> favouritesPreferencesProvider,
      Provider<FavouriteTransactionRepository> favouriteTransactionRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<BcFacilityRepository> bcFacilityRepositoryProvider,
      Provider<OnFacilityRepository> onFacilityRepositoryProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Gives the same result as calling the constructor with these nine providers.
    return new FavouritesController_Factory(schedulersProvider, favouritesPreferencesProvider, favouriteTransactionRepositoryProvider, diagnosisRepositoryProvider, billingItemRepositoryProvider, bcFacilityRepositoryProvider, onFacilityRepositoryProvider, abFacilityRepositoryProvider, analyticsProvider);
  }

  public static FavouritesController newInstance(Schedulers schedulers,
      FavouritesPreferences favouritesPreferences,
      FavouriteTransactionRepository favouriteTransactionRepository,
      DiagnosisRepository diagnosisRepository, BillingItemRepository billingItemRepository,
      BcFacilityRepository bcFacilityRepository, OnFacilityRepository onFacilityRepository,
      AbFacilityRepository abFacilityRepository, Analytics analytics) {
    // Code that already holds the nine dependencies can call newInstance directly. Their order
    // must match the controller constructor, and because all the types differ, the compiler
    // rejects a swap.
    return new FavouritesController(schedulers, favouritesPreferences, favouriteTransactionRepository, diagnosisRepository, billingItemRepository, bcFacilityRepository, onFacilityRepository, abFacilityRepository, analytics);
  }
}
