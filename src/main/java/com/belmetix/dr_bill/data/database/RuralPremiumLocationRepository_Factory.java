/*
 * Builds RuralPremiumLocationRepository objects from a JsonFileLoader and a Gson instance. The
 * factory stores a provider for each, and get() asks both providers for a value at call time, so
 * the repository receives whatever the providers supply then. Because it holds providers, create()
 * makes a new factory per call instead of sharing one.
 */
package com.belmetix.dr_bill.data.database;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.JsonFileLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuralPremiumLocationRepository_Factory implements Factory<RuralPremiumLocationRepository> {
  private final Provider<JsonFileLoader> jsonFileLoaderProvider;

  private final Provider<Gson> gsonProvider;

  public RuralPremiumLocationRepository_Factory(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    this.jsonFileLoaderProvider = jsonFileLoaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RuralPremiumLocationRepository get() {
    // JsonFileLoader is passed first and Gson second, matching the repository constructor.
    return new RuralPremiumLocationRepository(jsonFileLoaderProvider.get(), gsonProvider.get());
  }

  public static RuralPremiumLocationRepository_Factory create(Provider<JsonFileLoader> jsonFileLoaderProvider, Provider<Gson> gsonProvider) {
    return new RuralPremiumLocationRepository_Factory(jsonFileLoaderProvider, gsonProvider);
  }

  /** Proxies {@link RuralPremiumLocationRepository#RuralPremiumLocationRepository(JsonFileLoader, Gson)}. */
  public static RuralPremiumLocationRepository newInstance(JsonFileLoader jsonFileLoader, Gson gson) {
    return new RuralPremiumLocationRepository(jsonFileLoader, gson);
  }
}
