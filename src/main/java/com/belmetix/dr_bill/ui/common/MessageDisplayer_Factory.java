/*
 * Supplies MessageDisplayer instances to Dagger. Each time get runs, it reads an Activity from the
 * provider given at construction and passes it to newInstance, which callers can also use directly
 * when they already hold an Activity.
 */
package com.belmetix.dr_bill.ui.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDisplayer_Factory implements Factory<MessageDisplayer> {
  private final Provider<Activity> activityProvider;

  public MessageDisplayer_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageDisplayer get() {
    return newInstance(activityProvider.get());
  }

  public static MessageDisplayer_Factory create(Provider<Activity> activityProvider) {
    return new MessageDisplayer_Factory(activityProvider);
  }

  public static MessageDisplayer newInstance(Activity activity) {
    return new MessageDisplayer(activity);
  }
}
