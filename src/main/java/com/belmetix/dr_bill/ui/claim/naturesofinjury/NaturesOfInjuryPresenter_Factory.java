/*
 * Builds NaturesOfInjuryPresenter objects for Dagger by pulling a GetNaturesOfInjury from its
 * provider and passing it to the presenter's constructor; get() does this on each call and keeps
 * nothing.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury;

import com.belmetix.dr_bill.domain.GetNaturesOfInjury;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaturesOfInjuryPresenter_Factory implements Factory<NaturesOfInjuryPresenter> {
  private final Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider;

  public NaturesOfInjuryPresenter_Factory(
      Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider) {
    this.getNaturesOfInjuryProvider = getNaturesOfInjuryProvider;
  }

  @Override
  public NaturesOfInjuryPresenter get() {
    return newInstance(getNaturesOfInjuryProvider.get());
  }

  public static NaturesOfInjuryPresenter_Factory create(
      Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider) {
    return new NaturesOfInjuryPresenter_Factory(getNaturesOfInjuryProvider);
  }

  /**
   * Lets callers build a presenter from a use case they already hold, without going through a
   * provider.
   */
  public static NaturesOfInjuryPresenter newInstance(GetNaturesOfInjury getNaturesOfInjury) {
    return new NaturesOfInjuryPresenter(getNaturesOfInjury);
  }
}
