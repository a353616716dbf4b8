/*
 * Builds AddK083ABillingItemToClaim objects for the Dagger graph from four injected providers: a
 * BillingItemRepository, an ErrorHandler, Schedulers and a ClaimFormHolder. The constructor only
 * stores the providers, so no dependency is resolved until get() runs. get() then pulls one value
 * from each provider and hands them to newInstance, which calls the target constructor. create()
 * is the static entry for wiring the factory, and newInstance() builds the object directly when
 * the dependencies are already held.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class AddK083ABillingItemToClaim_Factory implements Factory<AddK083ABillingItemToClaim> {
  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ClaimFormHolder> claimFormHolderProvider;

  public AddK083ABillingItemToClaim_Factory(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider) {
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.claimFormHolderProvider = claimFormHolderProvider;
  }

  /**
   * Each call asks every provider again and returns a new AddK083ABillingItemToClaim. Whether the
   * four dependencies are shared across calls depends on how those providers are scoped.
   */
  @Override public AddK083ABillingItemToClaim get() {
    return newInstance(billingItemRepositoryProvider.get(), errorHandlerProvider.get(), schedulersProvider.get(), claimFormHolderProvider.get());
  }

  public static AddK083ABillingItemToClaim_Factory create(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider) {
    return new AddK083ABillingItemToClaim_Factory(billingItemRepositoryProvider, errorHandlerProvider, schedulersProvider, claimFormHolderProvider);
  }

  public static AddK083ABillingItemToClaim newInstance(BillingItemRepository billingItemRepository, ErrorHandler errorHandler, Schedulers schedulers, ClaimFormHolder claimFormHolder) {
    return new AddK083ABillingItemToClaim(billingItemRepository, errorHandler, schedulers, claimFormHolder);
  }
}
