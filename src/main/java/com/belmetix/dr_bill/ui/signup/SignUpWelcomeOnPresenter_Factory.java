/*
 * Builds SignUpWelcomeOnPresenter objects from five providers: analytics, the secure-service
 * client, the error handler, login and the application mode. The providers are captured once at
 * construction and queried only inside get. get forwards the resolved values to newInstance, the
 * single place here that calls the presenter constructor.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GoSecureService;
import com.belmetix.dr_bill.domain.auth.Login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpWelcomeOnPresenter_Factory implements Factory<SignUpWelcomeOnPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<GoSecureService> goSecureServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Login> loginProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  /**
   * Providers are stored without checks, so a null one surfaces as a NullPointerException on the
   * first get rather than here.
   */
  public SignUpWelcomeOnPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<GoSecureService> goSecureServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Login> loginProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.goSecureServiceProvider = goSecureServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loginProvider = loginProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public SignUpWelcomeOnPresenter get() {
    // Each call resolves all five providers in constructor-parameter order and returns a new
    // presenter; no instance is kept by this factory.
    return newInstance(analyticsProvider.get(), goSecureServiceProvider.get(), errorHandlerProvider.get(), loginProvider.get(), appModeProvider.get());
  }

  public static SignUpWelcomeOnPresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<GoSecureService> goSecureServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Login> loginProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new SignUpWelcomeOnPresenter_Factory(analyticsProvider, goSecureServiceProvider, errorHandlerProvider, loginProvider, appModeProvider);
  }

  /**
   * Lets a caller build a presenter from ready values without any providers. The argument order
   * must match the presenter constructor.
   */
  public static SignUpWelcomeOnPresenter newInstance(Analytics analytics,
      GoSecureService goSecureService, ErrorHandler errorHandler, Login login,
      AndroidApplication.Mode appMode) {
    return new SignUpWelcomeOnPresenter(analytics, goSecureService, errorHandler, login, appMode);
  }
}
