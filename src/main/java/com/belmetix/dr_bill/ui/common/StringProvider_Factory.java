/*
 * Builds StringProvider objects for Dagger from a Context provider and a Resources provider held
 * since construction. get queries both and passes them to newInstance, which callers holding both
 * values can also call directly.
 */
package com.belmetix.dr_bill.ui.common;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProvider_Factory implements Factory<StringProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public StringProvider_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringProvider get() {
    // The Context is fetched before the Resources, and each call returns a new StringProvider.
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }

  public static StringProvider_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new StringProvider_Factory(contextProvider, resourcesProvider);
  }

  /**
   * This static path skips the providers when the caller already has both objects.
   */
  public static StringProvider newInstance(Context context, Resources resources) {
    return new StringProvider(context, resources);
  }
}
