/*
 * Supplies GetPayeeNumbers to dagger. get() pulls a Schedulers and a GetProfile from its providers
 * and passes them to the GetPayeeNumbers constructor through newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPayeeNumbers_Factory implements Factory<GetPayeeNumbers> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  public GetPayeeNumbers_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * Each call asks both providers again and returns a new GetPayeeNumbers. Whether the Schedulers
   * or GetProfile is reused depends on how those providers are bound.
   */
  @Override
  public GetPayeeNumbers get() {
    return newInstance(schedulersProvider.get(), getProfileProvider.get());
  }

  public static GetPayeeNumbers_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GetPayeeNumbers_Factory(schedulersProvider, getProfileProvider);
  }

  public static GetPayeeNumbers newInstance(Schedulers schedulers, GetProfile getProfile) {
    return new GetPayeeNumbers(schedulers, getProfile);
  }
}
