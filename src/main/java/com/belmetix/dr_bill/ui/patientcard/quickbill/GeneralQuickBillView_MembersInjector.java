/*
 * Fills GeneralQuickBillView's presenter field for Dagger: injectMembers takes one presenter from
 * the provider and passes it to injectPresenter, which assigns the field directly. That direct
 * assignment needs the field to be non-private, and the field stays unset until injection runs.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralQuickBillView_MembersInjector implements MembersInjector<GeneralQuickBillView> {
  private final Provider<GeneralQuickBillPresenter> presenterProvider;

  public GeneralQuickBillView_MembersInjector(
      Provider<GeneralQuickBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeneralQuickBillView> create(
      Provider<GeneralQuickBillPresenter> presenterProvider) {
    return new GeneralQuickBillView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GeneralQuickBillView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GeneralQuickBillView instance,
      GeneralQuickBillPresenter presenter) {
    instance.presenter = presenter;
  }
}
