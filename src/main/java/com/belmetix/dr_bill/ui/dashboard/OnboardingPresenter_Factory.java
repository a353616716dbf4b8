/*
 * Creates OnboardingPresenter objects for Dagger. get reads an OnboardingService from the stored
 * provider and passes it to the constructor through newInstance, making a new presenter on each
 * call. create just wraps the provider, so the service is not requested until a presenter is
 * needed.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.domain.OnboardingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingService> onboardingServiceProvider;

  public OnboardingPresenter_Factory(Provider<OnboardingService> onboardingServiceProvider) {
    this.onboardingServiceProvider = onboardingServiceProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return newInstance(onboardingServiceProvider.get());
  }

  public static OnboardingPresenter_Factory create(
      Provider<OnboardingService> onboardingServiceProvider) {
    return new OnboardingPresenter_Factory(onboardingServiceProvider);
  }

  public static OnboardingPresenter newInstance(OnboardingService onboardingService) {
    return new OnboardingPresenter(onboardingService);
  }
}
