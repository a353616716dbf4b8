/*
 * Produces AppLock objects from the AndroidApplication and a PasscodeService. Each is resolved
 * through its provider only when get() is called and then passed to the AppLock constructor
 * through newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class AppLock_Factory implements Factory<AppLock> {
  private final Provider<AndroidApplication> appProvider;

  private final Provider<PasscodeService> passcodeServiceProvider;

  public AppLock_Factory(
      Provider<AndroidApplication> appProvider,
      Provider<PasscodeService> passcodeServiceProvider) {
    this.appProvider = appProvider;
    this.passcodeServiceProvider = passcodeServiceProvider;
  }

  @Override public AppLock get() {
    return newInstance(appProvider.get(), passcodeServiceProvider.get());
  }

  public static AppLock_Factory create(
      Provider<AndroidApplication> appProvider,
      Provider<PasscodeService> passcodeServiceProvider) {
    return new AppLock_Factory(appProvider, passcodeServiceProvider);
  }

  /**
   * Argument order here must match AppLock's constructor, app first and passcode service second,
   * since get() forwards values positionally.
   */
  public static AppLock newInstance(AndroidApplication app, PasscodeService passcodeService) {
    return new AppLock(app, passcodeService);
  }
}
