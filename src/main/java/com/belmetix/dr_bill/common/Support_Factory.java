/*
 * Supplies Support objects for Dagger from the Android Application and a DeviceSecurityHelper.
 * get() resolves both providers, Application first, and passes them to the constructor through
 * newInstance, creating a new Support on every call. create() only keeps the providers.
 */
package com.belmetix.dr_bill.common;

import android.app.Application;

import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Support_Factory implements Factory<Support> {
  private final Provider<Application> appProvider;

  /**
   * Resolved on each get(), so Support receives an actual helper rather than a deferred provider.
   */
  private final Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  public Support_Factory(Provider<Application> appProvider,
      Provider<DeviceSecurityHelper> deviceSecurityHelperProvider) {
    this.appProvider = appProvider;
    this.deviceSecurityHelperProvider = deviceSecurityHelperProvider;
  }

  @Override
  public Support get() {
    return newInstance(appProvider.get(), deviceSecurityHelperProvider.get());
  }

  public static Support_Factory create(Provider<Application> appProvider,
      Provider<DeviceSecurityHelper> deviceSecurityHelperProvider) {
    return new Support_Factory(appProvider, deviceSecurityHelperProvider);
  }

  public static Support newInstance(Application app, DeviceSecurityHelper deviceSecurityHelper) {
    return new Support(app, deviceSecurityHelper);
  }
}
