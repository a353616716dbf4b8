/*
 * Keeps one shared factory in InstanceHolder, returned by create(), and builds a new Schedulers
 * from its no-argument constructor on each get().
 */
package com.belmetix.dr_bill.common;

import dagger.internal.Factory;

public final class Schedulers_Factory implements Factory<Schedulers> {
  @Override
  public Schedulers get() {
    return newInstance();
  }

  public static Schedulers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Schedulers newInstance() {
    return new Schedulers();
  }

  private static final class InstanceHolder {
    private static final Schedulers_Factory INSTANCE = new Schedulers_Factory();
  }
}
