/*
 * Creates the Retrofit instance by resolving an OkHttpClient, Gson, Schedulers and AppEnvironment
 * from providers and passing them to ApplicationModule.retrofit(). Nothing is resolved at
 * construction; get() queries all four providers on each call, in argument order, so the client
 * and its own dependencies are requested again per call unless the providers themselves reuse
 * instances.
 */
package com.belmetix.dr_bill.common.di;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  /**
   * Kept as Providers so the client, and everything the client needs, is only built when get() is
   * called.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public ApplicationModule_RetrofitFactory(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.schedulersProvider = schedulersProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, clientProvider.get(), gsonProvider.get(), schedulersProvider.get(), appEnvironmentProvider.get());
  }

  public static ApplicationModule_RetrofitFactory create(ApplicationModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new ApplicationModule_RetrofitFactory(module, clientProvider, gsonProvider, schedulersProvider, appEnvironmentProvider);
  }

  /**
   * Static entry point for callers that already hold the four values; a null Retrofit from the
   * module raises NullPointerException.
   */
  public static Retrofit retrofit(ApplicationModule instance, OkHttpClient client, Gson gson,
      Schedulers schedulers, AppEnvironment appEnv) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(client, gson, schedulers, appEnv));
  }
}
