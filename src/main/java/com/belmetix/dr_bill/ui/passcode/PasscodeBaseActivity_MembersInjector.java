/*
 * Fills the two injected fields of a PasscodeBaseActivity. injectMembers takes one
 * MessageDisplayer and one PasscodePresenter from the providers held since construction and hands
 * each to a static setter that writes the field directly, message displayer first. The static
 * setters can also be called on their own with values already at hand, which skips the providers.
 */
package com.belmetix.dr_bill.ui.passcode;

import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasscodeBaseActivity_MembersInjector implements MembersInjector<PasscodeBaseActivity> {
  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<PasscodePresenter> presenterProvider;

  public PasscodeBaseActivity_MembersInjector(Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<PasscodePresenter> presenterProvider) {
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasscodeBaseActivity> create(
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<PasscodePresenter> presenterProvider) {
    return new PasscodeBaseActivity_MembersInjector(messageDisplayerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasscodeBaseActivity instance) {
    // Each call asks both providers anew, so whether two activities share one presenter depends on
    // what the provider returns, not on this class.
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMessageDisplayer(
      PasscodeBaseActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectPresenter(
      PasscodeBaseActivity instance, PasscodePresenter presenter) {
    instance.presenter = presenter;
  }
}
