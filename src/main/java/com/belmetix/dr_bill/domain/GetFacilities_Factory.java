/*
 * Creates GetFacilities objects from Schedulers and three facility repositories:
 * BcFacilityRepository, OnFacilityRepository and AbFacilityRepository. The factory stores four
 * providers. get() resolves all of them in that order and forwards them to newInstance, which
 * invokes the GetFacilities constructor in the same positional order. create() builds the factory
 * from providers, and newInstance() builds the object directly when the four values are already at
 * hand.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetFacilities_Factory implements Factory<GetFacilities> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<BcFacilityRepository> bcFacilityRepositoryProvider;

  private final Provider<OnFacilityRepository> onFacilityRepositoryProvider;

  private final Provider<AbFacilityRepository> abFacilityRepositoryProvider;

  public GetFacilities_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<BcFacilityRepository> bcFacilityRepositoryProvider,
      Provider<OnFacilityRepository> onFacilityRepositoryProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.bcFacilityRepositoryProvider = bcFacilityRepositoryProvider;
    this.onFacilityRepositoryProvider = onFacilityRepositoryProvider;
    this.abFacilityRepositoryProvider = abFacilityRepositoryProvider;
  }

  /**
   * All three facility repositories are resolved on every call, and a new GetFacilities is
   * returned each time.
   */
  @Override public GetFacilities get() {
    return newInstance(schedulersProvider.get(), bcFacilityRepositoryProvider.get(), onFacilityRepositoryProvider.get(), abFacilityRepositoryProvider.get());
  }

  public static GetFacilities_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<BcFacilityRepository> bcFacilityRepositoryProvider,
      Provider<OnFacilityRepository> onFacilityRepositoryProvider,
      Provider<AbFacilityRepository> abFacilityRepositoryProvider) {
    return new GetFacilities_Factory(schedulersProvider, bcFacilityRepositoryProvider, onFacilityRepositoryProvider, abFacilityRepositoryProvider);
  }

  /**
   * The three repository parameters have different types, so any mismatch with the constructor's
   * order is caught at compile time rather than at run time.
   */
  public static GetFacilities newInstance(Schedulers schedulers, BcFacilityRepository bcFacilityRepository, OnFacilityRepository onFacilityRepository, AbFacilityRepository abFacilityRepository) {
    return new GetFacilities(schedulers, bcFacilityRepository, onFacilityRepository, abFacilityRepository);
  }
}
