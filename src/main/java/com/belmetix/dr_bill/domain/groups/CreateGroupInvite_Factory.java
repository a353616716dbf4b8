/*
 * Produces CreateGroupInvite for Dagger by reading a Schedulers provider and an ApiService
 * provider on each get and passing both to the constructor. create wraps given providers, and
 * newInstance builds directly from resolved values.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupInvite_Factory implements Factory<CreateGroupInvite> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CreateGroupInvite_Factory(
      Provider<Schedulers> schedulersProvider, Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreateGroupInvite get() {
    // Providers are queried on every call, so the factory holds no instance and returns a new
    // CreateGroupInvite each time.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static CreateGroupInvite_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<ApiService> apiServiceProvider) {
    return new CreateGroupInvite_Factory(schedulersProvider, apiServiceProvider);
  }

  public static CreateGroupInvite newInstance(Schedulers schedulers, ApiService apiService) {
    return new CreateGroupInvite(schedulers, apiService);
  }
}
