/*
 * Fills the dependency fields of an already constructed AndroidApplication under Dagger's
 * MembersInjector contract, instead of passing them to a constructor. The thirteen providers are
 * captured once, through the constructor or the static create method, and are read only when
 * injectMembers runs against an instance. Ten of them are resolved there with get() and stored as
 * ready objects. The file logging tree, bootstrap database generator and authentication manager
 * providers are stored as providers, so the application decides when, or whether, those objects
 * are obtained. Each static inject method writes one field and can also be called on its own.
 */
package com.belmetix.dr_bill;

import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.MonitorCertificatePinningResult;
import com.belmetix.dr_bill.common.PerformanceMonitor;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.logging.FileLoggingTree;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.UpdatePushToken;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.security.CleanOldUserData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can serve any number of AndroidApplication
 * instances. Every injectMembers call invokes get() again, and whether that yields a new or a
 * shared object depends on how each provider is bound.
 */
public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  /**
   * Passed to the application unresolved; no FileLoggingTree is created by this injector.
   */
  private final Provider<FileLoggingTree> fileLoggingTreeProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<Support> supportProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<PerformanceMonitor> performanceMonitorProvider;

  /**
   * Passed to the application unresolved, like the file logging tree provider, so no database
   * generator is built during injection.
   */
  private final Provider<BootstrapDatabaseGenerator> bootstrapDbGeneratorProvider;

  private final Provider<UpdatePushToken> updatePushTokenProvider;

  private final Provider<CleanOldUserData> cleanOldUserDataProvider;

  /**
   * Also passed through unresolved, so an AuthenticationManager is obtained only when the
   * application asks its provider for one.
   */
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<MonitorCertificatePinningResult> monitorCertificatePinningResultProvider;

  private final Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider;

  /**
   * Only stores the providers and calls get() on none of them, so nothing is built until
   * injectMembers runs. No argument is null-checked, so a null provider fails at injection time,
   * or for the three pass-through providers only when the application uses them.
   */
  public AndroidApplication_MembersInjector(
      Provider<FileLoggingTree> fileLoggingTreeProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ErrorReporting> errorReportingProvider,
      Provider<Support> supportProvider,
      Provider<AppLock> appLockProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<BootstrapDatabaseGenerator> bootstrapDbGeneratorProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<CleanOldUserData> cleanOldUserDataProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<MonitorCertificatePinningResult> monitorCertificatePinningResultProvider,
      Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider) {
    this.fileLoggingTreeProvider = fileLoggingTreeProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.errorReportingProvider = errorReportingProvider;
    this.supportProvider = supportProvider;
    this.appLockProvider = appLockProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.bootstrapDbGeneratorProvider = bootstrapDbGeneratorProvider;
    this.updatePushTokenProvider = updatePushTokenProvider;
    this.cleanOldUserDataProvider = cleanOldUserDataProvider;
    this.authManagerProvider = authManagerProvider;
    this.monitorCertificatePinningResultProvider = monitorCertificatePinningResultProvider;
    this.detectAndHandleRootedDeviceProvider = detectAndHandleRootedDeviceProvider;
  }

  /**
   * Static entry point that returns the injector through its interface type, handing every
   * argument to the constructor in the same order.
   */
  public static MembersInjector<AndroidApplication> create(
      Provider<FileLoggingTree> fileLoggingTreeProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ErrorReporting> errorReportingProvider,
      Provider<Support> supportProvider,
      Provider<AppLock> appLockProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<BootstrapDatabaseGenerator> bootstrapDbGeneratorProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<CleanOldUserData> cleanOldUserDataProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<MonitorCertificatePinningResult> monitorCertificatePinningResultProvider,
      Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider) {
    return new AndroidApplication_MembersInjector(
        fileLoggingTreeProvider,
        analyticsProvider,
        errorHandlerProvider,
        errorReportingProvider,
        supportProvider,
        appLockProvider,
        performanceMonitorProvider,
        bootstrapDbGeneratorProvider,
        updatePushTokenProvider,
        cleanOldUserDataProvider,
        authManagerProvider,
        monitorCertificatePinningResultProvider,
        detectAndHandleRootedDeviceProvider);
  }

  /**
   * Assigns the fields in the listed order, so the ten get() calls also happen in that order, from
   * analytics through detectAndHandleRootedDevice. If one get() throws, the fields before it are
   * already set and the ones after it are left as they were.
   */
  @Override
  public void injectMembers(AndroidApplication instance) {
    // Hands over the provider object itself rather than calling get() on it.
    injectFileLoggingTreeProvider(instance, fileLoggingTreeProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectErrorReporting(instance, errorReportingProvider.get());
    injectSupport(instance, supportProvider.get());
    injectAppLock(instance, appLockProvider.get());
    injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    // Provider handed over as is; the generator is resolved later by the application, if at all.
    injectBootstrapDbGeneratorProvider(instance, bootstrapDbGeneratorProvider);
    injectUpdatePushToken(instance, updatePushTokenProvider.get());
    injectCleanOldUserData(instance, cleanOldUserDataProvider.get());
    // Provider handed over as is, unlike the resolved objects around it.
    injectAuthManagerProvider(instance, authManagerProvider);
    injectMonitorCertificatePinningResult(instance, monitorCertificatePinningResultProvider.get());
    injectDetectAndHandleRootedDevice(instance, detectAndHandleRootedDeviceProvider.get());
  }

  /**
   * Each static helper below assigns one field of the instance directly, so those fields must be
   * reachable from this package; it overwrites any earlier value and does no null check.
   */
  public static void injectFileLoggingTreeProvider(AndroidApplication instance,
      Provider<FileLoggingTree> fileLoggingTreeProvider) {
    instance.fileLoggingTreeProvider = fileLoggingTreeProvider;
  }

  public static void injectAnalytics(AndroidApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectErrorHandler(AndroidApplication instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectErrorReporting(AndroidApplication instance,
      ErrorReporting errorReporting) {
    instance.errorReporting = errorReporting;
  }

  public static void injectSupport(AndroidApplication instance, Support support) {
    instance.support = support;
  }

  public static void injectAppLock(AndroidApplication instance, AppLock appLock) {
    instance.appLock = appLock;
  }

  public static void injectPerformanceMonitor(AndroidApplication instance,
      PerformanceMonitor performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }

  public static void injectBootstrapDbGeneratorProvider(AndroidApplication instance,
      Provider<BootstrapDatabaseGenerator> bootstrapDbGeneratorProvider) {
    instance.bootstrapDbGeneratorProvider = bootstrapDbGeneratorProvider;
  }

  public static void injectUpdatePushToken(AndroidApplication instance,
      UpdatePushToken updatePushToken) {
    instance.updatePushToken = updatePushToken;
  }

  public static void injectCleanOldUserData(AndroidApplication instance,
      CleanOldUserData cleanOldUserData) {
    instance.cleanOldUserData = cleanOldUserData;
  }

  public static void injectAuthManagerProvider(AndroidApplication instance,
      Provider<AuthenticationManager> authManagerProvider) {
    instance.authManagerProvider = authManagerProvider;
  }

  public static void injectMonitorCertificatePinningResult(AndroidApplication instance,
      MonitorCertificatePinningResult monitorCertificatePinningResult) {
    instance.monitorCertificatePinningResult = monitorCertificatePinningResult;
  }

  public static void injectDetectAndHandleRootedDevice(AndroidApplication instance,
      DetectAndHandleRootedDevice detectAndHandleRootedDevice) {
    instance.detectAndHandleRootedDevice = detectAndHandleRootedDevice;
  }
}
