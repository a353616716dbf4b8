/*
 * Dagger factory for FileLoggingTree, which depends only on a LoggingFile. get resolves the
 * provider and passes the file to newInstance.
 */
package com.belmetix.dr_bill.common.logging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoggingTree_Factory implements Factory<FileLoggingTree> {
  private final Provider<LoggingFile> loggingFileProvider;

  public FileLoggingTree_Factory(Provider<LoggingFile> loggingFileProvider) {
    this.loggingFileProvider = loggingFileProvider;
  }

  @Override
  public FileLoggingTree get() {
    // The factory keeps no instance, so every call builds a new tree around whatever LoggingFile
    // the provider returns.
    return newInstance(loggingFileProvider.get());
  }

  public static FileLoggingTree_Factory create(Provider<LoggingFile> loggingFileProvider) {
    return new FileLoggingTree_Factory(loggingFileProvider);
  }

  public static FileLoggingTree newInstance(LoggingFile loggingFile) {
    return new FileLoggingTree(loggingFile);
  }
}
