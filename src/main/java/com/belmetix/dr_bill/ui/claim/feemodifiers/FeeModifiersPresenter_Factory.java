/*
 * Supplies FeeModifiersPresenter to Dagger: get() takes a GetFeeModifiers from its provider and
 * hands it to the constructor through newInstance, so each call yields a new presenter.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers;

import com.belmetix.dr_bill.domain.GetFeeModifiers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeModifiersPresenter_Factory implements Factory<FeeModifiersPresenter> {
  private final Provider<GetFeeModifiers> getFeeModifiersProvider;

  public FeeModifiersPresenter_Factory(Provider<GetFeeModifiers> getFeeModifiersProvider) {
    this.getFeeModifiersProvider = getFeeModifiersProvider;
  }

  @Override
  public FeeModifiersPresenter get() {
    // The provider is asked on every get(), so each presenter receives whatever the provider
    // returns at that moment.
    return newInstance(getFeeModifiersProvider.get());
  }

  public static FeeModifiersPresenter_Factory create(
      Provider<GetFeeModifiers> getFeeModifiersProvider) {
    return new FeeModifiersPresenter_Factory(getFeeModifiersProvider);
  }

  public static FeeModifiersPresenter newInstance(GetFeeModifiers getFeeModifiers) {
    return new FeeModifiersPresenter(getFeeModifiers);
  }
}
