/*
 * Builds MainPresenter instances for Dagger from eight providers: sync, log upload, user settings,
 * background service setup, active-province lookup, support, passcode and error handling. The
 * providers are stored once at construction, and none of them is read until get() runs. Each get()
 * call pulls one value from every provider and passes them to newInstance, which calls the
 * MainPresenter constructor. Because get() asks the providers again on every call, it builds a new
 * presenter each time unless something outside this class caches the result.
 */
package com.belmetix.dr_bill.ui.main;

import com.belmetix.dr_bill.background.BackgroundServicesSetup;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.logs.UploadLogs;
import com.belmetix.dr_bill.domain.settings.GetActiveProvince;
import com.belmetix.dr_bill.domain.settings.UserSettingsService;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * One provider per constructor argument of MainPresenter; creating the factory does not create
   * any dependency.
   */
  private final Provider<Sync> syncProvider;

  private final Provider<UploadLogs> uploadLogsProvider;

  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<BackgroundServicesSetup> backgroundServicesSetupProvider;

  private final Provider<GetActiveProvince> getActiveProvinceProvider;

  private final Provider<Support> supportProvider;

  private final Provider<PasscodeService> passcodeServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MainPresenter_Factory(
      Provider<Sync> syncProvider,
      Provider<UploadLogs> uploadLogsProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<BackgroundServicesSetup> backgroundServicesSetupProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider,
      Provider<Support> supportProvider,
      Provider<PasscodeService> passcodeServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.syncProvider = syncProvider;
    this.uploadLogsProvider = uploadLogsProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.backgroundServicesSetupProvider = backgroundServicesSetupProvider;
    this.getActiveProvinceProvider = getActiveProvinceProvider;
    this.supportProvider = supportProvider;
    this.passcodeServiceProvider = passcodeServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are read in argument order, sync first and errorHandler last, so any side effects
    // of a provider's get() happen in that order before the presenter is constructed.
    return newInstance(syncProvider.get(), uploadLogsProvider.get(), userSettingsServiceProvider.get(), backgroundServicesSetupProvider.get(), getActiveProvinceProvider.get(), supportProvider.get(), passcodeServiceProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the concrete factory type.
   */
  public static MainPresenter_Factory create(Provider<Sync> syncProvider,
      Provider<UploadLogs> uploadLogsProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<BackgroundServicesSetup> backgroundServicesSetupProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider, Provider<Support> supportProvider,
      Provider<PasscodeService> passcodeServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MainPresenter_Factory(syncProvider, uploadLogsProvider, userSettingsServiceProvider, backgroundServicesSetupProvider, getActiveProvinceProvider, supportProvider, passcodeServiceProvider, errorHandlerProvider);
  }

  /**
   * Skips the providers entirely: a caller that already holds all eight dependencies can build a
   * presenter through it, and get() also routes through it.
   */
  public static MainPresenter newInstance(Sync sync, UploadLogs uploadLogs,
      UserSettingsService userSettingsService, BackgroundServicesSetup backgroundServicesSetup,
      GetActiveProvince getActiveProvince, Support support, PasscodeService passcodeService,
      ErrorHandler errorHandler) {
    return new MainPresenter(sync, uploadLogs, userSettingsService, backgroundServicesSetup, getActiveProvince, support, passcodeService, errorHandler);
  }
}
