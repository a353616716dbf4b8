package com.belmetix.dr_bill.ui.common;

import dagger.internal.Factory;

/**
 * Supplies MoneyFormatter to Dagger. Since it has no dependencies, create hands out one shared
 * factory, while get returns a new MoneyFormatter on each call.
 */
public final class MoneyFormatter_Factory implements Factory<MoneyFormatter> {
  @Override
  public MoneyFormatter get() {
    return newInstance();
  }

  public static MoneyFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneyFormatter newInstance() {
    return new MoneyFormatter();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final MoneyFormatter_Factory INSTANCE = new MoneyFormatter_Factory();
  }
}
