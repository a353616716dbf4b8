/*
 * Provides the AppEnvironment produced by ApplicationModule through the Factory interface,
 * delegating each get() to the static appEnvironment() helper.
 */
package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.domain.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AppEnvironmentFactory
    implements Factory<AppEnvironment> {
  private final ApplicationModule module;

  public ApplicationModule_AppEnvironmentFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppEnvironment get() {
    return appEnvironment(module);
  }

  public static ApplicationModule_AppEnvironmentFactory create(ApplicationModule module) {
    return new ApplicationModule_AppEnvironmentFactory(module);
  }

  /**
   * A null environment from the module is rejected with NullPointerException rather than passed on
   * to whatever depends on it.
   */
  public static AppEnvironment appEnvironment(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appEnvironment());
  }
}
