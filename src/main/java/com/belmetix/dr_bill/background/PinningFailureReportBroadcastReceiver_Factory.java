/*
 * Supplies PinningFailureReportBroadcastReceiver objects, each built around an ErrorHandler taken
 * from the stored provider. get() resolves the handler and constructs the receiver through
 * newInstance, which callers holding a handler can also use directly.
 */
package com.belmetix.dr_bill.background;

import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinningFailureReportBroadcastReceiver_Factory implements Factory<PinningFailureReportBroadcastReceiver> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  public PinningFailureReportBroadcastReceiver_Factory(
      Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Resolves the ErrorHandler on every call and returns a new receiver each time.
   */
  @Override
  public PinningFailureReportBroadcastReceiver get() {
    return newInstance(errorHandlerProvider.get());
  }

  public static PinningFailureReportBroadcastReceiver_Factory create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PinningFailureReportBroadcastReceiver_Factory(errorHandlerProvider);
  }

  /**
   * Constructs the receiver from a given handler without going through the provider.
   */
  public static PinningFailureReportBroadcastReceiver newInstance(ErrorHandler errorHandler) {
    return new PinningFailureReportBroadcastReceiver(errorHandler);
  }
}
