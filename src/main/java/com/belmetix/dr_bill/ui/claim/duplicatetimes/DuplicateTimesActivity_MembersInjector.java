/*
 * Supplies DuplicateTimesActivity with its presenter and message displayer, as Dagger's
 * MembersInjector for that activity. injectMembers takes one value from each provider per call,
 * the presenter first and then the message displayer, and passes each to a static setter. Each
 * setter writes the activity's field directly, so those fields must be visible from this package.
 * The static setters can also be called alone to set a single field without any providers.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes;

import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuplicateTimesActivity_MembersInjector implements MembersInjector<DuplicateTimesActivity> {
  private final Provider<DuplicateTimesPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public DuplicateTimesActivity_MembersInjector(Provider<DuplicateTimesPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<DuplicateTimesActivity> create(
      Provider<DuplicateTimesPresenter> presenterProvider,
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new DuplicateTimesActivity_MembersInjector(presenterProvider, messageDisplayerProvider);
  }

  @Override
  public void injectMembers(DuplicateTimesActivity instance) {
    // Each get() goes back to the provider, so whether repeated injections share one presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(DuplicateTimesActivity instance,
      DuplicateTimesPresenter presenter) {
    // A plain field write with no null check, so a null presenter passed here is stored as is.
    instance.presenter = presenter;
  }

  public static void injectMessageDisplayer(DuplicateTimesActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
