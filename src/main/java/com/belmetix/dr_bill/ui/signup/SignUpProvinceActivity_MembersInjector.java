/*
 * Injects only an Analytics instance into a SignUpProvinceActivity: injectMembers asks the single
 * stored provider for a value, and injectAnalytics writes it straight into the activity's field.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.common.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpProvinceActivity_MembersInjector implements MembersInjector<SignUpProvinceActivity> {
  private final Provider<Analytics> analyticsProvider;

  public SignUpProvinceActivity_MembersInjector(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SignUpProvinceActivity> create(
      Provider<Analytics> analyticsProvider) {
    return new SignUpProvinceActivity_MembersInjector(analyticsProvider);
  }

  /**
   * Each call fetches anew, so reinjecting the same activity may replace its Analytics with a
   * different object.
   */
  @Override
  public void injectMembers(SignUpProvinceActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(
      SignUpProvinceActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
