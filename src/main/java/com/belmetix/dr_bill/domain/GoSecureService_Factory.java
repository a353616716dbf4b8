/*
 * Supplies GoSecureService to dagger from four providers: Schedulers, ApiService, the
 * GetActiveProvince use case and GoSecurePreferences. Each get() resolves them left to right and
 * passes them through newInstance to the GoSecureService constructor. create() wraps the
 * providers, and newInstance() builds from values already in hand.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences;
import com.belmetix.dr_bill.domain.settings.GetActiveProvince;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecureService_Factory implements Factory<GoSecureService> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * GetActiveProvince comes from the settings package and is held as a provider like the others,
   * so it is resolved only when get() runs.
   */
  private final Provider<GetActiveProvince> getActiveProvinceProvider;

  private final Provider<GoSecurePreferences> goSecurePreferencesProvider;

  public GoSecureService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider,
      Provider<GoSecurePreferences> goSecurePreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.getActiveProvinceProvider = getActiveProvinceProvider;
    this.goSecurePreferencesProvider = goSecurePreferencesProvider;
  }

  /**
   * Providers are called in argument order. For example, an exception from the ApiService provider
   * stops construction before GetActiveProvince or GoSecurePreferences is requested.
   */
  @Override
  public GoSecureService get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(), getActiveProvinceProvider.get(), goSecurePreferencesProvider.get());
  }

  public static GoSecureService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GetActiveProvince> getActiveProvinceProvider,
      Provider<GoSecurePreferences> goSecurePreferencesProvider) {
    return new GoSecureService_Factory(schedulersProvider, apiServiceProvider, getActiveProvinceProvider, goSecurePreferencesProvider);
  }

  public static GoSecureService newInstance(Schedulers schedulers, ApiService apiService,
      GetActiveProvince getActiveProvince, GoSecurePreferences goSecurePreferences) {
    return new GoSecureService(schedulers, apiService, getActiveProvince, goSecurePreferences);
  }
}
