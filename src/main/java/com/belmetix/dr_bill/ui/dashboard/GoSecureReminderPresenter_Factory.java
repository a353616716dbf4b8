/*
 * Supplies GoSecureReminderPresenter instances to Dagger by taking a GoSecureService from the
 * stored provider and passing it to the presenter's constructor. newInstance builds one from an
 * existing service without needing a provider.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.domain.GoSecureService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecureReminderPresenter_Factory implements Factory<GoSecureReminderPresenter> {
  private final Provider<GoSecureService> goSecureServiceProvider;

  public GoSecureReminderPresenter_Factory(
      Provider<GoSecureService> goSecureServiceProvider) {
    this.goSecureServiceProvider = goSecureServiceProvider;
  }

  @Override
  public GoSecureReminderPresenter get() {
    // A new presenter is constructed on every get.
    return newInstance(goSecureServiceProvider.get());
  }

  public static GoSecureReminderPresenter_Factory create(
      Provider<GoSecureService> goSecureServiceProvider) {
    return new GoSecureReminderPresenter_Factory(goSecureServiceProvider);
  }

  public static GoSecureReminderPresenter newInstance(GoSecureService goSecureService) {
    return new GoSecureReminderPresenter(goSecureService);
  }
}
