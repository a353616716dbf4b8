/*
 * Dagger factory for UnauthorizedInterceptor, whose only dependency is the AndroidApplication. get
 * resolves the application and passes it to newInstance, which calls the constructor.
 */
package com.belmetix.dr_bill.data.api;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnauthorizedInterceptor_Factory implements Factory<UnauthorizedInterceptor> {
  private final Provider<AndroidApplication> applicationProvider;

  public UnauthorizedInterceptor_Factory(Provider<AndroidApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnauthorizedInterceptor get() {
    // No instance is cached here, so each call builds a new interceptor around the application the
    // provider returns.
    return newInstance(applicationProvider.get());
  }

  public static UnauthorizedInterceptor_Factory create(
      Provider<AndroidApplication> applicationProvider) {
    return new UnauthorizedInterceptor_Factory(applicationProvider);
  }

  public static UnauthorizedInterceptor newInstance(AndroidApplication application) {
    return new UnauthorizedInterceptor(application);
  }
}
