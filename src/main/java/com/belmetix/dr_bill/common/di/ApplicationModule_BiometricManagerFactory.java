/*
 * Supplies the androidx BiometricManager from ApplicationModule; get() calls the static
 * biometricManager() helper, which queries the module on each request and caches nothing.
 */
package com.belmetix.dr_bill.common.di;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_BiometricManagerFactory
    implements Factory<BiometricManager> {
  private final ApplicationModule module;

  public ApplicationModule_BiometricManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BiometricManager get() {
    return biometricManager(module);
  }

  public static ApplicationModule_BiometricManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_BiometricManagerFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers can rely on a non-null
   * manager.
   */
  public static BiometricManager biometricManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.biometricManager());
  }
}
