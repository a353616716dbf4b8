/*
 * Supplies NotificationBuilder objects through Dagger's Factory interface from providers of a
 * Context and Resources. get resolves both and calls newInstance, which builds a new
 * NotificationBuilder on every call, so reuse of a single builder has to come from the component
 * that uses this factory, not from this class.
 */
package com.belmetix.dr_bill.push;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBuilder_Factory implements Factory<NotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public NotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NotificationBuilder get() {
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }

  public static NotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new NotificationBuilder_Factory(contextProvider, resourcesProvider);
  }

  public static NotificationBuilder newInstance(Context context, Resources resources) {
    return new NotificationBuilder(context, resources);
  }
}
