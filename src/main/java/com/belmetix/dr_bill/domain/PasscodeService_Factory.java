/*
 * Supplies PasscodeService to dagger. get() resolves PasscodePreferences, Schedulers and
 * CheckAndroidAuthentication from the stored providers and passes them through newInstance to the
 * PasscodeService constructor. Unlike most factories in this package, the preferences come first
 * and the schedulers second, matching that constructor's order.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodeService_Factory implements Factory<PasscodeService> {
  private final Provider<PasscodePreferences> passcodePreferencesProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * CheckAndroidAuthentication comes from the security package and, like the other dependencies,
   * is resolved only when get() runs.
   */
  private final Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  public PasscodeService_Factory(Provider<PasscodePreferences> passcodePreferencesProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    this.passcodePreferencesProvider = passcodePreferencesProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkAndroidAuthenticationProvider = checkAndroidAuthenticationProvider;
  }

  /**
   * Providers are asked left to right, preferences first, and a new PasscodeService is built on
   * every call.
   */
  @Override
  public PasscodeService get() {
    return newInstance(passcodePreferencesProvider.get(), schedulersProvider.get(), checkAndroidAuthenticationProvider.get());
  }

  public static PasscodeService_Factory create(
      Provider<PasscodePreferences> passcodePreferencesProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    return new PasscodeService_Factory(passcodePreferencesProvider, schedulersProvider, checkAndroidAuthenticationProvider);
  }

  public static PasscodeService newInstance(PasscodePreferences passcodePreferences,
      Schedulers schedulers, CheckAndroidAuthentication checkAndroidAuthentication) {
    return new PasscodeService(passcodePreferences, schedulers, checkAndroidAuthentication);
  }
}
