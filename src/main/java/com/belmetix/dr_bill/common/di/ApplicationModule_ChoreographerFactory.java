/*
 * Hands out the Choreographer from ApplicationModule through Factory.get(), which delegates to the
 * static choreographer() helper and calls the module every time.
 */
package com.belmetix.dr_bill.common.di;

import android.view.Choreographer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ChoreographerFactory
    implements Factory<Choreographer> {
  private final ApplicationModule module;

  public ApplicationModule_ChoreographerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Choreographer get() {
    return choreographer(module);
  }

  public static ApplicationModule_ChoreographerFactory create(ApplicationModule module) {
    return new ApplicationModule_ChoreographerFactory(module);
  }

  /**
   * A null Choreographer from the module is reported as NullPointerException at injection.
   */
  public static Choreographer choreographer(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.choreographer());
  }
}
