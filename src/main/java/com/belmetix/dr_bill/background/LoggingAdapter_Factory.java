/*
 * Supplies LoggingAdapter objects built from a context and an UploadLogs instance. The two
 * providers are held from construction, and each get() resolves both and forwards them to the
 * constructor through newInstance.
 */
package com.belmetix.dr_bill.background;

import android.content.Context;

import com.belmetix.dr_bill.domain.logs.UploadLogs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingAdapter_Factory implements Factory<LoggingAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadLogs> uploadLogsProvider;

  public LoggingAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<UploadLogs> uploadLogsProvider) {
    this.contextProvider = contextProvider;
    this.uploadLogsProvider = uploadLogsProvider;
  }

  /**
   * Resolves the context before UploadLogs and builds a fresh LoggingAdapter on every call, since
   * no instance is cached here.
   */
  @Override
  public LoggingAdapter get() {
    return newInstance(contextProvider.get(), uploadLogsProvider.get());
  }

  public static LoggingAdapter_Factory create(Provider<Context> contextProvider,
      Provider<UploadLogs> uploadLogsProvider) {
    return new LoggingAdapter_Factory(contextProvider, uploadLogsProvider);
  }

  /**
   * Builds an adapter directly from ready arguments without touching any provider.
   */
  public static LoggingAdapter newInstance(Context context, UploadLogs uploadLogs) {
    return new LoggingAdapter(context, uploadLogs);
  }
}
