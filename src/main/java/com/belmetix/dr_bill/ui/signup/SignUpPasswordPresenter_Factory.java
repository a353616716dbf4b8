/*
 * Creates SignUpPasswordPresenter instances from analytics, the Register use case and an error
 * handler. get() pulls one value from each of the three stored providers and passes them to
 * newInstance, which calls the presenter constructor. create offers the same construction as the
 * constructor through a static method.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.signup.Register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPasswordPresenter_Factory implements Factory<SignUpPasswordPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Register> registerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SignUpPasswordPresenter_Factory(
      Provider<Analytics> analyticsProvider, 
      Provider<Register> registerProvider, 
      Provider<ErrorHandler> errorHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.registerProvider = registerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Nothing is cached: each call yields a new presenter, and whether its dependencies are shared
   * is left to the providers.
   */
  @Override
  public SignUpPasswordPresenter get() {
    return newInstance(
        analyticsProvider.get(), registerProvider.get(), errorHandlerProvider.get());
  }

  public static SignUpPasswordPresenter_Factory create(
      Provider<Analytics> analyticsProvider, 
      Provider<Register> registerProvider, 
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SignUpPasswordPresenter_Factory(
        analyticsProvider, registerProvider, errorHandlerProvider);
  }

  public static SignUpPasswordPresenter newInstance(
      Analytics analytics,
      Register register,
      ErrorHandler errorHandler) {
    return new SignUpPasswordPresenter(analytics, register, errorHandler);
  }
}
