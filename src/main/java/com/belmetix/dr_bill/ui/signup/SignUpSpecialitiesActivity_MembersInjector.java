/*
 * Injects a SignUpSpecialitiesActivity with its presenter and a message displayer. Both providers
 * are captured at construction. injectMembers resolves the presenter and then the message
 * displayer, assigning each through a static setter that writes the activity's field directly.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpSpecialitiesActivity_MembersInjector implements MembersInjector<SignUpSpecialitiesActivity> {
  private final Provider<SignUpSpecialitiesPresenter> presenterProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  public SignUpSpecialitiesActivity_MembersInjector(
      Provider<SignUpSpecialitiesPresenter> presenterProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    this.presenterProvider = presenterProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  public static MembersInjector<SignUpSpecialitiesActivity> create(
      Provider<SignUpSpecialitiesPresenter> presenterProvider, 
      Provider<MessageDisplayer> messageDisplayerProvider) {
    return new SignUpSpecialitiesActivity_MembersInjector(
        presenterProvider, messageDisplayerProvider);
  }

  /**
   * If the message displayer provider throws, the presenter field has already been replaced.
   */
  @Override
  public void injectMembers(SignUpSpecialitiesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
  }

  public static void injectPresenter(
      SignUpSpecialitiesActivity instance, SignUpSpecialitiesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * No null check is made, so passing null leaves the activity without a message displayer.
   */
  public static void injectMessageDisplayer(
      SignUpSpecialitiesActivity instance, MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }
}
