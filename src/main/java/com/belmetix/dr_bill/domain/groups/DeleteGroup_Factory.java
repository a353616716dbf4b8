/*
 * Creates DeleteGroup for Dagger from a Schedulers provider and a Sync provider. get resolves both
 * and calls newInstance, and create builds the factory from providers.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteGroup_Factory implements Factory<DeleteGroup> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Sync> syncProvider;

  public DeleteGroup_Factory(
      Provider<Schedulers> schedulersProvider, Provider<Sync> syncProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public DeleteGroup get() {
    // Nothing is cached, so each get returns a distinct DeleteGroup built from freshly resolved
    // dependencies.
    return newInstance(schedulersProvider.get(), syncProvider.get());
  }

  public static DeleteGroup_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<Sync> syncProvider) {
    return new DeleteGroup_Factory(schedulersProvider, syncProvider);
  }

  public static DeleteGroup newInstance(Schedulers schedulers, Sync sync) {
    return new DeleteGroup(schedulers, sync);
  }
}
