/*
 * Supplies SearchUiSetup to Dagger. Since it has no dependencies, create returns one shared
 * factory, and get builds a new SearchUiSetup on each call.
 */
package com.belmetix.dr_bill.ui.common;

import dagger.internal.Factory;

public final class SearchUiSetup_Factory implements Factory<SearchUiSetup> {
  @Override
  public SearchUiSetup get() {
    return newInstance();
  }

  public static SearchUiSetup_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUiSetup newInstance() {
    return new SearchUiSetup();
  }

  /**
   * The holder class delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final SearchUiSetup_Factory INSTANCE = new SearchUiSetup_Factory();
  }
}
