/*
 * Adapts ActivityModule's activity() to Dagger's Factory interface: get() delegates to the static
 * activity() helper, which calls the module again on each request.
 */
package com.belmetix.dr_bill.common.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  /**
   * Static so a caller can get the value without a factory instance; a null from the module raises
   * NullPointerException instead of being injected.
   */
  public static Activity activity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
