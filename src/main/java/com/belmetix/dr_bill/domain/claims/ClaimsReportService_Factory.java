/*
 * Supplies ClaimsReportService instances built from a Schedulers value and a RecordRepository,
 * each resolved from its provider on every get call.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimsReportService_Factory implements Factory<ClaimsReportService> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * Both providers are stored without checks; a null one fails only when get runs, not when the
   * factory is created.
   */
  public ClaimsReportService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public ClaimsReportService get() {
    return newInstance(schedulersProvider.get(), recordRepositoryProvider.get());
  }

  public static ClaimsReportService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    return new ClaimsReportService_Factory(schedulersProvider, recordRepositoryProvider);
  }

  /**
   * Creates the service from values that are already resolved, skipping the providers entirely;
   * the order must match the ClaimsReportService constructor.
   */
  public static ClaimsReportService newInstance(Schedulers schedulers,
      RecordRepository recordRepository) {
    return new ClaimsReportService(schedulers, recordRepository);
  }
}
