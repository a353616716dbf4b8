/*
 * Provides GroupRepository objects through one shared factory, since the repository takes no
 * constructor arguments.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  @Override
  public GroupRepository get() {
    // Nothing is cached; each call returns a new repository.
    return new GroupRepository();
  }

  public static GroupRepository_Factory create() {
    // Reuses the singleton held by InstanceHolder rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link GroupRepository#GroupRepository()}. */
  public static GroupRepository newInstance() {
    return new GroupRepository();
  }

  private static final class InstanceHolder {
    private static final GroupRepository_Factory INSTANCE = new GroupRepository_Factory();
  }
}
