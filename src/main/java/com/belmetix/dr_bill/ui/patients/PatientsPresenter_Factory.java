/*
 * Builds PatientsPresenter objects by reading GetProfile and UiPreferences from their providers
 * and passing both to the presenter's constructor.
 */
package com.belmetix.dr_bill.ui.patients;

import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.domain.GetProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientsPresenter_Factory implements Factory<PatientsPresenter> {
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<UiPreferences> uiPreferencesProvider;

  public PatientsPresenter_Factory(Provider<GetProfile> getProfileProvider,
      Provider<UiPreferences> uiPreferencesProvider) {
    this.getProfileProvider = getProfileProvider;
    this.uiPreferencesProvider = uiPreferencesProvider;
  }

  /**
   * A new presenter on every call; GetProfile is requested before UiPreferences.
   */
  @Override
  public PatientsPresenter get() {
    return newInstance(getProfileProvider.get(), uiPreferencesProvider.get());
  }

  public static PatientsPresenter_Factory create(Provider<GetProfile> getProfileProvider,
      Provider<UiPreferences> uiPreferencesProvider) {
    return new PatientsPresenter_Factory(getProfileProvider, uiPreferencesProvider);
  }

  /**
   * Builds a presenter from objects already in hand, with no providers involved.
   */
  public static PatientsPresenter newInstance(GetProfile getProfile,
      UiPreferences uiPreferences) {
    return new PatientsPresenter(getProfile, uiPreferences);
  }
}
