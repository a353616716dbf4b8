/*
 * A Dagger factory that hands out the Application from ApplicationModule. Both get() and the
 * static application() return module.application() after a null check.
 */
package com.belmetix.dr_bill.common.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Application application(ApplicationModule instance) {
    // Throws NullPointerException if module.application() returns null, because a @Provides method
    // without @Nullable must not return null.
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
