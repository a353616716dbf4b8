/*
 * Builds the Segment Analytics client from a Context: get() resolves the Context provider, then
 * passes it to the module's segmentAnalytics(), so the context binding is looked up on each
 * request.
 */
package com.belmetix.dr_bill.common.di;

import android.content.Context;

import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SegmentAnalyticsFactory
    implements Factory<Analytics> {
  private final ApplicationModule module;

  /**
   * Resolved lazily inside get(), not in the constructor.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_SegmentAnalyticsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return segmentAnalytics(module, contextProvider.get());
  }

  public static ApplicationModule_SegmentAnalyticsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_SegmentAnalyticsFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the given context.
   */
  public static Analytics segmentAnalytics(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.segmentAnalytics(context));
  }
}
