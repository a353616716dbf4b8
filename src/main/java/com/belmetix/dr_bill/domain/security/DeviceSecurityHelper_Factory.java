/*
 * Supplies DeviceSecurityHelper to Dagger from two Providers, an Android Context and an
 * AndroidApplication.Mode value. Each get() reads both and passes them to newInstance, which
 * builds a new helper. create() wraps the Providers, and newInstance accepts values the caller
 * already has.
 */
package com.belmetix.dr_bill.domain.security;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSecurityHelper_Factory implements Factory<DeviceSecurityHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public DeviceSecurityHelper_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public DeviceSecurityHelper get() {
    // Both values are fetched on each call, so a Mode Provider that changes its answer affects
    // only helpers built afterwards.
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static DeviceSecurityHelper_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new DeviceSecurityHelper_Factory(contextProvider, appModeProvider);
  }

  public static DeviceSecurityHelper newInstance(Context context, AndroidApplication.Mode appMode) {
    return new DeviceSecurityHelper(context, appMode);
  }
}
