/*
 * Fills the dateTimeManager field of a DateInputView through Dagger's MembersInjector. The
 * constructor or create stores one Provider, and injectMembers draws a value from it on each call.
 * That value goes to the static injectDateTimeManager, which assigns the field directly and can
 * also be called on its own.
 */
package com.belmetix.dr_bill.ui.common.fields;

import com.belmetix.dr_bill.common.DateTimeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateInputView_MembersInjector implements MembersInjector<DateInputView> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public DateInputView_MembersInjector(Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<DateInputView> create(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new DateInputView_MembersInjector(dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(DateInputView instance) {
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  public static void injectDateTimeManager(DateInputView instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
