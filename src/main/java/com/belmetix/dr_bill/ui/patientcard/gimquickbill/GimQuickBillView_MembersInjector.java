/*
 * Fills the presenter, loader manager and message displayer fields of a GimQuickBillView from
 * three Dagger providers. injectMembers takes one instance from each provider per call and writes
 * it through the static inject methods, which assign the view's fields directly. Those fields
 * therefore cannot be private, and they stay null until injection runs.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill;

import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GimQuickBillView_MembersInjector implements MembersInjector<GimQuickBillView> {
  private final Provider<GimQuickBillPresenter> presenterProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public GimQuickBillView_MembersInjector(Provider<GimQuickBillPresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<GimQuickBillView> create(
      Provider<GimQuickBillPresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new GimQuickBillView_MembersInjector(presenterProvider, loaderManagerProvider, messageDisplayerProvider);
  }

  @Override
  public void injectMembers(GimQuickBillView instance) {
    // Runs in the order presenter, loader manager, then message displayer. Each provider's get()
    // runs before its field is written, so an exception from one provider leaves the later fields
    // unset.
    injectPresenter(instance, presenterProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  /**
   * Static, so a caller can assign a presenter without building an injector.
   */
  public static void injectPresenter(GimQuickBillView instance,
      GimQuickBillPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoaderManager(GimQuickBillView instance,
      LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectMessageDisplayer(GimQuickBillView instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
