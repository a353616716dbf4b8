/*
 * Wraps ActivityModule's layoutInflater() as a Factory, forwarding each get() to the static helper
 * without caching the inflater.
 */
package com.belmetix.dr_bill.common.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_LayoutInflaterFactory
    implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule_LayoutInflaterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return layoutInflater(module);
  }

  public static ActivityModule_LayoutInflaterFactory create(ActivityModule module) {
    return new ActivityModule_LayoutInflaterFactory(module);
  }

  /**
   * A null inflater from the module is turned into a NullPointerException at the point of
   * injection.
   */
  public static LayoutInflater layoutInflater(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.layoutInflater());
  }
}
