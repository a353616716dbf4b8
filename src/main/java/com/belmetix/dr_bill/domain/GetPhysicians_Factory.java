/*
 * Supplies GetPhysicians to dagger by resolving a Schedulers and a PhysicianRepository from the
 * stored providers on each get() and passing them to the GetPhysicians constructor via
 * newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhysicians_Factory implements Factory<GetPhysicians> {
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Held as a provider, so the repository is fetched lazily, once per get() call.
   */
  private final Provider<PhysicianRepository> physicianRepositoryProvider;

  public GetPhysicians_Factory(Provider<Schedulers> schedulersProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.physicianRepositoryProvider = physicianRepositoryProvider;
  }

  @Override
  public GetPhysicians get() {
    return newInstance(schedulersProvider.get(), physicianRepositoryProvider.get());
  }

  public static GetPhysicians_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider) {
    return new GetPhysicians_Factory(schedulersProvider, physicianRepositoryProvider);
  }

  /**
   * Parameter order mirrors the constructor, schedulers then repository; callers holding both can
   * build without providers.
   */
  public static GetPhysicians newInstance(Schedulers schedulers,
      PhysicianRepository physicianRepository) {
    return new GetPhysicians(schedulers, physicianRepository);
  }
}
