/*
 * Supplies GetGroupNumbers to dagger by resolving a Schedulers and a GetProfile from its providers
 * on each get() and passing them to the GetGroupNumbers constructor via newInstance.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupNumbers_Factory implements Factory<GetGroupNumbers> {
  private final Provider<Schedulers> schedulersProvider;

  /**
   * The dependency here is another use case, GetProfile, held as a provider so it is only obtained
   * when get() runs.
   */
  private final Provider<GetProfile> getProfileProvider;

  public GetGroupNumbers_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
  }

  @Override
  public GetGroupNumbers get() {
    return newInstance(schedulersProvider.get(), getProfileProvider.get());
  }

  public static GetGroupNumbers_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GetGroupNumbers_Factory(schedulersProvider, getProfileProvider);
  }

  public static GetGroupNumbers newInstance(Schedulers schedulers, GetProfile getProfile) {
    return new GetGroupNumbers(schedulers, getProfile);
  }
}
