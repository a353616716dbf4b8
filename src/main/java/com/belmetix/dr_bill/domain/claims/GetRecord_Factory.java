/*
 * Supplies GetRecord instances from providers for schedulers, the record repository and the record
 * composer. The providers are captured at construction, and get() resolves them on demand for
 * newInstance.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.composers.RecordComposer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecord_Factory implements Factory<GetRecord> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<RecordComposer> recordComposerProvider;

  public GetRecord_Factory(Provider<Schedulers> schedulersProvider,
                           Provider<RecordRepository> recordRepositoryProvider,
                           Provider<RecordComposer> recordComposerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.recordComposerProvider = recordComposerProvider;
  }

  @Override
  public GetRecord get() {
    // One lookup per provider per call, in declaration order, then a new GetRecord is built.
    // Sharing of the repository or composer between results depends on each provider's scope.
    return newInstance(schedulersProvider.get(), recordRepositoryProvider.get(), recordComposerProvider.get());
  }

  public static GetRecord_Factory create(Provider<Schedulers> schedulersProvider,
                                         Provider<RecordRepository> recordRepositoryProvider,
                                         Provider<RecordComposer> recordComposerProvider) {
    return new GetRecord_Factory(schedulersProvider, recordRepositoryProvider, recordComposerProvider);
  }

  /**
   * Builds GetRecord from concrete dependencies with no providers involved, in the same order as
   * its constructor.
   */
  public static GetRecord newInstance(Schedulers schedulers, RecordRepository recordRepository,
                                      RecordComposer recordComposer) {
    return new GetRecord(schedulers, recordRepository, recordComposer);
  }
}
