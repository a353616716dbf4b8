/*
 * Dagger factory that builds an `AreasOfInjuryPresenter` from a `GetAreasOfInjury` provider. Each
 * `get()` pulls the dependency and constructs a new presenter through `newInstance`, and `create`
 * wraps the provider.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury;

import com.belmetix.dr_bill.domain.GetAreasOfInjury;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreasOfInjuryPresenter_Factory
    implements Factory<AreasOfInjuryPresenter> {
  private final Provider<GetAreasOfInjury> getAreasOfInjuryProvider;

  public AreasOfInjuryPresenter_Factory(
      Provider<GetAreasOfInjury> getAreasOfInjuryProvider) {
    this.getAreasOfInjuryProvider = getAreasOfInjuryProvider;
  }

  @Override
  public AreasOfInjuryPresenter get() {
    // Builds a new presenter on every call; nothing is cached here.
    return newInstance(getAreasOfInjuryProvider.get());
  }

  public static AreasOfInjuryPresenter_Factory create(
      Provider<GetAreasOfInjury> getAreasOfInjuryProvider) {
    return new AreasOfInjuryPresenter_Factory(getAreasOfInjuryProvider);
  }

  /** Proxies {@link AreasOfInjuryPresenter#AreasOfInjuryPresenter(GetAreasOfInjury)}. */
  public static AreasOfInjuryPresenter newInstance(
      GetAreasOfInjury getAreasOfInjury) {
    // Calls the constructor directly, so it can be used without a provider.
    return new AreasOfInjuryPresenter(getAreasOfInjury);
  }
}
