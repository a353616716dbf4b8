/*
 * Supplies GroupMapper instances, which need no dependencies. create() hands out one shared
 * factory, while each get() still constructs a new GroupMapper.
 */
package com.belmetix.dr_bill.data.models.mappers;

import dagger.internal.Factory;

public final class GroupMapper_Factory implements Factory<GroupMapper> {
  @Override
  public GroupMapper get() {
    return newInstance();
  }

  public static GroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupMapper newInstance() {
    return new GroupMapper();
  }

  private static final class InstanceHolder {
    private static final GroupMapper_Factory INSTANCE = new GroupMapper_Factory();
  }
}
