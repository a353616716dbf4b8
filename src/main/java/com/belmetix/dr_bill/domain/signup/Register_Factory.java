/*
 * Supplies Register objects to Dagger the same way the sign-up specialities factory does: two
 * providers are stored at construction, resolved in order on each get, and passed to the Register
 * constructor by newInstance.
 */
package com.belmetix.dr_bill.domain.signup;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Register_Factory implements Factory<Register> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public Register_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Register get() {
    // Java evaluates arguments left to right, so the Schedulers provider runs before the
    // ApiService provider; if either one throws, no Register is built.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static Register_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    return new Register_Factory(schedulersProvider, apiServiceProvider);
  }

  public static Register newInstance(Schedulers schedulers, ApiService apiService) {
    return new Register(schedulers, apiService);
  }
}
