/*
 * Builds SignUpSpecialitiesPresenter objects from the GetSignUpSpecialities use case, an error
 * handler and analytics. The factory keeps one provider per dependency. get() resolves them in
 * that order and hands them to newInstance, which calls the presenter constructor. create is a
 * static way to build the factory from the same three providers.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.signup.GetSignUpSpecialities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpSpecialitiesPresenter_Factory implements Factory<SignUpSpecialitiesPresenter> {
  private final Provider<GetSignUpSpecialities> getSignUpSpecialitiesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public SignUpSpecialitiesPresenter_Factory(
      Provider<GetSignUpSpecialities> getSignUpSpecialitiesProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<Analytics> analyticsProvider) {
    this.getSignUpSpecialitiesProvider = getSignUpSpecialitiesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A new presenter is made on every call, even when the providers return shared dependencies.
   */
  @Override
  public SignUpSpecialitiesPresenter get() {
    return newInstance(
        getSignUpSpecialitiesProvider.get(), errorHandlerProvider.get(), analyticsProvider.get());
  }

  public static SignUpSpecialitiesPresenter_Factory create(
      Provider<GetSignUpSpecialities> getSignUpSpecialitiesProvider, 
      Provider<ErrorHandler> errorHandlerProvider, 
      Provider<Analytics> analyticsProvider) {
    return new SignUpSpecialitiesPresenter_Factory(
        getSignUpSpecialitiesProvider, errorHandlerProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without any provider.
   */
  public static SignUpSpecialitiesPresenter newInstance(
      GetSignUpSpecialities getSignUpSpecialities,
      ErrorHandler errorHandler,
      Analytics analytics) {
    return new SignUpSpecialitiesPresenter(getSignUpSpecialities, errorHandler, analytics);
  }
}
