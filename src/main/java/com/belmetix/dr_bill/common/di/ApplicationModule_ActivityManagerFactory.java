/*
 * Supplies the ActivityManager obtained from an ApplicationModule through the Factory interface;
 * get() asks the module each time through the static activityManager() helper.
 */
package com.belmetix.dr_bill.common.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ActivityManagerFactory
    implements Factory<ActivityManager> {
  private final ApplicationModule module;

  public ApplicationModule_ActivityManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return activityManager(module);
  }

  public static ApplicationModule_ActivityManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ActivityManagerFactory(module);
  }

  /**
   * The null check means a module that returns no manager fails here with NullPointerException.
   */
  public static ActivityManager activityManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activityManager());
  }
}
