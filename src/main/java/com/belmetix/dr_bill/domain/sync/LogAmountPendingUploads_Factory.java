/*
 * Builds LogAmountPendingUploads objects for Dagger from Support, GetAmountItemsPendingUploads and
 * ErrorHandler providers. The constructor and create store the providers, and get resolves all
 * three and passes them through newInstance to the constructor. The same pending-uploads and
 * error-handling types also appear in GetLocalChangesSyncStatus and DownloadDatabase.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogAmountPendingUploads_Factory implements Factory<LogAmountPendingUploads> {
  /**
   * The three providers are kept in constructor order: Support, GetAmountItemsPendingUploads, then
   * ErrorHandler.
   */
  private final Provider<Support> supportProvider;

  private final Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public LogAmountPendingUploads_Factory(Provider<Support> supportProvider,
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.supportProvider = supportProvider;
    this.getAmountItemsPendingUploadsProvider = getAmountItemsPendingUploadsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LogAmountPendingUploads get() {
    // Resolves the three providers from left to right on each call; if one throws, no
    // LogAmountPendingUploads is created.
    return newInstance(supportProvider.get(), getAmountItemsPendingUploadsProvider.get(), errorHandlerProvider.get());
  }

  public static LogAmountPendingUploads_Factory create(Provider<Support> supportProvider,
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new LogAmountPendingUploads_Factory(supportProvider, getAmountItemsPendingUploadsProvider, errorHandlerProvider);
  }

  /**
   * Builds directly from existing objects without providers. The argument order must stay the same
   * as the LogAmountPendingUploads constructor's.
   */
  public static LogAmountPendingUploads newInstance(Support support,
      GetAmountItemsPendingUploads getAmountItemsPendingUploads, ErrorHandler errorHandler) {
    return new LogAmountPendingUploads(support, getAmountItemsPendingUploads, errorHandler);
  }
}
