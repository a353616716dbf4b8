/*
 * Supplies DuplicateRecord instances from seven providers: schedulers, user settings preferences,
 * claim rules, record lookup, record composer, duplicate lookup and an error handler. The
 * constructor or create keeps the providers, and get resolves all seven in field order and hands
 * them to newInstance. GetDuplicates has its own factory in this package, built from schedulers,
 * preferences and a record repository, so resolving it may construct those as well.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.composers.RecordComposer;
import com.belmetix.dr_bill.domain.rules.ClaimRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateRecord_Factory implements Factory<DuplicateRecord> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  private final Provider<GetRecord> getRecordProvider;

  private final Provider<RecordComposer> recordComposerProvider;

  private final Provider<GetDuplicates> getDuplicatesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the seven providers without calling them, so building this factory never triggers
   * construction of any dependency.
   */
  public DuplicateRecord_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ClaimRules> claimRulesProvider, Provider<GetRecord> getRecordProvider,
      Provider<RecordComposer> recordComposerProvider,
      Provider<GetDuplicates> getDuplicatesProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.claimRulesProvider = claimRulesProvider;
    this.getRecordProvider = getRecordProvider;
    this.recordComposerProvider = recordComposerProvider;
    this.getDuplicatesProvider = getDuplicatesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DuplicateRecord get() {
    // Providers resolve left to right, from schedulers through the error handler. An exception
    // from any of them, for example while building GetDuplicates, ends the call before a
    // DuplicateRecord exists.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), claimRulesProvider.get(), getRecordProvider.get(), recordComposerProvider.get(), getDuplicatesProvider.get(), errorHandlerProvider.get());
  }

  public static DuplicateRecord_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ClaimRules> claimRulesProvider, Provider<GetRecord> getRecordProvider,
      Provider<RecordComposer> recordComposerProvider,
      Provider<GetDuplicates> getDuplicatesProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new DuplicateRecord_Factory(schedulersProvider, userSettingsPreferencesProvider, claimRulesProvider, getRecordProvider, recordComposerProvider, getDuplicatesProvider, errorHandlerProvider);
  }

  /**
   * Takes dependencies that are already resolved, in constructor order; each of the seven types
   * appears once, so swapped arguments are caught at compile time.
   */
  public static DuplicateRecord newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences, ClaimRules claimRules, GetRecord getRecord,
      RecordComposer recordComposer, GetDuplicates getDuplicates, ErrorHandler errorHandler) {
    return new DuplicateRecord(schedulers, userSettingsPreferences, claimRules, getRecord, recordComposer, getDuplicates, errorHandler);
  }
}
