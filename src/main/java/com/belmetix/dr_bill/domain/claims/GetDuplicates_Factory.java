/*
 * Supplies GetDuplicates instances from schedulers, user settings preferences and a record
 * repository. Each is resolved from its provider on every get call and passed to the GetDuplicates
 * constructor through newInstance.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDuplicates_Factory implements Factory<GetDuplicates> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * Providers are held unresolved until get, so creating the factory builds none of the three
   * dependencies.
   */
  public GetDuplicates_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public GetDuplicates get() {
    // Resolution runs schedulers, then preferences, then the repository, and each call returns a
    // distinct GetDuplicates.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), recordRepositoryProvider.get());
  }

  public static GetDuplicates_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    return new GetDuplicates_Factory(schedulersProvider, userSettingsPreferencesProvider, recordRepositoryProvider);
  }

  public static GetDuplicates newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences, RecordRepository recordRepository) {
    return new GetDuplicates(schedulers, userSettingsPreferences, recordRepository);
  }
}
