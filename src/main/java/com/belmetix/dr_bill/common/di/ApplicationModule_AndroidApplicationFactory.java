/*
 * Hands out the module's AndroidApplication instance through Factory.get(), which calls the static
 * androidApplication() helper so the module method is consulted on every request.
 */
package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AndroidApplicationFactory
    implements Factory<AndroidApplication> {
  private final ApplicationModule module;

  public ApplicationModule_AndroidApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidApplication get() {
    return androidApplication(module);
  }

  /**
   * Stores the module only; the application is not read until get() runs.
   */
  public static ApplicationModule_AndroidApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_AndroidApplicationFactory(module);
  }

  /**
   * Rejects a null application with NullPointerException.
   */
  public static AndroidApplication androidApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.androidApplication());
  }
}
