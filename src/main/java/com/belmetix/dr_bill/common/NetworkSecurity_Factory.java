/*
 * Provides NetworkSecurity instances built from the Context returned by
 * applicationContextProvider. Each get() resolves the Context and constructs a new
 * NetworkSecurity, while create() only stores the provider.
 */
package com.belmetix.dr_bill.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSecurity_Factory implements Factory<NetworkSecurity> {
  private final Provider<Context> applicationContextProvider;

  public NetworkSecurity_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetworkSecurity get() {
    return newInstance(applicationContextProvider.get());
  }

  public static NetworkSecurity_Factory create(Provider<Context> applicationContextProvider) {
    return new NetworkSecurity_Factory(applicationContextProvider);
  }

  /**
   * Builds a NetworkSecurity directly from a Context, without going through the provider.
   */
  public static NetworkSecurity newInstance(Context applicationContext) {
    return new NetworkSecurity(applicationContext);
  }
}
