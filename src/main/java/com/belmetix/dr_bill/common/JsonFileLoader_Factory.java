/*
 * Hands out one shared factory from InstanceHolder through create(), while each get() builds a new
 * JsonFileLoader with its no-argument constructor.
 */
package com.belmetix.dr_bill.common;

import dagger.internal.Factory;

public final class JsonFileLoader_Factory implements Factory<JsonFileLoader> {
  @Override
  public JsonFileLoader get() {
    return newInstance();
  }

  public static JsonFileLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonFileLoader newInstance() {
    return new JsonFileLoader();
  }

  private static final class InstanceHolder {
    private static final JsonFileLoader_Factory INSTANCE = new JsonFileLoader_Factory();
  }
}
