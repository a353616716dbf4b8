/*
 * Injects a SignUpPasswordActivity with four collaborators: its presenter, a menu-ready caller, a
 * loader manager and a message displayer. Providers for all four are stored at construction. Each
 * injectMembers call fetches from them one at a time in that fixed order. It assigns each result
 * through its own static setter, which writes the activity field directly and so needs that field
 * to be non-private and in this package.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPasswordActivity_MembersInjector implements MembersInjector<SignUpPasswordActivity> {
  private final Provider<SignUpPasswordPresenter> presenterProvider;

  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  /**
   * No argument is checked here, so a null provider surfaces as a NullPointerException only when
   * injectMembers reaches it.
   */
  public SignUpPasswordActivity_MembersInjector(
      Provider<SignUpPasswordPresenter> presenterProvider, 
      Provider<MenuReadyCaller> menuReadyCallerProvider, 
      Provider<LoaderManager> loaderManagerProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.menuReadyCallerProvider = menuReadyCallerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<SignUpPasswordActivity> create(
      Provider<SignUpPasswordPresenter> presenterProvider, 
      Provider<MenuReadyCaller> menuReadyCallerProvider, 
      Provider<LoaderManager> loaderManagerProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new SignUpPasswordActivity_MembersInjector(
        presenterProvider,
        menuReadyCallerProvider,
        loaderManagerProvider,
        messageDisplayerProvider);
  }

  /**
   * Assignment is field by field, so a provider failing midway leaves a partly injected activity.
   * For example, if the loader manager provider throws, presenter and menuReadyCaller are set,
   * while loaderManager and messageDisplayer keep their prior values.
   */
  @Override
  public void injectMembers(SignUpPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(
      SignUpPasswordActivity instance, SignUpPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuReadyCaller(
      SignUpPasswordActivity instance, MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }

  public static void injectLoaderManager(
      SignUpPasswordActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMessageDisplayer(
      SignUpPasswordActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
