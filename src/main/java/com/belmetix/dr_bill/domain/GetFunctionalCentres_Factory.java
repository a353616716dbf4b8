/*
 * Supplies GetFunctionalCentres to dagger. get() resolves a Schedulers and a
 * FunctionalCentreRepository from the stored providers and hands both to newInstance, which calls
 * the GetFunctionalCentres constructor.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFunctionalCentres_Factory implements Factory<GetFunctionalCentres> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider;

  public GetFunctionalCentres_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.functionalCentreRepositoryProvider = functionalCentreRepositoryProvider;
  }

  /**
   * No instance is cached here, so every call constructs a new GetFunctionalCentres from whatever
   * the two providers return at that moment.
   */
  @Override
  public GetFunctionalCentres get() {
    return newInstance(schedulersProvider.get(), functionalCentreRepositoryProvider.get());
  }

  public static GetFunctionalCentres_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider) {
    return new GetFunctionalCentres_Factory(schedulersProvider, functionalCentreRepositoryProvider);
  }

  /**
   * Argument order matches the constructor, schedulers first; callers with ready-made dependencies
   * can use this without any provider.
   */
  public static GetFunctionalCentres newInstance(Schedulers schedulers,
      FunctionalCentreRepository functionalCentreRepository) {
    return new GetFunctionalCentres(schedulers, functionalCentreRepository);
  }
}
