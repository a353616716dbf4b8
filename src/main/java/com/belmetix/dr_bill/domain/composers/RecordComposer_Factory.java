/*
 * Wires up RecordComposer for Dagger from eight providers: facilities, functional centres, service
 * locations, areas and natures of injury, the profile, fee modifiers and rural premium locations.
 * The factory only stores the providers, and none is touched until get runs. At that point each is
 * asked once, in argument order, and the results go through newInstance to the RecordComposer
 * constructor. create and the constructor are interchangeable ways to make the factory, while
 * newInstance bypasses providers entirely for callers holding ready-made dependencies.
 */
package com.belmetix.dr_bill.domain.composers;

import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository;
import com.belmetix.dr_bill.domain.GetFacilities;
import com.belmetix.dr_bill.domain.GetFeeModifiers;
import com.belmetix.dr_bill.domain.GetFunctionalCentres;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordComposer_Factory implements Factory<RecordComposer> {
  /**
   * Fields are final and set once in the constructor, so a factory instance resolves from the same
   * eight providers for its lifetime.
   */
  private final Provider<GetFacilities> getFacilitiesProvider;

  private final Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  private final Provider<ServiceLocationRepository> serviceLocationRepositoryProvider;

  private final Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private final Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<GetFeeModifiers> getFeeModifiersProvider;

  private final Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  public RecordComposer_Factory(Provider<GetFacilities> getFacilitiesProvider,
      Provider<GetFunctionalCentres> getFunctionalCentresProvider,
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider,
      Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider,
      Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<GetFeeModifiers> getFeeModifiersProvider,
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider) {
    // These assignments accept null. A null provider is only noticed as a NullPointerException
    // when get dereferences it.
    this.getFacilitiesProvider = getFacilitiesProvider;
    this.getFunctionalCentresProvider = getFunctionalCentresProvider;
    this.serviceLocationRepositoryProvider = serviceLocationRepositoryProvider;
    this.areaOfInjuryRepositoryProvider = areaOfInjuryRepositoryProvider;
    this.natureOfInjuryRepositoryProvider = natureOfInjuryRepositoryProvider;
    this.getProfileProvider = getProfileProvider;
    this.getFeeModifiersProvider = getFeeModifiersProvider;
    this.getRuralPremiumLocationsProvider = getRuralPremiumLocationsProvider;
  }

  @Override
  public RecordComposer get() {
    // Resolution order follows the argument list. If, say, the fifth provider throws, the first
    // four have already produced values that are dropped, and no RecordComposer exists.
    return newInstance(getFacilitiesProvider.get(), getFunctionalCentresProvider.get(), serviceLocationRepositoryProvider.get(), areaOfInjuryRepositoryProvider.get(), natureOfInjuryRepositoryProvider.get(), getProfileProvider.get(), getFeeModifiersProvider.get(), getRuralPremiumLocationsProvider.get());
  }

  /**
   * Static shorthand for the constructor, handing the same eight providers through unchanged.
   */
  public static RecordComposer_Factory create(Provider<GetFacilities> getFacilitiesProvider,
      Provider<GetFunctionalCentres> getFunctionalCentresProvider,
      Provider<ServiceLocationRepository> serviceLocationRepositoryProvider,
      Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider,
      Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<GetFeeModifiers> getFeeModifiersProvider,
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider) {
    return new RecordComposer_Factory(getFacilitiesProvider, getFunctionalCentresProvider, serviceLocationRepositoryProvider, areaOfInjuryRepositoryProvider, natureOfInjuryRepositoryProvider, getProfileProvider, getFeeModifiersProvider, getRuralPremiumLocationsProvider);
  }

  public static RecordComposer newInstance(GetFacilities getFacilities,
      GetFunctionalCentres getFunctionalCentres,
      ServiceLocationRepository serviceLocationRepository,
      AreaOfInjuryRepository areaOfInjuryRepository,
      NatureOfInjuryRepository natureOfInjuryRepository, GetProfile getProfile,
      GetFeeModifiers getFeeModifiers, GetRuralPremiumLocations getRuralPremiumLocations) {
    // Positional arguments must line up with the RecordComposer constructor. The eight parameter
    // types are all different, so a misordering is a compile error rather than a silent miswire.
    return new RecordComposer(getFacilities, getFunctionalCentres, serviceLocationRepository, areaOfInjuryRepository, natureOfInjuryRepository, getProfile, getFeeModifiers, getRuralPremiumLocations);
  }
}
