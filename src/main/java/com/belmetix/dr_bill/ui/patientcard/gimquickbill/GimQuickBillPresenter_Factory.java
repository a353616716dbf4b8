/*
 * Builds GimQuickBillPresenter instances for Dagger: get() takes a GIMComplexConsultService from
 * the stored provider and passes it to newInstance, which calls the presenter's constructor.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill;

import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsultService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GimQuickBillPresenter_Factory implements Factory<GimQuickBillPresenter> {
  private final Provider<GIMComplexConsultService> gimComplexConsultServiceProvider;

  public GimQuickBillPresenter_Factory(
      Provider<GIMComplexConsultService> gimComplexConsultServiceProvider) {
    this.gimComplexConsultServiceProvider = gimComplexConsultServiceProvider;
  }

  @Override
  public GimQuickBillPresenter get() {
    // The provider is asked again on every get(), so whether presenters share one service depends
    // on that provider's scope, not on this class.
    return newInstance(gimComplexConsultServiceProvider.get());
  }

  public static GimQuickBillPresenter_Factory create(
      Provider<GIMComplexConsultService> gimComplexConsultServiceProvider) {
    return new GimQuickBillPresenter_Factory(gimComplexConsultServiceProvider);
  }

  public static GimQuickBillPresenter newInstance(
      GIMComplexConsultService gimComplexConsultService) {
    return new GimQuickBillPresenter(gimComplexConsultService);
  }
}
