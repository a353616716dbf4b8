/*
 * Supplies GetRuralPremiumLocations to dagger. get() resolves a Schedulers and a
 * RuralPremiumLocationRepository from its providers and passes them to the
 * GetRuralPremiumLocations constructor through newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RuralPremiumLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRuralPremiumLocations_Factory implements Factory<GetRuralPremiumLocations> {
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Despite its name, this provider yields the RuralPremiumLocationRepository itself, not location
   * data.
   */
  private final Provider<RuralPremiumLocationRepository> ruralPremiumLocationsProvider;

  public GetRuralPremiumLocations_Factory(Provider<Schedulers> schedulersProvider,
      Provider<RuralPremiumLocationRepository> ruralPremiumLocationsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.ruralPremiumLocationsProvider = ruralPremiumLocationsProvider;
  }

  /**
   * A new GetRuralPremiumLocations is built on each call; GetProfile_Factory also takes a provider
   * of this type.
   */
  @Override
  public GetRuralPremiumLocations get() {
    return newInstance(schedulersProvider.get(), ruralPremiumLocationsProvider.get());
  }

  public static GetRuralPremiumLocations_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<RuralPremiumLocationRepository> ruralPremiumLocationsProvider) {
    return new GetRuralPremiumLocations_Factory(schedulersProvider, ruralPremiumLocationsProvider);
  }

  public static GetRuralPremiumLocations newInstance(Schedulers schedulers,
      RuralPremiumLocationRepository ruralPremiumLocations) {
    return new GetRuralPremiumLocations(schedulers, ruralPremiumLocations);
  }
}
