/*
 * Builds GetSignUpSpecialities objects for Dagger from a Schedulers provider and an ApiService
 * provider. The static create method wraps both providers, and each get call takes one value from
 * each and passes them to newInstance, which calls the constructor.
 */
package com.belmetix.dr_bill.domain.signup;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSignUpSpecialities_Factory implements Factory<GetSignUpSpecialities> {
  /**
   * Both providers are asked again on every get call. Whether two GetSignUpSpecialities objects
   * share a Schedulers or ApiService therefore depends on how those providers are bound.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetSignUpSpecialities_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetSignUpSpecialities get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static GetSignUpSpecialities_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GetSignUpSpecialities_Factory(schedulersProvider, apiServiceProvider);
  }

  public static GetSignUpSpecialities newInstance(Schedulers schedulers, ApiService apiService) {
    return new GetSignUpSpecialities(schedulers, apiService);
  }
}
