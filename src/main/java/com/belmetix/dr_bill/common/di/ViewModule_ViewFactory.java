/*
 * Supplies the View held by a ViewModule through the Factory interface; get() calls the static
 * view() helper, which asks the module each time.
 */
package com.belmetix.dr_bill.common.di;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ViewFactory implements Factory<View> {
  private final ViewModule module;

  public ViewModule_ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return view(module);
  }

  public static ViewModule_ViewFactory create(ViewModule module) {
    return new ViewModule_ViewFactory(module);
  }

  /**
   * A null view raises NullPointerException.
   */
  public static View view(ViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.view());
  }
}
