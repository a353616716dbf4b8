/*
 * Supplies GoSecureRules to Dagger: each get() call takes one ErrorHandler from the stored
 * Provider and passes it to newInstance, which builds a new GoSecureRules. create() only wraps the
 * Provider, and newInstance can be used directly with an ErrorHandler the caller already has.
 */
package com.belmetix.dr_bill.domain.rules;

import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecureRules_Factory implements Factory<GoSecureRules> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public GoSecureRules_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GoSecureRules get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static GoSecureRules_Factory create(Provider<ErrorHandler> errorHandlerProvider) {
    return new GoSecureRules_Factory(errorHandlerProvider);
  }

  public static GoSecureRules newInstance(ErrorHandler errorHandler) {
    return new GoSecureRules(errorHandler);
  }
}
