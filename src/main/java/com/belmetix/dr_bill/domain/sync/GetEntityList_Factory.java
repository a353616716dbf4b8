/*
 * Supplies GetEntityList objects, which take no dependencies; one shared factory serves every
 * caller, while get builds a new GetEntityList each time.
 */
package com.belmetix.dr_bill.domain.sync;

import dagger.internal.Factory;

public final class GetEntityList_Factory implements Factory<GetEntityList> {
  @Override
  public GetEntityList get() {
    return newInstance();
  }

  public static GetEntityList_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetEntityList newInstance() {
    return new GetEntityList();
  }

  /**
   * Holds the shared factory. The JVM creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final GetEntityList_Factory INSTANCE = new GetEntityList_Factory();
  }
}
