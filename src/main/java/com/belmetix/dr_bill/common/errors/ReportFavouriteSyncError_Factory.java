/*
 * Dagger factory for ReportFavouriteSyncError, which needs only an ErrorHandler. get reads the
 * handler from the provider and passes it to newInstance, which calls the constructor.
 */
package com.belmetix.dr_bill.common.errors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFavouriteSyncError_Factory implements Factory<ReportFavouriteSyncError> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public ReportFavouriteSyncError_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReportFavouriteSyncError get() {
    // The factory caches nothing, so every call returns a new object.
    return newInstance(errorHandlerProvider.get());
  }

  public static ReportFavouriteSyncError_Factory create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ReportFavouriteSyncError_Factory(errorHandlerProvider);
  }

  public static ReportFavouriteSyncError newInstance(ErrorHandler errorHandler) {
    return new ReportFavouriteSyncError(errorHandler);
  }
}
