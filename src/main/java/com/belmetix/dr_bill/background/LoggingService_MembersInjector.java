/*
 * Sets the loggingAdapter field of an existing LoggingService from a provider held since
 * construction. injectMembers resolves that provider and delegates to the static helper, which can
 * also be used directly with a ready adapter.
 */
package com.belmetix.dr_bill.background;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggingService_MembersInjector implements MembersInjector<LoggingService> {
  private final Provider<LoggingAdapter> loggingAdapterProvider;

  public LoggingService_MembersInjector(Provider<LoggingAdapter> loggingAdapterProvider) {
    this.loggingAdapterProvider = loggingAdapterProvider;
  }

  public static MembersInjector<LoggingService> create(
      Provider<LoggingAdapter> loggingAdapterProvider) {
    return new LoggingService_MembersInjector(loggingAdapterProvider);
  }

  /**
   * Calls get() on every injection, so the adapter is obtained when the service is injected, not
   * when this injector is created.
   */
  @Override
  public void injectMembers(LoggingService instance) {
    injectLoggingAdapter(instance, loggingAdapterProvider.get());
  }

  /**
   * Writes the field directly with no null check, replacing any earlier adapter.
   */
  public static void injectLoggingAdapter(LoggingService instance,
      LoggingAdapter loggingAdapter) {
    instance.loggingAdapter = loggingAdapter;
  }
}
