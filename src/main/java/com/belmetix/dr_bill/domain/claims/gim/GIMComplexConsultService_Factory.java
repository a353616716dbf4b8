/*
 * Builds GIMComplexConsultService objects for Dagger dependency injection from six providers that
 * the factory holds for its whole lifetime. The constructor or create stores the providers. Each
 * get call then pulls one value from every provider and passes them to newInstance, which calls
 * the service constructor. newInstance can also be called directly when the six dependencies are
 * already in hand, skipping the providers altogether.
 */
package com.belmetix.dr_bill.domain.claims.gim;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.claims.DuplicateRecord;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GIMComplexConsultService_Factory implements Factory<GIMComplexConsultService> {
  /**
   * Providers are kept unresolved, so every get call fetches values afresh. None is checked for
   * null here, so a null provider shows up only as a NullPointerException on the first get.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<DuplicateRecord> duplicateRecordProvider;

  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  private final Provider<Sync> syncProvider;

  public GIMComplexConsultService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider, Provider<RecordRepository> recordRepositoryProvider,
      Provider<DuplicateRecord> duplicateRecordProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider, Provider<Sync> syncProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.duplicateRecordProvider = duplicateRecordProvider;
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public GIMComplexConsultService get() {
    // Java evaluates these arguments left to right. If one provider throws, the ones before it
    // have already been called, their values are dropped, and no service is built.
    return newInstance(schedulersProvider.get(), getProfileProvider.get(),
        recordRepositoryProvider.get(), duplicateRecordProvider.get(),
        billingItemRepositoryProvider.get(), syncProvider.get());
  }

  public static GIMComplexConsultService_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<GetProfile> getProfileProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<DuplicateRecord> duplicateRecordProvider,
      Provider<BillingItemRepository> billingItemRepositoryProvider, Provider<Sync> syncProvider) {
    return new GIMComplexConsultService_Factory(schedulersProvider, getProfileProvider, recordRepositoryProvider, duplicateRecordProvider, billingItemRepositoryProvider, syncProvider);
  }

  public static GIMComplexConsultService newInstance(Schedulers schedulers, GetProfile getProfile,
      RecordRepository recordRepository, DuplicateRecord duplicateRecord,
      BillingItemRepository billingItemRepository, Sync sync) {
    // Argument order must match the service constructor. Since all six parameter types differ, a
    // swapped pair fails to compile rather than wiring in the wrong object.
    return new GIMComplexConsultService(schedulers, getProfile, recordRepository, duplicateRecord, billingItemRepository, sync);
  }
}
