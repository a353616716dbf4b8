/*
 * Builds DuplicateTimesPresenter objects for Dagger from providers of its three dependencies: the
 * record loader, the record saver and the error handler. create wraps the providers in a factory,
 * and get() asks each provider for a value and passes the three to newInstance, which calls the
 * presenter's constructor. newInstance can also be called directly with ready values, without any
 * providers.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.claims.GetRecord;
import com.belmetix.dr_bill.domain.claims.SaveRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateTimesPresenter_Factory implements Factory<DuplicateTimesPresenter> {
  private final Provider<GetRecord> getRecordProvider;

  private final Provider<SaveRecord> saveRecordProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DuplicateTimesPresenter_Factory(Provider<GetRecord> getRecordProvider,
      Provider<SaveRecord> saveRecordProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.getRecordProvider = getRecordProvider;
    this.saveRecordProvider = saveRecordProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DuplicateTimesPresenter get() {
    // Each call builds a new presenter, and the arguments follow the constructor's order:
    // getRecord, saveRecord, then errorHandler.
    return newInstance(getRecordProvider.get(), saveRecordProvider.get(),
        errorHandlerProvider.get());
  }

  public static DuplicateTimesPresenter_Factory create(Provider<GetRecord> getRecordProvider,
      Provider<SaveRecord> saveRecordProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new DuplicateTimesPresenter_Factory(getRecordProvider, saveRecordProvider, errorHandlerProvider);
  }

  public static DuplicateTimesPresenter newInstance(GetRecord getRecord, SaveRecord saveRecord,
      ErrorHandler errorHandler) {
    // Calls the constructor directly with the given values; it does not check them for null.
    return new DuplicateTimesPresenter(getRecord, saveRecord, errorHandler);
  }
}
