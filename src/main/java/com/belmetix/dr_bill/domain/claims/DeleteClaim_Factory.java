/*
 * Supplies DeleteClaim instances from five providers: schedulers, single-record and
 * encounter-record lookups, sync, and analytics. get resolves them left to right and passes them
 * to newInstance, which calls the DeleteClaim constructor, so each call yields a new DeleteClaim.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteClaim_Factory implements Factory<DeleteClaim> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetRecord> getRecordProvider;

  private final Provider<GetEncounterRecords> getEncounterRecordsProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeleteClaim_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetRecord> getRecordProvider,
      Provider<GetEncounterRecords> getEncounterRecordsProvider, Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getRecordProvider = getRecordProvider;
    this.getEncounterRecordsProvider = getEncounterRecordsProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteClaim get() {
    // If any provider throws, the later ones are not called and no DeleteClaim is returned.
    return newInstance(schedulersProvider.get(), getRecordProvider.get(), getEncounterRecordsProvider.get(), syncProvider.get(), analyticsProvider.get());
  }

  /**
   * Returns a fresh factory on each call, since each instance keeps its own five providers.
   */
  public static DeleteClaim_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<GetRecord> getRecordProvider,
      Provider<GetEncounterRecords> getEncounterRecordsProvider, Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeleteClaim_Factory(schedulersProvider, getRecordProvider, getEncounterRecordsProvider, syncProvider, analyticsProvider);
  }

  /**
   * Parameter order must match DeleteClaim's constructor; each type is distinct, so a misordered
   * call will not compile.
   */
  public static DeleteClaim newInstance(Schedulers schedulers, GetRecord getRecord,
      GetEncounterRecords getEncounterRecords, Sync sync, Analytics analytics) {
    return new DeleteClaim(schedulers, getRecord, getEncounterRecords, sync, analytics);
  }
}
