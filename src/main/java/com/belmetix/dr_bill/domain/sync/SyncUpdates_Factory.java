package com.belmetix.dr_bill.domain.sync;

import dagger.internal.Factory;

public final class SyncUpdates_Factory implements Factory<SyncUpdates> {
  @Override
  public SyncUpdates get() {
    return newInstance();
  }

  /**
   * Always returns the same shared factory. Each get() on it still builds a new SyncUpdates.
   */
  public static SyncUpdates_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncUpdates newInstance() {
    return new SyncUpdates();
  }

  /**
   * Holder object to achieve lazy thread-safe initialization
   * of the {@link SyncUpdates_Factory} instance.
   */
  private static final class InstanceHolder {
    private final static SyncUpdates_Factory INSTANCE = new SyncUpdates_Factory();
  }
}
