/*
 * Supplies GetAuthenticatedUser objects wired with Schedulers and UserSettingsPreferences. The
 * factory keeps two providers, and get() resolves them in that order and calls newInstance.
 * newInstance simply invokes the constructor, so it can be used wherever both values are already
 * available.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetAuthenticatedUser_Factory implements Factory<GetAuthenticatedUser> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public GetAuthenticatedUser_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  /**
   * No preference values are read here. Only the preferences object is obtained from its provider
   * and handed over, and a new GetAuthenticatedUser is built on each call.
   */
  @Override public GetAuthenticatedUser get() {
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static GetAuthenticatedUser_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new GetAuthenticatedUser_Factory(schedulersProvider, userSettingsPreferencesProvider);
  }

  public static GetAuthenticatedUser newInstance(Schedulers schedulers, UserSettingsPreferences userSettingsPreferences) {
    return new GetAuthenticatedUser(schedulers, userSettingsPreferences);
  }
}
