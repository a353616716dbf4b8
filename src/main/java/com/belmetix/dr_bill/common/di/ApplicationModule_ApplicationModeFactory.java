/*
 * Exposes the AndroidApplication.Mode value held by ApplicationModule through Factory.get(), which
 * forwards to the static applicationMode() helper on every call.
 */
package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationModeFactory
    implements Factory<AndroidApplication.Mode> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationModeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidApplication.Mode get() {
    return applicationMode(module);
  }

  public static ApplicationModule_ApplicationModeFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationModeFactory(module);
  }

  /**
   * A null mode is rejected with NullPointerException; the static form lets callers resolve the
   * mode without building a factory.
   */
  public static AndroidApplication.Mode applicationMode(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationMode());
  }
}
