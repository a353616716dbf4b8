/*
 * Creates GetBusinessArrangements objects from Schedulers and a GetProfile use case. The stored
 * providers are resolved on each get() call, and their values are forwarded positionally through
 * newInstance to the GetBusinessArrangements constructor.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetBusinessArrangements_Factory implements Factory<GetBusinessArrangements> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  public GetBusinessArrangements_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * No instance is cached, so two calls give two separate GetBusinessArrangements objects, even if
   * their GetProfile dependency is the same.
   */
  @Override public GetBusinessArrangements get() {
    return newInstance(schedulersProvider.get(), getProfileProvider.get());
  }

  public static GetBusinessArrangements_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GetBusinessArrangements_Factory(schedulersProvider, getProfileProvider);
  }

  public static GetBusinessArrangements newInstance(Schedulers schedulers, GetProfile getProfile) {
    return new GetBusinessArrangements(schedulers, getProfile);
  }
}
