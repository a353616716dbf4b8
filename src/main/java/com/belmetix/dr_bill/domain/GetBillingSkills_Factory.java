/*
 * Builds GetBillingSkills objects that depend on Schedulers and the GetProfile use case. Both come
 * from providers that are called only inside get(), and their results go through newInstance to
 * the constructor.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetBillingSkills_Factory implements Factory<GetBillingSkills> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  public GetBillingSkills_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * Resolving GetProfile here means each new GetBillingSkills receives whatever GetProfile its
   * provider yields at that moment.
   */
  @Override public GetBillingSkills get() {
    return newInstance(schedulersProvider.get(), getProfileProvider.get());
  }

  public static GetBillingSkills_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GetBillingSkills_Factory(schedulersProvider, getProfileProvider);
  }

  public static GetBillingSkills newInstance(Schedulers schedulers, GetProfile getProfile) {
    return new GetBillingSkills(schedulers, getProfile);
  }
}
