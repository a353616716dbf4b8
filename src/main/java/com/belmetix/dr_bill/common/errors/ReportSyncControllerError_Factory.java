/*
 * Dagger factory for ReportSyncControllerError, built from a single ErrorHandler. create wraps the
 * provider, and get resolves it and calls newInstance.
 */
package com.belmetix.dr_bill.common.errors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSyncControllerError_Factory implements Factory<ReportSyncControllerError> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ReportSyncControllerError_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReportSyncControllerError get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static ReportSyncControllerError_Factory create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ReportSyncControllerError_Factory(errorHandlerProvider);
  }

  /**
   * Can be called directly with a concrete handler, bypassing the provider and factory state.
   */
  public static ReportSyncControllerError newInstance(ErrorHandler errorHandler) {
    return new ReportSyncControllerError(errorHandler);
  }
}
