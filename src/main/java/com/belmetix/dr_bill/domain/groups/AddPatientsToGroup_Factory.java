/*
 * Builds AddPatientsToGroup for Dagger from three providers (Schedulers, Sync and Analytics),
 * which are captured in the constructor and read on every get. create returns a factory over the
 * given providers, and newInstance constructs the use case directly from values that are already
 * resolved.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPatientsToGroup_Factory implements Factory<AddPatientsToGroup> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddPatientsToGroup_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddPatientsToGroup get() {
    // Each call resolves all three providers anew and passes them in constructor order:
    // schedulers, sync, analytics. Nothing is kept between calls.
    return newInstance(
        schedulersProvider.get(), syncProvider.get(), analyticsProvider.get());
  }

  public static AddPatientsToGroup_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddPatientsToGroup_Factory(schedulersProvider, syncProvider, analyticsProvider);
  }

  public static AddPatientsToGroup newInstance(
      Schedulers schedulers, Sync sync, Analytics analytics) {
    return new AddPatientsToGroup(schedulers, sync, analytics);
  }
}
