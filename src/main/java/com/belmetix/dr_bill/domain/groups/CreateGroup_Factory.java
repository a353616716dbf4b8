/*
 * Supplies CreateGroup to Dagger from Schedulers, Sync and Analytics providers stored at
 * construction. get resolves all three and forwards them to newInstance, which calls the
 * constructor directly. create is the static entry for building the factory itself.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroup_Factory implements Factory<CreateGroup> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<Analytics> analyticsProvider;

  public CreateGroup_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateGroup get() {
    // A new CreateGroup is built on every call. Any sharing of dependencies comes only from the
    // providers, since this factory caches nothing.
    return newInstance(
        schedulersProvider.get(), syncProvider.get(), analyticsProvider.get());
  }

  public static CreateGroup_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider) {
    return new CreateGroup_Factory(schedulersProvider, syncProvider, analyticsProvider);
  }

  public static CreateGroup newInstance(Schedulers schedulers, Sync sync, Analytics analytics) {
    return new CreateGroup(schedulers, sync, analytics);
  }
}
