/*
 * Supplies AgreementsService instances wired with Schedulers and an ApiService. The constructor
 * keeps both providers, and get() resolves them in that order and passes them to newInstance.
 * create() and newInstance() are static shortcuts for building the factory or the service.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class AgreementsService_Factory implements Factory<AgreementsService> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AgreementsService_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A new AgreementsService is constructed on every call, and nothing is cached here.
   */
  @Override public AgreementsService get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static AgreementsService_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AgreementsService_Factory(schedulersProvider, apiServiceProvider);
  }

  public static AgreementsService newInstance(Schedulers schedulers, ApiService apiService) {
    return new AgreementsService(schedulers, apiService);
  }
}
