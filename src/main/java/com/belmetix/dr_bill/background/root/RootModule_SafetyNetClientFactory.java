/*
 * Turns RootModule.safetyNetClient(Context) into a Dagger Factory. get() resolves the Context and
 * calls the module through the static safetyNetClient helper, which requires a non-null result.
 */
package com.belmetix.dr_bill.background.root;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootModule_SafetyNetClientFactory implements Factory<SafetyNetClient> {
  private final RootModule module;

  private final Provider<Context> contextProvider;

  public RootModule_SafetyNetClientFactory(
      RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyNetClient get() {
    // Nothing is cached here; each get() asks the module again, so whether repeated calls return
    // distinct clients depends on the module.
    return safetyNetClient(module, contextProvider.get());
  }

  public static RootModule_SafetyNetClientFactory create(
      RootModule module,
      Provider<Context> contextProvider) {
    return new RootModule_SafetyNetClientFactory(module, contextProvider);
  }

  public static SafetyNetClient safetyNetClient(RootModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.safetyNetClient(context));
  }
}
