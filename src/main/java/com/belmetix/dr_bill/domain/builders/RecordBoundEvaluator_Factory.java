/*
 * Supplies RecordBoundEvaluator instances, which take no dependencies, through one shared factory
 * object.
 */
package com.belmetix.dr_bill.domain.builders;

import dagger.internal.Factory;

public final class RecordBoundEvaluator_Factory implements Factory<RecordBoundEvaluator> {
  @Override
  public RecordBoundEvaluator get() {
    return newInstance();
  }

  public static RecordBoundEvaluator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new RecordBoundEvaluator, even though the factory is shared.
   */
  public static RecordBoundEvaluator newInstance() {
    return new RecordBoundEvaluator();
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, so the shared
   * factory is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final RecordBoundEvaluator_Factory INSTANCE = new RecordBoundEvaluator_Factory();
  }
}
