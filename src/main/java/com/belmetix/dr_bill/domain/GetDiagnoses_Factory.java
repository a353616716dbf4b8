/*
 * Builds GetDiagnoses objects from Schedulers, a DiagnosisRepository and a BillingItemRepository.
 * The three providers are kept unresolved until get(), which calls them in constructor order and
 * passes the values through newInstance. create() makes the factory from providers, and
 * newInstance() makes the object from ready values.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetDiagnoses_Factory implements Factory<GetDiagnoses> {
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Provider for the DiagnosisRepository, which get() passes as the second constructor argument,
   * ahead of the BillingItemRepository.
   */
  private final Provider<DiagnosisRepository> repositoryProvider;

  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  public GetDiagnoses_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<DiagnosisRepository> repositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
  }

  /**
   * A new GetDiagnoses is created on each call, and this factory reuses nothing from an earlier
   * call.
   */
  @Override public GetDiagnoses get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), billingItemRepositoryProvider.get());
  }

  public static GetDiagnoses_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<DiagnosisRepository> repositoryProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider) {
    return new GetDiagnoses_Factory(schedulersProvider, repositoryProvider, billingItemRepositoryProvider);
  }

  public static GetDiagnoses newInstance(Schedulers schedulers, DiagnosisRepository repository, BillingItemRepository billingItemRepository) {
    return new GetDiagnoses(schedulers, repository, billingItemRepository);
  }
}
