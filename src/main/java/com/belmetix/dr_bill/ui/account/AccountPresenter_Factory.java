/*
 * Supplies AccountPresenter objects through Dagger's Factory interface from nine providers, one
 * for each presenter dependency, from GetProfile through GetAmountItemsPendingUploads. The
 * providers are only stored at construction. get resolves all nine at the moment a presenter is
 * requested and passes them by position to newInstance, which calls the presenter's constructor.
 * create and newInstance are static entry points: the first wires in providers, and the second
 * builds a presenter from values already in hand.
 */
package com.belmetix.dr_bill.ui.account;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.AppEnvironment;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.settings.UserSettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<GetProfile> profileProvider;

  private final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<PasscodeService> passcodeServiceProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  /**
   * The providers are kept without being called, so constructing the factory never resolves a
   * dependency, and a dependency that cannot be built only fails once get is called.
   */
  public AccountPresenter_Factory(Provider<GetProfile> profileProvider,
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<PasscodeService> passcodeServiceProvider, Provider<Logout> logoutProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider) {
    this.profileProvider = profileProvider;
    this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.passcodeServiceProvider = passcodeServiceProvider;
    this.logoutProvider = logoutProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.deviceHasBiometricsProvider = deviceHasBiometricsProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.getAmountItemsPendingUploadsProvider = getAmountItemsPendingUploadsProvider;
  }

  @Override
  public AccountPresenter get() {
    // Each call resolves every provider in constructor order and builds a new presenter, so no
    // presenter is shared through this factory. The nine parameter types are all distinct, so a
    // reordered argument fails to compile instead of wiring the wrong dependency.
    return newInstance(profileProvider.get(), getAuthenticatedUserProvider.get(), userSettingsServiceProvider.get(), passcodeServiceProvider.get(), logoutProvider.get(), errorHandlerProvider.get(), deviceHasBiometricsProvider.get(), appEnvironmentProvider.get(), getAmountItemsPendingUploadsProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<GetProfile> profileProvider,
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<PasscodeService> passcodeServiceProvider, Provider<Logout> logoutProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DeviceHasBiometrics> deviceHasBiometricsProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider) {
    return new AccountPresenter_Factory(profileProvider, getAuthenticatedUserProvider, userSettingsServiceProvider, passcodeServiceProvider, logoutProvider, errorHandlerProvider, deviceHasBiometricsProvider, appEnvironmentProvider, getAmountItemsPendingUploadsProvider);
  }

  /**
   * Builds a presenter from resolved values without providers, for callers that already hold all
   * nine dependencies. No value is checked here, so a null passed in reaches the presenter's
   * constructor unchanged.
   */
  public static AccountPresenter newInstance(GetProfile profile,
      GetAuthenticatedUser getAuthenticatedUser, UserSettingsService userSettingsService,
      PasscodeService passcodeService, Logout logout, ErrorHandler errorHandler,
      DeviceHasBiometrics deviceHasBiometrics, AppEnvironment appEnvironment,
      GetAmountItemsPendingUploads getAmountItemsPendingUploads) {
    return new AccountPresenter(profile, getAuthenticatedUser, userSettingsService, passcodeService, logout, errorHandler, deviceHasBiometrics, appEnvironment, getAmountItemsPendingUploads);
  }
}
