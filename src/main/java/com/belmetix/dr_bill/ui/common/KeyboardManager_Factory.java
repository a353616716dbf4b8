/*
 * Supplies KeyboardManager instances to Dagger. The Activity is pulled from the stored provider
 * only when get runs, not when the factory is created, and is then handed to newInstance.
 */
package com.belmetix.dr_bill.ui.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardManager_Factory implements Factory<KeyboardManager> {
  private final Provider<Activity> activityProvider;

  public KeyboardManager_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyboardManager get() {
    // Each call builds a new KeyboardManager around the Activity the provider returns at that
    // moment.
    return newInstance(activityProvider.get());
  }

  public static KeyboardManager_Factory create(Provider<Activity> activityProvider) {
    return new KeyboardManager_Factory(activityProvider);
  }

  public static KeyboardManager newInstance(Activity activity) {
    return new KeyboardManager(activity);
  }
}
