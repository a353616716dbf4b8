/*
 * Supplies GetNaturesOfInjury to dagger by resolving a Schedulers and a NatureOfInjuryRepository
 * from its providers each time get() runs and handing them to the GetNaturesOfInjury constructor
 * through newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNaturesOfInjury_Factory implements Factory<GetNaturesOfInjury> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<NatureOfInjuryRepository> repositoryProvider;

  public GetNaturesOfInjury_Factory(Provider<Schedulers> schedulersProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNaturesOfInjury get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  /**
   * create() only wraps the two providers; nothing is resolved until get() is called on the
   * returned factory.
   */
  public static GetNaturesOfInjury_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<NatureOfInjuryRepository> repositoryProvider) {
    return new GetNaturesOfInjury_Factory(schedulersProvider, repositoryProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static GetNaturesOfInjury newInstance(Schedulers schedulers,
      NatureOfInjuryRepository repository) {
    return new GetNaturesOfInjury(schedulers, repository);
  }
}
