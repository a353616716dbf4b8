/*
 * Sets the presenter and loader manager fields of a RootedDeviceActivity from two providers held
 * since construction. injectMembers resolves the presenter first and then the loader manager. It
 * writes each value through a static setter that assigns the activity field directly; those
 * setters compile only because the fields are not private and sit in this package.
 */
package com.belmetix.dr_bill.ui.rooteddevice;

import com.belmetix.dr_bill.ui.common.LoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootedDeviceActivity_MembersInjector implements MembersInjector<RootedDeviceActivity> {
  private final Provider<RootedDevicePresenter> presenterProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  public RootedDeviceActivity_MembersInjector(
      Provider<RootedDevicePresenter> presenterProvider, 
      Provider<LoaderManager> loaderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderManagerProvider = loaderManagerProvider;
  }

  public static MembersInjector<RootedDeviceActivity> create(
      Provider<RootedDevicePresenter> presenterProvider, 
      Provider<LoaderManager> loaderManagerProvider) {
    return new RootedDeviceActivity_MembersInjector(presenterProvider, loaderManagerProvider);
  }

  /**
   * If the loader manager provider throws, the presenter has already been assigned.
   */
  @Override
  public void injectMembers(RootedDeviceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
  }

  public static void injectPresenter(
      RootedDeviceActivity instance, RootedDevicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoaderManager(
      RootedDeviceActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }
}
