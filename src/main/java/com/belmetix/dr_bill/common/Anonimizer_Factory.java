/*
 * Provides Anonimizer instances from a no-argument constructor. create() returns one shared
 * factory, while get() still builds a new Anonimizer on every call.
 */
package com.belmetix.dr_bill.common;

import dagger.internal.Factory;

public final class Anonimizer_Factory implements Factory<Anonimizer> {
  @Override
  public Anonimizer get() {
    return newInstance();
  }

  public static Anonimizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Anonimizer newInstance() {
    return new Anonimizer();
  }

  private static final class InstanceHolder {
    private static final Anonimizer_Factory INSTANCE = new Anonimizer_Factory();
  }
}
