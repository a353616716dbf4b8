/*
 * Supplies DetectAndHandleRootedDevice instances to Dagger. The factory holds one provider per
 * constructor argument, and on each get() it pulls a value from each one and passes them to the
 * constructor in order.
 */
package com.belmetix.dr_bill.background.root;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectAndHandleRootedDevice_Factory
    implements Factory<DetectAndHandleRootedDevice> {
  private final Provider<RootDetection> rootDetectionProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AndroidApplication> applicationProvider;

  public DetectAndHandleRootedDevice_Factory(
      Provider<RootDetection> rootDetectionProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AndroidApplication> applicationProvider) {
    this.rootDetectionProvider = rootDetectionProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves all three providers on every call, so this factory caches no instance; any sharing
   * depends on how the providers themselves are scoped.
   */
  @Override
  public DetectAndHandleRootedDevice get() {
    return newInstance(
        rootDetectionProvider.get(),
        featureManagerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static DetectAndHandleRootedDevice_Factory create(
      Provider<RootDetection> rootDetectionProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AndroidApplication> applicationProvider) {
    return new DetectAndHandleRootedDevice_Factory(rootDetectionProvider, featureManagerProvider, applicationProvider);
  }

  /**
   * Builds directly from values that are already resolved, without going through the providers.
   */
  public static DetectAndHandleRootedDevice newInstance(RootDetection rootDetection,
      FeatureManager featureManager, AndroidApplication application) {
    return new DetectAndHandleRootedDevice(rootDetection, featureManager, application);
  }
}
