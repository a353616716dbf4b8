/*
 * Builds AgreementPresenter instances on demand. get() pulls an AgreementsService, an ErrorHandler
 * and an Analytics from its providers, in that order, and passes them to newInstance, which calls
 * the presenter's constructor, so each get() call yields a new presenter. create only wraps the
 * three providers, and newInstance lets a caller build a presenter from values it already holds.
 */
package com.belmetix.dr_bill.ui.agreement;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.AgreementsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final Provider<AgreementsService> agreementsServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AgreementPresenter_Factory(Provider<AgreementsService> agreementsServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    this.agreementsServiceProvider = agreementsServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AgreementPresenter get() {
    // Dependencies are fetched on every get(), not when the factory is built.
    return newInstance(agreementsServiceProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }

  public static AgreementPresenter_Factory create(
      Provider<AgreementsService> agreementsServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider) {
    return new AgreementPresenter_Factory(agreementsServiceProvider, errorHandlerProvider, analyticsProvider);
  }

  public static AgreementPresenter newInstance(AgreementsService agreementsService,
      ErrorHandler errorHandler, Analytics analytics) {
    return new AgreementPresenter(agreementsService, errorHandler, analytics);
  }
}
