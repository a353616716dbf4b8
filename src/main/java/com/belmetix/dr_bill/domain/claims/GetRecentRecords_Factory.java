/*
 * Supplies GetRecentRecords instances from three providers: schedulers, user settings preferences
 * and the record repository. The providers are stored when the factory is built. Each get()
 * resolves them and hands them to newInstance, which constructs the use case.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentRecords_Factory implements Factory<GetRecentRecords> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * Stores the providers without calling them, so resolution waits until get().
   */
  public GetRecentRecords_Factory(Provider<Schedulers> schedulersProvider,
                                  Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                  Provider<RecordRepository> recordRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public GetRecentRecords get() {
    // Resolves each provider once per call, in constructor order, and always returns a fresh
    // GetRecentRecords.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), recordRepositoryProvider.get());
  }

  public static GetRecentRecords_Factory create(Provider<Schedulers> schedulersProvider,
                                                Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                                Provider<RecordRepository> recordRepositoryProvider) {
    return new GetRecentRecords_Factory(schedulersProvider, userSettingsPreferencesProvider, recordRepositoryProvider);
  }

  /**
   * Direct construction from resolved values. The order must match the GetRecentRecords
   * constructor.
   */
  public static GetRecentRecords newInstance(Schedulers schedulers,
                                             UserSettingsPreferences userSettingsPreferences,
                                             RecordRepository recordRepository) {
    return new GetRecentRecords(schedulers, userSettingsPreferences, recordRepository);
  }
}
