package com.belmetix.dr_bill.data.database;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.JsonFileLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds JsonFileLoader and Gson providers without resolving them. Nothing is loaded or parsed when
 * the factory is created.
 */
public final class AreaOfInjuryRepository_Factory implements Factory<AreaOfInjuryRepository> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<Gson> gsonProvider;

  public AreaOfInjuryRepository_Factory(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AreaOfInjuryRepository get() {
    // Resolves the loader, then Gson, on each call and returns a new repository every time.
    // Sharing of either depends on its provider.
    return new AreaOfInjuryRepository(jsonFileLoaderProvider.get(), gsonProvider.get());
  }

  public static AreaOfInjuryRepository_Factory create(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    return new AreaOfInjuryRepository_Factory(jsonFileLoaderProvider, gsonProvider);
  }

  /** Proxies {@link AreaOfInjuryRepository#AreaOfInjuryRepository(JsonFileLoader, Gson)}. */
  public static AreaOfInjuryRepository newInstance(JsonFileLoader jsonFileLoader, Gson gson) {
    return new AreaOfInjuryRepository(jsonFileLoader, gson);
  }
}
