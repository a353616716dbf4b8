/*
 * Creates GetAreasOfInjury objects from Schedulers and an AreaOfInjuryRepository. Both providers
 * are stored on construction and resolved on every get(), which forwards them to newInstance. The
 * static create() and newInstance() build the factory or the object without going through an
 * existing factory.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetAreasOfInjury_Factory implements Factory<GetAreasOfInjury> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AreaOfInjuryRepository> repositoryProvider;

  public GetAreasOfInjury_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<AreaOfInjuryRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Yields a new GetAreasOfInjury each time, built from whatever the two providers return at that
   * call.
   */
  @Override public GetAreasOfInjury get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static GetAreasOfInjury_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<AreaOfInjuryRepository> repositoryProvider) {
    return new GetAreasOfInjury_Factory(schedulersProvider, repositoryProvider);
  }

  public static GetAreasOfInjury newInstance(Schedulers schedulers, AreaOfInjuryRepository repository) {
    return new GetAreasOfInjury(schedulers, repository);
  }
}
