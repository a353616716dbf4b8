/*
 * Builds MonitorCertificatePinningResult for Dagger from a PinningFailureReportBroadcastReceiver
 * and a Context. get() resolves both providers on every call and forwards them to the constructor
 * through newInstance; create() only captures the providers.
 */
package com.belmetix.dr_bill.common;

import android.content.Context;

import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorCertificatePinningResult_Factory implements Factory<MonitorCertificatePinningResult> {
  /**
   * Supplies the broadcast receiver handed to the monitor; whether each call gets a new receiver
   * depends on this provider.
   */
  private final Provider<PinningFailureReportBroadcastReceiver> pinningFailureReportBroadcastReceiverProvider;

  private final Provider<Context> applicationContextProvider;

  public MonitorCertificatePinningResult_Factory(
      Provider<PinningFailureReportBroadcastReceiver> pinningFailureReportBroadcastReceiverProvider,
      Provider<Context> applicationContextProvider) {
    this.pinningFailureReportBroadcastReceiverProvider = pinningFailureReportBroadcastReceiverProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MonitorCertificatePinningResult get() {
    // Resolves the receiver before the Context. If either provider throws, no monitor is built.
    return newInstance(pinningFailureReportBroadcastReceiverProvider.get(), applicationContextProvider.get());
  }

  public static MonitorCertificatePinningResult_Factory create(
      Provider<PinningFailureReportBroadcastReceiver> pinningFailureReportBroadcastReceiverProvider,
      Provider<Context> applicationContextProvider) {
    return new MonitorCertificatePinningResult_Factory(pinningFailureReportBroadcastReceiverProvider, applicationContextProvider);
  }

  /**
   * The Context parameter is named applicationContext, but nothing here checks what kind of
   * Context is supplied.
   */
  public static MonitorCertificatePinningResult newInstance(
      PinningFailureReportBroadcastReceiver pinningFailureReportBroadcastReceiver,
      Context applicationContext) {
    return new MonitorCertificatePinningResult(pinningFailureReportBroadcastReceiver, applicationContext);
  }
}
