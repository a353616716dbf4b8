/*
 * Creates PerformanceMonitor for Dagger from an Android Choreographer, an
 * ApplicationLifecycleProvider and Analytics. get() resolves the three providers on each call and
 * passes them to newInstance in constructor order.
 */
package com.belmetix.dr_bill.common;

import android.view.Choreographer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceMonitor_Factory implements Factory<PerformanceMonitor> {
  private final Provider<Choreographer> choreographerProvider;

  private final Provider<ApplicationLifecycleProvider> applicationLifecycleProvider;

  private final Provider<Analytics> analyticsProvider;

  public PerformanceMonitor_Factory(Provider<Choreographer> choreographerProvider,
      Provider<ApplicationLifecycleProvider> applicationLifecycleProvider,
      Provider<Analytics> analyticsProvider) {
    this.choreographerProvider = choreographerProvider;
    this.applicationLifecycleProvider = applicationLifecycleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PerformanceMonitor get() {
    // All three dependencies are fetched on every call, so the monitor receives plain instances
    // rather than providers and cannot defer creating any of them.
    return newInstance(choreographerProvider.get(), applicationLifecycleProvider.get(), analyticsProvider.get());
  }

  public static PerformanceMonitor_Factory create(Provider<Choreographer> choreographerProvider,
      Provider<ApplicationLifecycleProvider> applicationLifecycleProvider,
      Provider<Analytics> analyticsProvider) {
    return new PerformanceMonitor_Factory(choreographerProvider, applicationLifecycleProvider, analyticsProvider);
  }

  /**
   * Lets a caller build a monitor from instances it already holds, such as a Choreographer
   * obtained on the current thread.
   */
  public static PerformanceMonitor newInstance(Choreographer choreographer,
      ApplicationLifecycleProvider applicationLifecycleProvider, Analytics analytics) {
    return new PerformanceMonitor(choreographer, applicationLifecycleProvider, analytics);
  }
}
