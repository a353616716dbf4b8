/*
 * Supplies GetCallInfo objects wired with Schedulers and a GetFeeModifiers use case. get() pulls
 * one value from each stored provider and builds the object through newInstance, and create() and
 * newInstance() are static routes to the factory and to the object.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetCallInfo_Factory implements Factory<GetCallInfo> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetFeeModifiers> getFeeModifiersProvider;

  public GetCallInfo_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<GetFeeModifiers> getFeeModifiersProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getFeeModifiersProvider = getFeeModifiersProvider;
  }

  /**
   * GetFeeModifiers is obtained on each call, so building GetCallInfo also triggers whatever work
   * its provider does to supply one.
   */
  @Override public GetCallInfo get() {
    return newInstance(schedulersProvider.get(), getFeeModifiersProvider.get());
  }

  public static GetCallInfo_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<GetFeeModifiers> getFeeModifiersProvider) {
    return new GetCallInfo_Factory(schedulersProvider, getFeeModifiersProvider);
  }

  public static GetCallInfo newInstance(Schedulers schedulers, GetFeeModifiers getFeeModifiers) {
    return new GetCallInfo(schedulers, getFeeModifiers);
  }
}
