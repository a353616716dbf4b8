/*
 * Produces TelehealthCalculatorPresenter objects wired to a billing item repository, an error
 * handler and analytics. The constructor keeps the three providers. get resolves them in that
 * order on each call and passes the results to newInstance, the only code path here that invokes
 * the presenter constructor.
 */
package com.belmetix.dr_bill.ui.telehealthcalculator;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.BillingItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelehealthCalculatorPresenter_Factory implements Factory<TelehealthCalculatorPresenter> {
  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public TelehealthCalculatorPresenter_Factory(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TelehealthCalculatorPresenter get() {
    // Every call yields a distinct presenter, though the dependencies it receives may be shared if
    // their providers return the same instances.
    return newInstance(billingItemRepositoryProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }

  public static TelehealthCalculatorPresenter_Factory create(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    return new TelehealthCalculatorPresenter_Factory(billingItemRepositoryProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * The parameter order is repository, error handler, analytics, matching the presenter
   * constructor, and direct callers must keep that order.
   */
  public static TelehealthCalculatorPresenter newInstance(
      BillingItemRepository billingItemRepository, ErrorHandler errorHandler, Analytics analytics) {
    return new TelehealthCalculatorPresenter(billingItemRepository, errorHandler, analytics);
  }
}
