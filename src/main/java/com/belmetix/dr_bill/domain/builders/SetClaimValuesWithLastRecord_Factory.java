/*
 * Supplies SetClaimValuesWithLastRecord instances by resolving a GetLatestRecord provider on every
 * get call and passing the result to the constructor through newInstance.
 */
package com.belmetix.dr_bill.domain.builders;

import com.belmetix.dr_bill.domain.claims.GetLatestRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetClaimValuesWithLastRecord_Factory implements Factory<SetClaimValuesWithLastRecord> {
  private final Provider<GetLatestRecord> getLatestRecordProvider;

  public SetClaimValuesWithLastRecord_Factory(
      Provider<GetLatestRecord> getLatestRecordProvider) {
    this.getLatestRecordProvider = getLatestRecordProvider;
  }

  @Override
  public SetClaimValuesWithLastRecord get() {
    // A new SetClaimValuesWithLastRecord is built on each call; the provider's binding decides
    // whether the GetLatestRecord behind it is shared or fresh.
    return newInstance(getLatestRecordProvider.get());
  }

  public static SetClaimValuesWithLastRecord_Factory create(
      Provider<GetLatestRecord> getLatestRecordProvider) {
    return new SetClaimValuesWithLastRecord_Factory(getLatestRecordProvider);
  }

  public static SetClaimValuesWithLastRecord newInstance(GetLatestRecord getLatestRecord) {
    return new SetClaimValuesWithLastRecord(getLatestRecord);
  }
}
