/*
 * Builds DeviceHasBiometrics from two providers, an AndroidApplication.Mode and an androidx
 * BiometricManager, taking one value from each on every get() and passing them to the constructor
 * through newInstance.
 */
package com.belmetix.dr_bill.domain.auth;

import androidx.biometric.BiometricManager;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHasBiometrics_Factory implements Factory<DeviceHasBiometrics> {
  private final Provider<AndroidApplication.Mode> appModeProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  public DeviceHasBiometrics_Factory(Provider<AndroidApplication.Mode> appModeProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    this.appModeProvider = appModeProvider;
    this.biometricManagerProvider = biometricManagerProvider;
  }

  @Override
  public DeviceHasBiometrics get() {
    // The mode is fetched before the BiometricManager, so if the mode provider throws, the
    // BiometricManager provider is not called for that get().
    return newInstance(appModeProvider.get(), biometricManagerProvider.get());
  }

  public static DeviceHasBiometrics_Factory create(Provider<AndroidApplication.Mode> appModeProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    return new DeviceHasBiometrics_Factory(appModeProvider, biometricManagerProvider);
  }

  public static DeviceHasBiometrics newInstance(AndroidApplication.Mode appMode,
      BiometricManager biometricManager) {
    return new DeviceHasBiometrics(appMode, biometricManager);
  }
}
