/*
 * Builds TimeEntryPresenter instances for Dagger from two providers, one for DateTimeManager and
 * one for GetLatestRecord. get draws one value from each provider and passes them to newInstance,
 * which calls the presenter's constructor. newInstance can also be called directly with
 * dependencies already in hand, and create is a static alias for the constructor.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.domain.claims.GetLatestRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeEntryPresenter_Factory implements Factory<TimeEntryPresenter> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<GetLatestRecord> getLatestRecordProvider;

  public TimeEntryPresenter_Factory(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GetLatestRecord> getLatestRecordProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.getLatestRecordProvider = getLatestRecordProvider;
  }

  @Override
  public TimeEntryPresenter get() {
    // Nothing is cached here: every call to get builds a new presenter.
    return newInstance(dateTimeManagerProvider.get(), getLatestRecordProvider.get());
  }

  public static TimeEntryPresenter_Factory create(
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GetLatestRecord> getLatestRecordProvider) {
    return new TimeEntryPresenter_Factory(dateTimeManagerProvider, getLatestRecordProvider);
  }

  public static TimeEntryPresenter newInstance(DateTimeManager dateTimeManager,
      GetLatestRecord getLatestRecord) {
    return new TimeEntryPresenter(dateTimeManager, getLatestRecord);
  }
}
