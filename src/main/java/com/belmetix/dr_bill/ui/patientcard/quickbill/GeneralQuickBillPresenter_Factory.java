/*
 * Supplies GeneralQuickBillPresenter instances to Dagger: get() takes a GetQuickBillingTemplates
 * from the held provider and passes it to newInstance, which calls the presenter's constructor.
 * create is the static entry point that wraps a provider in a new factory.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import com.belmetix.dr_bill.domain.claims.quickbill.GetQuickBillingTemplates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralQuickBillPresenter_Factory implements Factory<GeneralQuickBillPresenter> {
  private final Provider<GetQuickBillingTemplates> getQuickBillingTemplatesProvider;

  public GeneralQuickBillPresenter_Factory(
      Provider<GetQuickBillingTemplates> getQuickBillingTemplatesProvider) {
    this.getQuickBillingTemplatesProvider = getQuickBillingTemplatesProvider;
  }

  @Override
  public GeneralQuickBillPresenter get() {
    // The provider is asked again on every get, so whether presenters share one templates use case
    // depends on that provider's scope.
    return newInstance(getQuickBillingTemplatesProvider.get());
  }

  public static GeneralQuickBillPresenter_Factory create(
      Provider<GetQuickBillingTemplates> getQuickBillingTemplatesProvider) {
    return new GeneralQuickBillPresenter_Factory(getQuickBillingTemplatesProvider);
  }

  public static GeneralQuickBillPresenter newInstance(
      GetQuickBillingTemplates getQuickBillingTemplates) {
    return new GeneralQuickBillPresenter(getQuickBillingTemplates);
  }
}
