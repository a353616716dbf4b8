/*
 * Supplies GetClaimDefaults instances by resolving a GetLatestRecord and a GetProfile from their
 * providers on each get call and passing them to the constructor through newInstance.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.domain.GetProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClaimDefaults_Factory implements Factory<GetClaimDefaults> {
  private final Provider<GetLatestRecord> getLatestRecordProvider;

  private final Provider<GetProfile> getProfileProvider;

  public GetClaimDefaults_Factory(Provider<GetLatestRecord> getLatestRecordProvider,
      Provider<GetProfile> getProfileProvider) {
    this.getLatestRecordProvider = getLatestRecordProvider;
    this.getProfileProvider = getProfileProvider;
  }

  @Override
  public GetClaimDefaults get() {
    // The latest-record lookup is resolved before the profile, and both come from the providers
    // again for every new GetClaimDefaults.
    return newInstance(getLatestRecordProvider.get(), getProfileProvider.get());
  }

  public static GetClaimDefaults_Factory create(
      Provider<GetLatestRecord> getLatestRecordProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GetClaimDefaults_Factory(getLatestRecordProvider, getProfileProvider);
  }

  public static GetClaimDefaults newInstance(GetLatestRecord getLatestRecord,
      GetProfile getProfile) {
    return new GetClaimDefaults(getLatestRecord, getProfile);
  }
}
