/*
 * Supplies GetServiceLocations to dagger by resolving a Schedulers and a ServiceLocationRepository
 * from the stored providers on each get() and passing them to the GetServiceLocations constructor
 * via newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServiceLocations_Factory implements Factory<GetServiceLocations> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ServiceLocationRepository> serviceLocationRepositoryProvider;

  public GetServiceLocations_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.serviceLocationRepositoryProvider = serviceLocationRepositoryProvider;
  }

  /**
   * No caching happens here; each call asks both providers again and constructs a fresh
   * GetServiceLocations.
   */
  @Override
  public GetServiceLocations get() {
    return newInstance(schedulersProvider.get(), serviceLocationRepositoryProvider.get());
  }

  public static GetServiceLocations_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider) {
    return new GetServiceLocations_Factory(schedulersProvider, serviceLocationRepositoryProvider);
  }

  /**
   * Builds from already-resolved values, so callers can skip providers entirely.
   */
  public static GetServiceLocations newInstance(Schedulers schedulers,
      ServiceLocationRepository serviceLocationRepository) {
    return new GetServiceLocations(schedulers, serviceLocationRepository);
  }
}
