/*
 * Supplies OnboardingService to dagger from six providers: Schedulers, FeatureManager,
 * UserSettingsPreferences, RecordRepository, the GetProfile use case and SyncUpdates. Each get()
 * resolves them left to right and hands them, in that order, through newInstance to the
 * OnboardingService constructor. create() only wraps the providers; newInstance() builds from
 * resolved values.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingService_Factory implements Factory<OnboardingService> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * GetProfile is requested from this provider on each get(). GetProfile_Factory is one type that
   * can fill this slot, and it resolves seven dependencies of its own when asked.
   */
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  public OnboardingService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<SyncUpdates> syncUpdatesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.getProfileProvider = getProfileProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
  }

  /**
   * Each call constructs a new OnboardingService. Whether the six dependencies are shared between
   * instances depends only on how their providers are bound.
   */
  @Override
  public OnboardingService get() {
    return newInstance(schedulersProvider.get(), featureManagerProvider.get(), userSettingsPreferencesProvider.get(), recordRepositoryProvider.get(), getProfileProvider.get(), syncUpdatesProvider.get());
  }

  public static OnboardingService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<SyncUpdates> syncUpdatesProvider) {
    return new OnboardingService_Factory(schedulersProvider, featureManagerProvider, userSettingsPreferencesProvider, recordRepositoryProvider, getProfileProvider, syncUpdatesProvider);
  }

  /**
   * Callers holding all six dependencies can build an OnboardingService here without any provider;
   * the order must match the constructor call below.
   */
  public static OnboardingService newInstance(Schedulers schedulers,
      FeatureManager featureManager, UserSettingsPreferences userSettingsPreferences,
      RecordRepository recordRepository, GetProfile getProfile, SyncUpdates syncUpdates) {
    return new OnboardingService(schedulers, featureManager, userSettingsPreferences, recordRepository, getProfile, syncUpdates);
  }
}
