/*
 * Provides the Resources from ApplicationModule as a Factory, forwarding each get() to the static
 * resources() helper without caching.
 */
package com.belmetix.dr_bill.common.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ResourcesFactory
    implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return resources(module);
  }

  public static ApplicationModule_ResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ResourcesFactory(module);
  }

  /**
   * Rejects a null Resources result with NullPointerException so injected code never sees a
   * missing value.
   */
  public static Resources resources(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.resources());
  }
}
