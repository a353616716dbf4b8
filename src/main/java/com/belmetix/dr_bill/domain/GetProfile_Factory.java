/*
 * Supplies GetProfile to dagger from seven providers: the schedulers, two preference stores, three
 * other use cases (GetFacilities, GetFunctionalCentres, GetRuralPremiumLocations) and SyncUpdates.
 * Each get() resolves all seven in order and passes them positionally through newInstance to the
 * GetProfile constructor. create() wraps the providers in a factory, and newInstance() builds
 * directly from resolved values.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class implements Factory<GetProfile>, so it can be passed wherever a Provider<GetProfile>
 * is taken. The GetGroupNumbers, GetPayeeNumbers, OnboardingService and
 * ShowOnTelehealthCalculatorButton factories take such a provider.
 */
public final class GetProfile_Factory implements Factory<GetProfile> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<ProfilesPreferences> profilesPreferencesProvider;

  /**
   * The three use-case dependencies are held as providers like the rest, so they are only built
   * when get() runs.
   */
  private final Provider<GetFacilities> getFacilitiesProvider;

  private final Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  private final Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  public GetProfile_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<GetFacilities> getFacilitiesProvider,
      Provider<GetFunctionalCentres> getFunctionalCentresProvider,
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider,
      Provider<SyncUpdates> syncUpdatesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.profilesPreferencesProvider = profilesPreferencesProvider;
    this.getFacilitiesProvider = getFacilitiesProvider;
    this.getFunctionalCentresProvider = getFunctionalCentresProvider;
    this.getRuralPremiumLocationsProvider = getRuralPremiumLocationsProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in field order, schedulers
   * first and syncUpdates last. An exception from any provider ends the call before GetProfile is
   * built.
   */
  @Override
  public GetProfile get() {
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), profilesPreferencesProvider.get(), getFacilitiesProvider.get(), getFunctionalCentresProvider.get(), getRuralPremiumLocationsProvider.get(), syncUpdatesProvider.get());
  }

  public static GetProfile_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<GetFacilities> getFacilitiesProvider,
      Provider<GetFunctionalCentres> getFunctionalCentresProvider,
      Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider,
      Provider<SyncUpdates> syncUpdatesProvider) {
    return new GetProfile_Factory(schedulersProvider, userSettingsPreferencesProvider, profilesPreferencesProvider, getFacilitiesProvider, getFunctionalCentresProvider, getRuralPremiumLocationsProvider, syncUpdatesProvider);
  }

  /**
   * Each of the seven parameters has a distinct type, listed in the same order as the GetProfile
   * constructor call below.
   */
  public static GetProfile newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences, ProfilesPreferences profilesPreferences,
      GetFacilities getFacilities, GetFunctionalCentres getFunctionalCentres,
      GetRuralPremiumLocations getRuralPremiumLocations, SyncUpdates syncUpdates) {
    return new GetProfile(schedulers, userSettingsPreferences, profilesPreferences, getFacilities, getFunctionalCentres, getRuralPremiumLocations, syncUpdates);
  }
}
