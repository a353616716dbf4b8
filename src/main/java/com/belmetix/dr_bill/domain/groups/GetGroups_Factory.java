/*
 * Builds GetGroups for Dagger from a Schedulers provider and a GroupRepository provider kept since
 * construction. get resolves both and passes them to newInstance, which calls the constructor, and
 * create builds the factory from providers.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroups_Factory implements Factory<GetGroups> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public GetGroups_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GetGroups get() {
    // Each call resolves the providers again and constructs a new GetGroups. The factory holds no
    // instance between calls.
    return newInstance(schedulersProvider.get(), groupRepositoryProvider.get());
  }

  public static GetGroups_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GetGroups_Factory(schedulersProvider, groupRepositoryProvider);
  }

  public static GetGroups newInstance(Schedulers schedulers, GroupRepository groupRepository) {
    return new GetGroups(schedulers, groupRepository);
  }
}
