/*
 * Builds GoSecureAccountCompletePresenter instances for Dagger. get resolves a GetLatestRecord
 * from its provider on every call and passes it to newInstance, which runs the presenter
 * constructor. create and newInstance are static entry points, one for wiring with a provider and
 * one for constructing with a dependency already in hand.
 */
package com.belmetix.dr_bill.ui.gosecurelogin;

import com.belmetix.dr_bill.domain.claims.GetLatestRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecureAccountCompletePresenter_Factory implements Factory<GoSecureAccountCompletePresenter> {
  private final Provider<GetLatestRecord> getLatestRecordProvider;

  public GoSecureAccountCompletePresenter_Factory(
      Provider<GetLatestRecord> getLatestRecordProvider) {
    this.getLatestRecordProvider = getLatestRecordProvider;
  }

  @Override
  public GoSecureAccountCompletePresenter get() {
    return newInstance(getLatestRecordProvider.get());
  }

  public static GoSecureAccountCompletePresenter_Factory create(
      Provider<GetLatestRecord> getLatestRecordProvider) {
    return new GoSecureAccountCompletePresenter_Factory(getLatestRecordProvider);
  }

  public static GoSecureAccountCompletePresenter newInstance(GetLatestRecord getLatestRecord) {
    return new GoSecureAccountCompletePresenter(getLatestRecord);
  }
}
