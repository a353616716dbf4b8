/*
 * Supplies MenuReadyCaller to Dagger. Since it has no dependencies, create returns one shared
 * factory, while get builds a new MenuReadyCaller on each call.
 */
package com.belmetix.dr_bill.ui.common;

import dagger.internal.Factory;

public final class MenuReadyCaller_Factory implements Factory<MenuReadyCaller> {
  @Override
  public MenuReadyCaller get() {
    return newInstance();
  }

  public static MenuReadyCaller_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuReadyCaller newInstance() {
    return new MenuReadyCaller();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final MenuReadyCaller_Factory INSTANCE = new MenuReadyCaller_Factory();
  }
}
