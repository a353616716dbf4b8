/*
 * Builds RootDetection objects for Dagger from five dependencies: an Android Context,
 * GoogleApiAvailability, a SafetyNetRootDetection, a Support and an ErrorHandler. create() only
 * stores the providers. get() resolves each provider once per call, in declaration order, and
 * hands the results to newInstance, which calls the RootDetection constructor.
 */
package com.belmetix.dr_bill.background.root;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDetection_Factory implements Factory<RootDetection> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider;

  private final Provider<com.belmetix.dr_bill.common.Support> supportProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public RootDetection_Factory(
      Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider,
      Provider<com.belmetix.dr_bill.common.Support> supportProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.safetyNetRootDetectionProvider = safetyNetRootDetectionProvider;
    this.supportProvider = supportProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call pulls all five providers in the order the constructor expects. If a provider throws,
   * construction stops before any RootDetection is built.
   */
  @Override
  public RootDetection get() {
    return newInstance(
        contextProvider.get(),
        googleApiAvailabilityProvider.get(),
        safetyNetRootDetectionProvider.get(),
        supportProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is constructed until get() is invoked.
   */
  public static RootDetection_Factory create(
      Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider,
      Provider<com.belmetix.dr_bill.common.Support> supportProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new RootDetection_Factory(contextProvider, googleApiAvailabilityProvider, safetyNetRootDetectionProvider, supportProvider, errorHandlerProvider);
  }

  /**
   * The fully qualified com.belmetix.dr_bill.common.Support in the fields and this imported Support
   * are the same type.
   */
  public static RootDetection newInstance(Context context,
      GoogleApiAvailability googleApiAvailability, SafetyNetRootDetection safetyNetRootDetection,
      Support support, ErrorHandler errorHandler) {
    // Passes the arguments straight through in the same order. This factory does no null check, so
    // a null argument reaches the RootDetection constructor as it is.
    return new RootDetection(context, googleApiAvailability, safetyNetRootDetection, support, errorHandler);
  }
}
