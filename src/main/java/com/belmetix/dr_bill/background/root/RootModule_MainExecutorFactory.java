/*
 * Exposes RootModule.mainExecutor(Context) as a Dagger Factory for Executor. Each get() resolves
 * the Context and passes it, with the stored module, to the static helper.
 */
package com.belmetix.dr_bill.background.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RootModule_MainExecutorFactory implements Factory<Executor> {
  private final RootModule module;

  private final Provider<Context> contextProvider;

  public RootModule_MainExecutorFactory(
      RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Executor get() {
    // The Context is fetched again on every call, and whether the same Executor comes back is up
    // to the module.
    return mainExecutor(module, contextProvider.get());
  }

  public static RootModule_MainExecutorFactory create(
      RootModule module,
      Provider<Context> contextProvider) {
    return new RootModule_MainExecutorFactory(module, contextProvider);
  }

  public static Executor mainExecutor(RootModule instance, Context context) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mainExecutor(context));
  }
}
