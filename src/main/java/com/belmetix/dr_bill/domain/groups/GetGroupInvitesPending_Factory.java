/*
 * Creates GetGroupInvitesPending for Dagger from a Schedulers provider and a GroupInviteRepository
 * provider. The constructor stores both, and get resolves them on each call and passes them to
 * newInstance, which runs the constructor. create is the static way to build this factory from
 * providers.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupInvitesPending_Factory implements Factory<GetGroupInvitesPending> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  public GetGroupInvitesPending_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupInviteRepositoryProvider = groupInviteRepositoryProvider;
  }

  @Override
  public GetGroupInvitesPending get() {
    // Arguments follow the constructor's order: schedulers first, then repository. Nothing is
    // cached between calls.
    return newInstance(schedulersProvider.get(), groupInviteRepositoryProvider.get());
  }

  public static GetGroupInvitesPending_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider) {
    return new GetGroupInvitesPending_Factory(schedulersProvider, groupInviteRepositoryProvider);
  }

  public static GetGroupInvitesPending newInstance(
      Schedulers schedulers, GroupInviteRepository groupInviteRepository) {
    return new GetGroupInvitesPending(schedulers, groupInviteRepository);
  }
}
