/*
 * Supplies GetLatestRecord instances from five providers: schedulers, user settings preferences,
 * profile lookup, record repository and record composer. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. get() then takes one value from each
 * provider and passes them to newInstance, the single place that calls the GetLatestRecord
 * constructor.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.composers.RecordComposer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestRecord_Factory implements Factory<GetLatestRecord> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<RecordComposer> recordComposerProvider;

  /**
   * The providers are kept, not called, so a dependency that cannot be built fails only at the
   * first get(), not here.
   */
  public GetLatestRecord_Factory(Provider<Schedulers> schedulersProvider,
                                 Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                 Provider<GetProfile> getProfileProvider,
                                 Provider<RecordRepository> recordRepositoryProvider,
                                 Provider<RecordComposer> recordComposerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.getProfileProvider = getProfileProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.recordComposerProvider = recordComposerProvider;
  }

  @Override
  public GetLatestRecord get() {
    // Each call asks every provider once, in constructor order, and returns a new GetLatestRecord.
    // Whether the five dependencies are shared between calls depends on how each provider is
    // scoped.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), getProfileProvider.get(), recordRepositoryProvider.get(), recordComposerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same parameters in the same order.
   */
  public static GetLatestRecord_Factory create(Provider<Schedulers> schedulersProvider,
                                               Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                               Provider<GetProfile> getProfileProvider,
                                               Provider<RecordRepository> recordRepositoryProvider,
                                               Provider<RecordComposer> recordComposerProvider) {
    return new GetLatestRecord_Factory(schedulersProvider, userSettingsPreferencesProvider, getProfileProvider, recordRepositoryProvider, recordComposerProvider);
  }

  /**
   * Builds the use case from ready values without any provider. The argument order must match the
   * GetLatestRecord constructor it calls.
   */
  public static GetLatestRecord newInstance(Schedulers schedulers,
                                            UserSettingsPreferences userSettingsPreferences,
                                            GetProfile getProfile, RecordRepository recordRepository,
                                            RecordComposer recordComposer) {
    return new GetLatestRecord(schedulers, userSettingsPreferences, getProfile, recordRepository, recordComposer);
  }
}
