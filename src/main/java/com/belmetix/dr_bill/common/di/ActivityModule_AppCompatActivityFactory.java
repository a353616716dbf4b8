/*
 * Exposes the module's AppCompatActivity as a Factory; each get() goes through the static
 * appCompatActivity() helper, so the module method runs once per request and nothing is cached
 * here.
 */
package com.belmetix.dr_bill.common.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_AppCompatActivityFactory
    implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_AppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return appCompatActivity(module);
  }

  public static ActivityModule_AppCompatActivityFactory create(ActivityModule module) {
    return new ActivityModule_AppCompatActivityFactory(module);
  }

  /**
   * Fails with NullPointerException when the module returns null, so consumers never receive a
   * missing activity.
   */
  public static AppCompatActivity appCompatActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appCompatActivity());
  }
}
