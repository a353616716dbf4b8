/*
 * Fills the injectable fields of a ReAuthenticationActivity from three providers: a presenter, a
 * loader manager and a message displayer. The providers are captured once at construction. Each
 * injectMembers call pulls a value from each provider and hands it to a static setter that writes
 * the activity's field directly. The static setters can also be called on their own to set one
 * field without going through the providers.
 */
package com.belmetix.dr_bill.ui.reauthentication;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReAuthenticationActivity_MembersInjector implements MembersInjector<ReAuthenticationActivity> {
  private final Provider<ReAuthenticationPresenter> presenterProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public ReAuthenticationActivity_MembersInjector(
      Provider<ReAuthenticationPresenter> presenterProvider, 
      Provider<LoaderManager> loaderManagerProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<ReAuthenticationActivity> create(
      Provider<ReAuthenticationPresenter> presenterProvider, 
      Provider<LoaderManager> loaderManagerProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new ReAuthenticationActivity_MembersInjector(
        presenterProvider, loaderManagerProvider, messageDisplayerProvider);
  }

  /**
   * Each get() happens just before its own assignment, so if a provider throws, the fields set
   * before it stay set and those after it are left untouched.
   */
  @Override
  public void injectMembers(ReAuthenticationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(
      ReAuthenticationActivity instance, ReAuthenticationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoaderManager(
      ReAuthenticationActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMessageDisplayer(
      ReAuthenticationActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
