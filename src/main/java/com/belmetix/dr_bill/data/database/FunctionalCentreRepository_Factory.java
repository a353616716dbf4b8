/*
 * Supplies FunctionalCentreRepository objects built from a JsonFileLoader and a Gson instance.
 * Each dependency sits behind a Provider that is read on every get() call, so each call builds a
 * new repository. create() returns a fresh factory around the given providers, and newInstance()
 * takes the resolved values directly.
 */
package com.belmetix.dr_bill.data.database;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.JsonFileLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionalCentreRepository_Factory implements Factory<FunctionalCentreRepository> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<Gson> gsonProvider;

  public FunctionalCentreRepository_Factory(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FunctionalCentreRepository get() {
    // The argument order is loader, then Gson, as the constructor declares.
    return new FunctionalCentreRepository(jsonFileLoaderProvider.get(), gsonProvider.get());
  }

  public static FunctionalCentreRepository_Factory create(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    return new FunctionalCentreRepository_Factory(jsonFileLoaderProvider, gsonProvider);
  }

  /** Proxies {@link FunctionalCentreRepository#FunctionalCentreRepository(JsonFileLoader, Gson)}. */
  public static FunctionalCentreRepository newInstance(JsonFileLoader jsonFileLoader, Gson gson) {
    return new FunctionalCentreRepository(jsonFileLoader, gson);
  }
}
