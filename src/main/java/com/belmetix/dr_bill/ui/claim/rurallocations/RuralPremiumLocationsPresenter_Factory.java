/*
 * Builds RuralPremiumLocationsPresenter objects, asking its provider for a
 * GetRuralPremiumLocations each time get() is called, so every call constructs a new presenter.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations;

import com.belmetix.dr_bill.domain.GetRuralPremiumLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuralPremiumLocationsPresenter_Factory
    implements Factory<RuralPremiumLocationsPresenter> {
  private final Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  public RuralPremiumLocationsPresenter_Factory(
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider) {
    this.getRuralPremiumLocationsProvider = getRuralPremiumLocationsProvider;
  }

  @Override
  public RuralPremiumLocationsPresenter get() {
    return newInstance(getRuralPremiumLocationsProvider.get());
  }

  public static RuralPremiumLocationsPresenter_Factory create(
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider) {
    return new RuralPremiumLocationsPresenter_Factory(getRuralPremiumLocationsProvider);
  }

  /**
   * Lets callers construct a presenter from a GetRuralPremiumLocations they already hold, without
   * a provider.
   */
  public static RuralPremiumLocationsPresenter newInstance(
      GetRuralPremiumLocations getRuralPremiumLocations) {
    return new RuralPremiumLocationsPresenter(getRuralPremiumLocations);
  }
}
