/*
 * Adapts RootModule's googleApiAvailability() method into a Dagger Factory. get() delegates to the
 * static helper, which calls the module and rejects a null result.
 */
package com.belmetix.dr_bill.background.root;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_GoogleApiAvailabilityFactory
    implements Factory<GoogleApiAvailability> {
  private final RootModule module;

  public RootModule_GoogleApiAvailabilityFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return googleApiAvailability(module);
  }

  public static RootModule_GoogleApiAvailabilityFactory create(RootModule module) {
    return new RootModule_GoogleApiAvailabilityFactory(module);
  }

  public static GoogleApiAvailability googleApiAvailability(RootModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.googleApiAvailability());
  }
}
