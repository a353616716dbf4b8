/*
 * Provides the Gson instance for Dagger by calling the gson method of a given GsonModule with a
 * ServiceLocationMapper. get reads the mapper from its provider and delegates to the static gson
 * method, which calls the module and checks the result.
 */
package com.belmetix.dr_bill.data.api;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.models.mappers.ServiceLocationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<ServiceLocationMapper> serviceLocationMapperProvider;

  public GsonModule_GsonFactory(GsonModule module,
      Provider<ServiceLocationMapper> serviceLocationMapperProvider) {
    this.module = module;
    this.serviceLocationMapperProvider = serviceLocationMapperProvider;
  }

  @Override
  public Gson get() {
    return gson(module, serviceLocationMapperProvider.get());
  }

  public static GsonModule_GsonFactory create(GsonModule module,
      Provider<ServiceLocationMapper> serviceLocationMapperProvider) {
    return new GsonModule_GsonFactory(module, serviceLocationMapperProvider);
  }

  public static Gson gson(GsonModule instance, ServiceLocationMapper serviceLocationMapper) {
    // Dagger's checkNotNullFromProvides throws if the module's gson method returns null, so a null
    // Gson never reaches anything that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.gson(serviceLocationMapper));
  }
}
