/*
 * Fills the three injected fields of an AccountActivity that already exists, because the activity
 * is created by the system rather than by Dagger. injectMembers resolves the loader manager,
 * presenter and message displayer providers once each and assigns the results. The static inject
 * methods let a component set a single field with a value it already holds.
 */
package com.belmetix.dr_bill.ui.account;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public AccountActivity_MembersInjector(Provider<LoaderManager> loaderManagerProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new AccountActivity_MembersInjector(loaderManagerProvider, presenterProvider, messageDisplayerProvider);
  }

  /**
   * Must run before the activity reads these fields. Calling it again replaces all three with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectLoaderManager(AccountActivity instance,
      LoaderManager loaderManager) {
    // The field is assigned directly, so loaderManager, presenter and messageDisplayer must stay
    // visible from this package rather than private.
    instance.loaderManager = loaderManager;
  }

  public static void injectPresenter(AccountActivity instance,
      AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(AccountActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
