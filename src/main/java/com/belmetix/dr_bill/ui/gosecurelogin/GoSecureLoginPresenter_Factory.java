/*
 * Supplies GoSecureLoginPresenter objects with their three constructor dependencies: a
 * GoSecureService, an ErrorHandler and GoSecureRules. get draws one value from each stored
 * provider and hands them to newInstance, which calls the constructor in that same argument order.
 * create wraps the providers in a new factory.
 */
package com.belmetix.dr_bill.ui.gosecurelogin;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GoSecureService;
import com.belmetix.dr_bill.domain.rules.GoSecureRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecureLoginPresenter_Factory implements Factory<GoSecureLoginPresenter> {
  private final Provider<GoSecureService> goSecureServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<GoSecureRules> goSecureRulesProvider;

  public GoSecureLoginPresenter_Factory(Provider<GoSecureService> goSecureServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<GoSecureRules> goSecureRulesProvider) {
    this.goSecureServiceProvider = goSecureServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.goSecureRulesProvider = goSecureRulesProvider;
  }

  @Override
  public GoSecureLoginPresenter get() {
    // The providers are asked in the order service, error handler, rules on every get. Each call
    // can therefore yield a distinct presenter unless the presenter's binding is scoped.
    return newInstance(goSecureServiceProvider.get(), errorHandlerProvider.get(), goSecureRulesProvider.get());
  }

  public static GoSecureLoginPresenter_Factory create(
      Provider<GoSecureService> goSecureServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<GoSecureRules> goSecureRulesProvider) {
    return new GoSecureLoginPresenter_Factory(goSecureServiceProvider, errorHandlerProvider, goSecureRulesProvider);
  }

  public static GoSecureLoginPresenter newInstance(GoSecureService goSecureService,
      ErrorHandler errorHandler, GoSecureRules goSecureRules) {
    return new GoSecureLoginPresenter(goSecureService, errorHandler, goSecureRules);
  }
}
