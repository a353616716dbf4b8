/*
 * Fills the three injected fields of an AgreementActivity from the providers it holds.
 * injectMembers asks each provider for one value, in the order loader manager, message displayer,
 * presenter, and hands each to a static setter that writes the field directly. The static setters
 * can also be called on their own to set a single field from a value already at hand, without
 * going through providers.
 */
package com.belmetix.dr_bill.ui.agreement;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<AgreementPresenter> presenterProvider;

  public AgreementActivity_MembersInjector(Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<AgreementPresenter> presenterProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<AgreementPresenter> presenterProvider) {
    return new AgreementActivity_MembersInjector(loaderManagerProvider, messageDisplayerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // Each provider is asked again on every injectMembers call, so whether two activities share an
    // instance depends on how that provider was bound.
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as is; the field must
   * be visible from this package.
   */
  public static void injectLoaderManager(AgreementActivity instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMessageDisplayer(AgreementActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectPresenter(AgreementActivity instance, AgreementPresenter presenter) {
    instance.presenter = presenter;
  }
}
