/*
 * Fills the presenter and keyboardManager fields of a TimeEntryDialog through Dagger's
 * MembersInjector. Both providers are stored at construction. injectMembers calls get on each,
 * presenter first and then keyboard manager, and passes the results to the static inject methods,
 * which assign the fields directly and can also be called on their own.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry;

import com.belmetix.dr_bill.ui.common.KeyboardManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeEntryDialog_MembersInjector implements MembersInjector<TimeEntryDialog> {
  private final Provider<TimeEntryPresenter> presenterProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public TimeEntryDialog_MembersInjector(Provider<TimeEntryPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static MembersInjector<TimeEntryDialog> create(
      Provider<TimeEntryPresenter> presenterProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new TimeEntryDialog_MembersInjector(presenterProvider, keyboardManagerProvider);
  }

  @Override
  public void injectMembers(TimeEntryDialog instance) {
    // Each call draws new values from both providers; if the second provider throws, the presenter
    // stays assigned.
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  public static void injectPresenter(TimeEntryDialog instance,
      TimeEntryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardManager(TimeEntryDialog instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }
}
