/*
 * Supplies GetQuickBillingTemplates instances for Dagger from four providers: a Gson, user
 * settings preferences, a feature manager and schedulers. get resolves all four on every call and
 * delegates to newInstance, which runs the constructor. Each get therefore yields a new object
 * built from whatever the providers return at that moment.
 */
package com.belmetix.dr_bill.domain.claims.quickbill;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickBillingTemplates_Factory implements Factory<GetQuickBillingTemplates> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferenceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public GetQuickBillingTemplates_Factory(Provider<Gson> gsonProvider,
      Provider<UserSettingsPreferences> userSettingsPreferenceProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Schedulers> schedulersProvider) {
    this.gsonProvider = gsonProvider;
    this.userSettingsPreferenceProvider = userSettingsPreferenceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetQuickBillingTemplates get() {
    // Nothing is cached between calls, so two get calls give two distinct objects. They may still
    // share dependencies if a provider returns the same instance both times.
    return newInstance(gsonProvider.get(), userSettingsPreferenceProvider.get(), featureManagerProvider.get(), schedulersProvider.get());
  }

  public static GetQuickBillingTemplates_Factory create(Provider<Gson> gsonProvider,
      Provider<UserSettingsPreferences> userSettingsPreferenceProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Schedulers> schedulersProvider) {
    // Equivalent to the public constructor, and the providers are stored without validation.
    return new GetQuickBillingTemplates_Factory(gsonProvider, userSettingsPreferenceProvider, featureManagerProvider, schedulersProvider);
  }

  public static GetQuickBillingTemplates newInstance(Gson gson,
      UserSettingsPreferences userSettingsPreferences, FeatureManager featureManager,
      Schedulers schedulers) {
    return new GetQuickBillingTemplates(gson, userSettingsPreferences, featureManager, schedulers);
  }
}
