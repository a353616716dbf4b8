/*
 * Builds the ApiService from a Retrofit instance: get() first pulls Retrofit from its provider,
 * then passes it to the module's apiService(), so the Retrofit binding is resolved again on every
 * request.
 */
package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than a Retrofit so the dependency is only resolved when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return apiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if apiService() returns null for the given Retrofit.
   */
  public static ApiService apiService(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.apiService(retrofit));
  }
}
