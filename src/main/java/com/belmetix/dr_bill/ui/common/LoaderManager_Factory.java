/*
 * Builds LoaderManager objects from two providers, one for an Activity and one for Resources. Both
 * are held from construction and queried only when get runs.
 */
package com.belmetix.dr_bill.ui.common;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderManager_Factory implements Factory<LoaderManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  public LoaderManager_Factory(Provider<Activity> activityProvider,
      Provider<Resources> resourcesProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoaderManager get() {
    // Both providers are queried on every call, Activity first and then Resources, and each call
    // yields a new LoaderManager.
    return newInstance(activityProvider.get(), resourcesProvider.get());
  }

  public static LoaderManager_Factory create(Provider<Activity> activityProvider,
      Provider<Resources> resourcesProvider) {
    return new LoaderManager_Factory(activityProvider, resourcesProvider);
  }

  /**
   * Callers that already hold both dependencies can use this static path and skip the providers.
   */
  public static LoaderManager newInstance(Activity activity, Resources resources) {
    return new LoaderManager(activity, resources);
  }
}
