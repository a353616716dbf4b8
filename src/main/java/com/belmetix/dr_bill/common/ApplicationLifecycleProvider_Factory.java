/*
 * Builds ApplicationLifecycleProvider objects for Dagger from the Android Application. get()
 * resolves the Application provider and passes the result to the constructor through newInstance.
 */
package com.belmetix.dr_bill.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationLifecycleProvider_Factory implements Factory<ApplicationLifecycleProvider> {
  private final Provider<Application> applicationProvider;

  public ApplicationLifecycleProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationLifecycleProvider get() {
    // Creates a new ApplicationLifecycleProvider on every call; whether one instance is shared
    // depends on how this factory is scoped where it is used.
    return newInstance(applicationProvider.get());
  }

  public static ApplicationLifecycleProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new ApplicationLifecycleProvider_Factory(applicationProvider);
  }

  public static ApplicationLifecycleProvider newInstance(Application application) {
    return new ApplicationLifecycleProvider(application);
  }
}
