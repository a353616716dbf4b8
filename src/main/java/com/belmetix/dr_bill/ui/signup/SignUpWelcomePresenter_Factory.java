/*
 * Creates SignUpWelcomePresenter instances from an analytics provider and a string provider. get
 * resolves both and passes them through newInstance to the constructor, producing a new presenter
 * on every call.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpWelcomePresenter_Factory implements Factory<SignUpWelcomePresenter> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * This field's name lacks the Provider suffix the other field carries, but it still holds a
   * Provider of StringProvider, not the StringProvider itself.
   */
  private final Provider<StringProvider> stringProvider;

  public SignUpWelcomePresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<StringProvider> stringProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SignUpWelcomePresenter get() {
    return newInstance(analyticsProvider.get(), stringProvider.get());
  }

  public static SignUpWelcomePresenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<StringProvider> stringProvider) {
    return new SignUpWelcomePresenter_Factory(analyticsProvider, stringProvider);
  }

  public static SignUpWelcomePresenter newInstance(Analytics analytics,
      StringProvider stringProvider) {
    return new SignUpWelcomePresenter(analytics, stringProvider);
  }
}
