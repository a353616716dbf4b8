/*
 * Supplies ServiceLocationMapper instances backed by a ServiceLocationRepository provider.
 * create() stores the provider, and each get() reads it once and builds a new mapper through
 * newInstance, which calls the constructor directly.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.belmetix.dr_bill.data.database.ServiceLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceLocationMapper_Factory implements Factory<ServiceLocationMapper> {
  private final Provider<ServiceLocationRepository> serviceLocationRepositoryProvider;

  public ServiceLocationMapper_Factory(
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider) {
    this.serviceLocationRepositoryProvider = serviceLocationRepositoryProvider;
  }

  @Override
  public ServiceLocationMapper get() {
    // The repository is fetched on every call, so whether mappers share one depends on how the
    // provider is scoped.
    return newInstance(serviceLocationRepositoryProvider.get());
  }

  public static ServiceLocationMapper_Factory create(
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider) {
    return new ServiceLocationMapper_Factory(serviceLocationRepositoryProvider);
  }

  public static ServiceLocationMapper newInstance(
      ServiceLocationRepository serviceLocationRepository) {
    return new ServiceLocationMapper(serviceLocationRepository);
  }
}
