/*
 * Supplies RecordsWithWrongServiceLocation objects to Dagger, built from an ErrorHandler and a
 * RecordRepository. create stores the two providers, get takes one value from each, and
 * newInstance does the construction. Callers that already hold both values can call newInstance
 * directly and skip the providers.
 */
package com.belmetix.dr_bill.common.errors;

import com.belmetix.dr_bill.data.database.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsWithWrongServiceLocation_Factory implements Factory<RecordsWithWrongServiceLocation> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  public RecordsWithWrongServiceLocation_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public RecordsWithWrongServiceLocation get() {
    return newInstance(errorHandlerProvider.get(), recordRepositoryProvider.get());
  }

  public static RecordsWithWrongServiceLocation_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RecordRepository> recordRepositoryProvider) {
    return new RecordsWithWrongServiceLocation_Factory(errorHandlerProvider, recordRepositoryProvider);
  }

  /**
   * The arguments follow the constructor's order: error handler first, then repository.
   */
  public static RecordsWithWrongServiceLocation newInstance(ErrorHandler errorHandler,
      RecordRepository recordRepository) {
    return new RecordsWithWrongServiceLocation(errorHandler, recordRepository);
  }
}
