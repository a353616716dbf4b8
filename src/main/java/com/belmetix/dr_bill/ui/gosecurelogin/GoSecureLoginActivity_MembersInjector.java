/*
 * Injects three fields of a GoSecureLoginActivity: a MenuReadyCaller, a GoSecureLoginPresenter and
 * a MessageDisplayer. Each field has its own Provider, stored at construction. injectMembers calls
 * get on each provider and routes the value through a matching static inject method that assigns
 * the field. The static methods also let a caller set a single field without a full injector.
 */
package com.belmetix.dr_bill.ui.gosecurelogin;

import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoSecureLoginActivity_MembersInjector implements MembersInjector<GoSecureLoginActivity> {
  /**
   * A provider is kept rather than a resolved value, so each injection draws its value at that
   * time.
   */
  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  private final Provider<GoSecureLoginPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public GoSecureLoginActivity_MembersInjector(Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<GoSecureLoginPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.menuReadyCallerProvider = menuReadyCallerProvider;
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<GoSecureLoginActivity> create(
      Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<GoSecureLoginPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new GoSecureLoginActivity_MembersInjector(menuReadyCallerProvider, presenterProvider, messageDisplayerProvider);
  }

  @Override
  public void injectMembers(GoSecureLoginActivity instance) {
    // Fields are set in order: menu caller, presenter, then displayer. Each provider is queried
    // once per call, so if a provider throws, the fields after it stay unset.
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectMenuReadyCaller(GoSecureLoginActivity instance,
      MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }

  public static void injectPresenter(GoSecureLoginActivity instance,
      GoSecureLoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(GoSecureLoginActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
