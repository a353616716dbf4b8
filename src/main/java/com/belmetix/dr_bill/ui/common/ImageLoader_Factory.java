/*
 * Builds ImageLoader objects for Dagger. The factory keeps a Context provider and, on each get,
 * asks it for a Context and passes that to newInstance.
 */
package com.belmetix.dr_bill.ui.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call builds a new ImageLoader.
    return newInstance(contextProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider) {
    return new ImageLoader_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and skip the provider.
   */
  public static ImageLoader newInstance(Context context) {
    return new ImageLoader(context);
  }
}
