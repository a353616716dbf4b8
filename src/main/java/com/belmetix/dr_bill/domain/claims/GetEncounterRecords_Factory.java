/*
 * Supplies GetEncounterRecords instances built from a RecordRepository and a RecordComposer, each
 * taken from its provider on every get call. create and the constructor only store the providers,
 * and newInstance is the one place here that calls the GetEncounterRecords constructor.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.composers.RecordComposer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEncounterRecords_Factory implements Factory<GetEncounterRecords> {
  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<RecordComposer> recordComposerProvider;

  public GetEncounterRecords_Factory(Provider<RecordRepository> recordRepositoryProvider,
      Provider<RecordComposer> recordComposerProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.recordComposerProvider = recordComposerProvider;
  }

  @Override
  public GetEncounterRecords get() {
    // The repository is resolved before the composer; a failure in either leaves no instance
    // built.
    return newInstance(recordRepositoryProvider.get(), recordComposerProvider.get());
  }

  public static GetEncounterRecords_Factory create(
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<RecordComposer> recordComposerProvider) {
    return new GetEncounterRecords_Factory(recordRepositoryProvider, recordComposerProvider);
  }

  public static GetEncounterRecords newInstance(RecordRepository recordRepository,
      RecordComposer recordComposer) {
    return new GetEncounterRecords(recordRepository, recordComposer);
  }
}
