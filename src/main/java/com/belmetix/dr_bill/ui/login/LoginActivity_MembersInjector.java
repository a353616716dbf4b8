/*
 * Sets the four injected fields of LoginActivity: message displayer, support, presenter and
 * keyboard manager. The providers are stored at construction. Each injectMembers call asks every
 * provider for a value in that fixed order and assigns the results straight to the activity's
 * fields. The static inject methods set a single field without a provider.
 */
package com.belmetix.dr_bill.ui.login;

import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

/**
 * It depends on LoginActivity's four fields being visible within this package, since it assigns
 * them directly.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final javax.inject.Provider<MessageDisplayer> messageDisplayerProvider;

  private final javax.inject.Provider<Support> supportProvider;

  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  private final javax.inject.Provider<KeyboardManager> keyboardManagerProvider;

  public LoginActivity_MembersInjector(
      javax.inject.Provider<MessageDisplayer> messageDisplayerProvider,
      javax.inject.Provider<Support> supportProvider,
      javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<KeyboardManager> keyboardManagerProvider) {
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.supportProvider = supportProvider;
    this.presenterProvider = presenterProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      javax.inject.Provider<MessageDisplayer> messageDisplayerProvider,
      javax.inject.Provider<Support> supportProvider,
      javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<KeyboardManager> keyboardManagerProvider) {
    return new LoginActivity_MembersInjector(
        messageDisplayerProvider, supportProvider, presenterProvider, keyboardManagerProvider);
  }

  /**
   * All four fields are set on every call, so a second injection replaces earlier values with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // The order of these calls matters only if one provider's get() has side effects that another
    // depends on.
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectSupport(instance, supportProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  public static void injectMessageDisplayer(
      LoginActivity instance, MessageDisplayer messageDisplayer) {
    // This sets the field with no null check, so a null from a provider is stored as it is.
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectSupport(
      LoginActivity instance, Support support) {
    // The Support object comes from the common package, as a separate dependency from the
    // presenter.
    instance.support = support;
  }

  public static void injectPresenter(
      LoginActivity instance, LoginPresenter presenter) {
    // The presenter is injected as a field, not passed to the activity's constructor, so it is
    // usable only after injection.
    instance.presenter = presenter;
  }

  public static void injectKeyboardManager(
      LoginActivity instance, KeyboardManager keyboardManager) {
    // The keyboard manager is set last in injectMembers.
    instance.keyboardManager = keyboardManager;
  }
}
