/*
 * Supplies GetHelpContent to dagger. Each get() takes a Schedulers and an ApiService from the
 * stored providers and passes them, in that order, to newInstance, which calls the GetHelpContent
 * constructor.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHelpContent_Factory implements Factory<GetHelpContent> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetHelpContent_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Values from the providers are passed on without any null check, and a new GetHelpContent is
   * built on every call.
   */
  @Override
  public GetHelpContent get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static GetHelpContent_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GetHelpContent_Factory(schedulersProvider, apiServiceProvider);
  }

  public static GetHelpContent newInstance(Schedulers schedulers, ApiService apiService) {
    return new GetHelpContent(schedulers, apiService);
  }
}
