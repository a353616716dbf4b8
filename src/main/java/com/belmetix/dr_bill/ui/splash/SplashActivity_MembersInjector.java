/*
 * Fills a SplashActivity's database bootstrap, message displayer and error handler fields. create
 * and the constructor just keep the three providers. injectMembers resolves them in that order and
 * routes each value through its own static setter, which can also be called alone to set one field
 * without a provider.
 */
package com.belmetix.dr_bill.ui.splash;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * No provider is resolved here, so a dependency that is costly to build is not created until
   * injectMembers is called.
   */
  public SplashActivity_MembersInjector(Provider<DatabaseBootstrap> databaseBootstrapProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.databaseBootstrapProvider = databaseBootstrapProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DatabaseBootstrap> databaseBootstrapProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SplashActivity_MembersInjector(databaseBootstrapProvider, messageDisplayerProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are assigned in the order database bootstrap, message displayer, error handler. An
    // exception from a later provider leaves the earlier fields set and the remaining fields
    // unchanged on the activity.
    injectDatabaseBootstrap(instance, databaseBootstrapProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectDatabaseBootstrap(SplashActivity instance,
      DatabaseBootstrap databaseBootstrap) {
    instance.databaseBootstrap = databaseBootstrap;
  }

  public static void injectMessageDisplayer(SplashActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectErrorHandler(SplashActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
