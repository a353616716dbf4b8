/*
 * Builds a PasscodePresenter from four collaborators: the passcode service, the biometrics check,
 * the app lock and the Android authentication check. One provider is kept per collaborator. get
 * pulls a value from each, in constructor order, and passes them to newInstance, the single place
 * the presenter constructor is called. The public constructor and create do the same wiring, and
 * newInstance can be called directly when the four values are already in hand.
 */
package com.belmetix.dr_bill.ui.passcode;

import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodePresenter_Factory implements Factory<PasscodePresenter> {
  private final Provider<PasscodeService> passcodeServiceProvider;

  private final Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  public PasscodePresenter_Factory(Provider<PasscodeService> passcodeServiceProvider,
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider, Provider<AppLock> appLockProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    this.passcodeServiceProvider = passcodeServiceProvider;
    this.deviceHasBiometricsProvider = deviceHasBiometricsProvider;
    this.appLockProvider = appLockProvider;
    this.checkAndroidAuthenticationProvider = checkAndroidAuthenticationProvider;
  }

  @Override
  public PasscodePresenter get() {
    // No reference to the result is kept, so every call constructs a new PasscodePresenter from
    // whatever the four providers return at that moment.
    return newInstance(passcodeServiceProvider.get(), deviceHasBiometricsProvider.get(),
        appLockProvider.get(), checkAndroidAuthenticationProvider.get());
  }

  public static PasscodePresenter_Factory create(
      Provider<PasscodeService> passcodeServiceProvider,
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider, Provider<AppLock> appLockProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    return new PasscodePresenter_Factory(passcodeServiceProvider, deviceHasBiometricsProvider,
        appLockProvider, checkAndroidAuthenticationProvider);
  }

  /**
   * Argument order must match the PasscodePresenter constructor: service, biometrics check, app
   * lock, then authentication check.
   */
  public static PasscodePresenter newInstance(PasscodeService passcodeService,
      DeviceHasBiometrics deviceHasBiometrics, AppLock appLock,
      CheckAndroidAuthentication checkAndroidAuthentication) {
    return new PasscodePresenter(passcodeService, deviceHasBiometrics, appLock,
        checkAndroidAuthentication);
  }
}
