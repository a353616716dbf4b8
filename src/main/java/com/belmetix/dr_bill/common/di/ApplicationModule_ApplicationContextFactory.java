/*
 * Supplies the application Context from ApplicationModule as a Factory; each get() calls
 * applicationContext() on the module through the static helper.
 */
package com.belmetix.dr_bill.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationContextFactory
    implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContext(module);
  }

  public static ApplicationModule_ApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing context surfaces at
   * injection time.
   */
  public static Context applicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext());
  }
}
