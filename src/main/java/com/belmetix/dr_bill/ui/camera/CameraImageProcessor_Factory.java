/*
 * Creates CameraImageProcessor instances: get() fetches a Context and a Schedulers from the
 * providers and passes them to newInstance, which calls the package-visible constructor, so every
 * get() call returns a new processor.
 */
package com.belmetix.dr_bill.ui.camera;

import android.content.Context;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraImageProcessor_Factory implements Factory<CameraImageProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  public CameraImageProcessor_Factory(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CameraImageProcessor get() {
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static CameraImageProcessor_Factory create(Provider<Context> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new CameraImageProcessor_Factory(contextProvider, schedulersProvider);
  }

  public static CameraImageProcessor newInstance(Context context, Schedulers schedulers) {
    return new CameraImageProcessor(context, schedulers);
  }
}
