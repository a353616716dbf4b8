/*
 * Fills the dateTimeManager field of a TimeInputView through Dagger's MembersInjector. The
 * constructor or create stores one Provider, and injectMembers draws a value from it on each call.
 * That value goes to the static injectDateTimeManager, which assigns the field directly and can
 * also be called on its own.
 */
package com.belmetix.dr_bill.ui.common.fields;

import com.belmetix.dr_bill.common.DateTimeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeInputView_MembersInjector implements MembersInjector<TimeInputView> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public TimeInputView_MembersInjector(Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<TimeInputView> create(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new TimeInputView_MembersInjector(dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(TimeInputView instance) {
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  public static void injectDateTimeManager(TimeInputView instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
