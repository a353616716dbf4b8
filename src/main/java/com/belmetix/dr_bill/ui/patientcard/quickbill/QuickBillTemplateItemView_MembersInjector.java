/*
 * Dagger members injector that fills a QuickBillTemplateItemView's analytics field from a
 * Provider. create wraps the provider, injectMembers asks it for an Analytics value on each call,
 * and the static injectAnalytics writes that value straight into the view's field.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import com.belmetix.dr_bill.common.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickBillTemplateItemView_MembersInjector implements MembersInjector<QuickBillTemplateItemView> {
  private final Provider<Analytics> analyticsProvider;

  public QuickBillTemplateItemView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<QuickBillTemplateItemView> create(
      Provider<Analytics> analyticsProvider) {
    return new QuickBillTemplateItemView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(QuickBillTemplateItemView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(QuickBillTemplateItemView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
