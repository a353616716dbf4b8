/*
 * Creates DeleteEntity instances that depend on Schedulers and an ApiService. The providers are
 * stored at construction, resolved on each get(), and forwarded to newInstance, which can also be
 * called directly when both dependencies are already at hand.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class DeleteEntity_Factory implements Factory<DeleteEntity> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteEntity_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Returns a fresh DeleteEntity on each call rather than a cached one, after asking both
   * providers for their current values.
   */
  @Override public DeleteEntity get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static DeleteEntity_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DeleteEntity_Factory(schedulersProvider, apiServiceProvider);
  }

  public static DeleteEntity newInstance(Schedulers schedulers, ApiService apiService) {
    return new DeleteEntity(schedulers, apiService);
  }
}
