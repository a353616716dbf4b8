/*
 * Creates SafetyNetRootDetection objects for Dagger from a SafetyNetClient source, an Executor and
 * an ErrorHandler. The client is handed over as its Provider rather than as a resolved value,
 * unlike the other two dependencies. As a result, building the detector does not itself create a
 * SafetyNetClient.
 */
package com.belmetix.dr_bill.background.root;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SafetyNetRootDetection_Factory implements Factory<SafetyNetRootDetection> {
  private final Provider<SafetyNetClient> safetyNetClientProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SafetyNetRootDetection_Factory(
      Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<Executor> executorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.safetyNetClientProvider = safetyNetClientProvider;
    this.executorProvider = executorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SafetyNetRootDetection get() {
    // executorProvider and errorHandlerProvider are resolved now, but safetyNetClientProvider is
    // passed on unresolved, and SafetyNetRootDetection decides when to call it.
    return newInstance(
        safetyNetClientProvider,
        executorProvider.get(),
        errorHandlerProvider.get());
  }

  public static SafetyNetRootDetection_Factory create(
      Provider<SafetyNetClient> safetyNetClientProvider,
      Provider<Executor> executorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SafetyNetRootDetection_Factory(safetyNetClientProvider, executorProvider, errorHandlerProvider);
  }

  /**
   * Takes a Provider for the client, so a caller building this directly must wrap any client it
   * already holds.
   */
  public static SafetyNetRootDetection newInstance(Provider<SafetyNetClient> safetyNetClient,
      Executor executor, ErrorHandler errorHandler) {
    return new SafetyNetRootDetection(safetyNetClient, executor, errorHandler);
  }
}
