/*
 * Supplies GetActiveProvince to Dagger from two Providers, Schedulers and UserSettingsPreferences.
 * get() reads each Provider once, in that order, and passes the values to newInstance, which calls
 * the constructor and returns a new object on every call. create() is the static way to build the
 * factory when wiring the graph, and newInstance can be called directly with existing objects.
 */
package com.belmetix.dr_bill.domain.settings;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveProvince_Factory implements Factory<GetActiveProvince> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public GetActiveProvince_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  @Override
  public GetActiveProvince get() {
    // Each call returns a distinct GetActiveProvince; any sharing of the schedulers or preferences
    // comes from the Providers, not from this factory.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static GetActiveProvince_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new GetActiveProvince_Factory(schedulersProvider, userSettingsPreferencesProvider);
  }

  public static GetActiveProvince newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences) {
    return new GetActiveProvince(schedulers, userSettingsPreferences);
  }
}
