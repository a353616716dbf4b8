/*
 * Supplies CheckAndroidAuthentication to Dagger from a single DeviceHasBiometrics Provider. get()
 * reads the Provider and passes the value to newInstance, which builds a new object each time.
 * create() wraps the Provider for the graph, and newInstance lets a caller build one from a
 * DeviceHasBiometrics it already holds.
 */
package com.belmetix.dr_bill.domain.security;

import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAndroidAuthentication_Factory implements Factory<CheckAndroidAuthentication> {
  private final Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  public CheckAndroidAuthentication_Factory(
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider) {
    this.deviceHasBiometricsProvider = deviceHasBiometricsProvider;
  }

  @Override
  public CheckAndroidAuthentication get() {
    return newInstance(deviceHasBiometricsProvider.get());
  }

  public static CheckAndroidAuthentication_Factory create(
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider) {
    return new CheckAndroidAuthentication_Factory(deviceHasBiometricsProvider);
  }

  public static CheckAndroidAuthentication newInstance(
      DeviceHasBiometrics deviceHasBiometrics) {
    return new CheckAndroidAuthentication(deviceHasBiometrics);
  }
}
