/*
 * Supplies DuplicateTimesItemView with its DateTimeManager, as Dagger's MembersInjector for that
 * view. injectMembers takes one value from the provider per call and hands it to the static
 * setter, which writes the view's field directly, so that field must be visible from this package.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes;

import com.belmetix.dr_bill.common.DateTimeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicateTimesItemView_MembersInjector implements MembersInjector<DuplicateTimesItemView> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public DuplicateTimesItemView_MembersInjector(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<DuplicateTimesItemView> create(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new DuplicateTimesItemView_MembersInjector(dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(DuplicateTimesItemView instance) {
    // The provider is asked anew on each injection.
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  public static void injectDateTimeManager(DuplicateTimesItemView instance,
      DateTimeManager dateTimeManager) {
    // A direct field write; it does no null check.
    instance.dateTimeManager = dateTimeManager;
  }
}
