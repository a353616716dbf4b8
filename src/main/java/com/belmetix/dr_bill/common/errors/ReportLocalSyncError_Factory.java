/*
 * Dagger factory for ReportLocalSyncError, whose only dependency is an ErrorHandler. get reads the
 * provider and passes the handler to newInstance, which builds the object.
 */
package com.belmetix.dr_bill.common.errors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportLocalSyncError_Factory implements Factory<ReportLocalSyncError> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ReportLocalSyncError_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReportLocalSyncError get() {
    // Each call constructs a fresh ReportLocalSyncError, and no result is reused.
    return newInstance(errorHandlerProvider.get());
  }

  public static ReportLocalSyncError_Factory create(Provider<ErrorHandler> errorHandlerProvider) {
    return new ReportLocalSyncError_Factory(errorHandlerProvider);
  }

  public static ReportLocalSyncError newInstance(ErrorHandler errorHandler) {
    return new ReportLocalSyncError(errorHandler);
  }
}
