/*
 * Supplies GroupInviteRepository objects from a stateless factory, which is shared as a single
 * lazily initialized instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class GroupInviteRepository_Factory implements Factory<GroupInviteRepository> {
  @Override
  public GroupInviteRepository get() {
    // Builds a new repository on each call.
    return new GroupInviteRepository();
  }

  public static GroupInviteRepository_Factory create() {
    // Returns the same factory each time; the holder class defers its creation until first use.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link GroupInviteRepository#GroupInviteRepository()}. */
  public static GroupInviteRepository newInstance() {
    return new GroupInviteRepository();
  }

  private static final class InstanceHolder {
    private static final GroupInviteRepository_Factory INSTANCE = new GroupInviteRepository_Factory();
  }
}
