/*
 * Produces GetBillingItems objects from Schedulers and a BillingItemRepository. The providers are
 * stored in the constructor, resolved together when get() runs, and passed through newInstance to
 * the GetBillingItems constructor.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.BillingItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetBillingItems_Factory implements Factory<GetBillingItems> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<BillingItemRepository> repositoryProvider;

  public GetBillingItems_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<BillingItemRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public GetBillingItems get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static GetBillingItems_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<BillingItemRepository> repositoryProvider) {
    return new GetBillingItems_Factory(schedulersProvider, repositoryProvider);
  }

  /**
   * Usable without a factory when the caller already holds both values. Argument order matches the
   * target constructor, schedulers first and repository second.
   */
  public static GetBillingItems newInstance(Schedulers schedulers, BillingItemRepository repository) {
    return new GetBillingItems(schedulers, repository);
  }
}
