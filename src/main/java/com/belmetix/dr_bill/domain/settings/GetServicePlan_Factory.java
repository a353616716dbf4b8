/*
 * Supplies GetServicePlan to Dagger from two Providers, Schedulers and UserSettingsPreferences.
 * get() asks each Provider for a value and passes both to newInstance, which builds a new
 * GetServicePlan, so nothing is cached here. create() builds the factory from the Providers, and
 * newInstance builds the object from values a caller already has.
 */
package com.belmetix.dr_bill.domain.settings;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServicePlan_Factory implements Factory<GetServicePlan> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public GetServicePlan_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  @Override
  public GetServicePlan get() {
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static GetServicePlan_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new GetServicePlan_Factory(schedulersProvider, userSettingsPreferencesProvider);
  }

  public static GetServicePlan newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences) {
    // The parameter order here has to follow the GetServicePlan constructor: schedulers first,
    // then preferences.
    return new GetServicePlan(schedulers, userSettingsPreferences);
  }
}
