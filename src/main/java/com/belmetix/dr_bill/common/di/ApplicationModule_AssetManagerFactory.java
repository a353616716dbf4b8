/*
 * Provides the module's AssetManager through the Factory interface; get() defers to the static
 * assetManager() helper, calling the module again for each request.
 */
package com.belmetix.dr_bill.common.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AssetManagerFactory
    implements Factory<AssetManager> {
  private final ApplicationModule module;

  public ApplicationModule_AssetManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return assetManager(module);
  }

  public static ApplicationModule_AssetManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_AssetManagerFactory(module);
  }

  /**
   * A null AssetManager from the module becomes a NullPointerException here instead of reaching
   * code that reads assets.
   */
  public static AssetManager assetManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.assetManager());
  }
}
