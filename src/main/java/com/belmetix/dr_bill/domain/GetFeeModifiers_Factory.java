/*
 * Builds GetFeeModifiers objects for dagger. It holds three providers, and on each get() it pulls
 * a Schedulers, an AbFeeModifierRepository and an AbFeeModifierDescriptionRepository from them and
 * passes them to the GetFeeModifiers constructor through newInstance. create() wraps the providers
 * in a factory. newInstance() skips the providers for callers that already hold the three
 * dependencies.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeeModifiers_Factory implements Factory<GetFeeModifiers> {
  /**
   * Providers are kept rather than resolved values, so nothing is fetched until get() runs.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AbFeeModifierRepository> repositoryProvider;

  private final Provider<AbFeeModifierDescriptionRepository> descriptionsRepositoryProvider;

  public GetFeeModifiers_Factory(Provider<Schedulers> schedulersProvider,
      Provider<AbFeeModifierRepository> repositoryProvider,
      Provider<AbFeeModifierDescriptionRepository> descriptionsRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.descriptionsRepositoryProvider = descriptionsRepositoryProvider;
  }

  /**
   * Each call builds a new GetFeeModifiers. Java evaluates the arguments left to right, so the
   * schedulers provider is asked first, then the repository, then the descriptions repository.
   */
  @Override
  public GetFeeModifiers get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), descriptionsRepositoryProvider.get());
  }

  public static GetFeeModifiers_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<AbFeeModifierRepository> repositoryProvider,
      Provider<AbFeeModifierDescriptionRepository> descriptionsRepositoryProvider) {
    return new GetFeeModifiers_Factory(schedulersProvider, repositoryProvider, descriptionsRepositoryProvider);
  }

  public static GetFeeModifiers newInstance(Schedulers schedulers,
      AbFeeModifierRepository repository, AbFeeModifierDescriptionRepository descriptionsRepository) {
    return new GetFeeModifiers(schedulers, repository, descriptionsRepository);
  }
}
