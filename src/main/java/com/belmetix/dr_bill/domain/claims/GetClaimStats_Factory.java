/*
 * Supplies GetClaimStats instances from four providers: schedulers, profile lookup, sync updates
 * and the record repository. The providers are stored at construction and resolved in that order
 * on every get. The results go to newInstance, which builds a new GetClaimStats each time.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClaimStats_Factory implements Factory<GetClaimStats> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * No provider is called here; building the dependencies is put off until get.
   */
  public GetClaimStats_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider, Provider<SyncUpdates> syncUpdatesProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public GetClaimStats get() {
    return newInstance(schedulersProvider.get(), getProfileProvider.get(), syncUpdatesProvider.get(), recordRepositoryProvider.get());
  }

  public static GetClaimStats_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider, Provider<SyncUpdates> syncUpdatesProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    return new GetClaimStats_Factory(schedulersProvider, getProfileProvider, syncUpdatesProvider, recordRepositoryProvider);
  }

  /**
   * Direct construction path that takes resolved values in constructor order; the four distinct
   * types keep a misordered call from compiling.
   */
  public static GetClaimStats newInstance(Schedulers schedulers, GetProfile getProfile,
      SyncUpdates syncUpdates, RecordRepository recordRepository) {
    return new GetClaimStats(schedulers, getProfile, syncUpdates, recordRepository);
  }
}
