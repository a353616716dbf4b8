/*
 * Supplies AcceptGroupInvite instances to Dagger by reading a Schedulers, an ApiService, a
 * GroupInviteRepository and a GroupMapper from their providers on each get call and passing them
 * to the constructor. The providers are stored once in the constructor. create wraps given
 * providers in a new factory, and newInstance builds the use case directly when the four
 * dependencies are already resolved.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;
import com.belmetix.dr_bill.data.models.mappers.GroupMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptGroupInvite_Factory implements Factory<AcceptGroupInvite> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  public AcceptGroupInvite_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider,
      Provider<GroupMapper> groupMapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.groupInviteRepositoryProvider = groupInviteRepositoryProvider;
    this.groupMapperProvider = groupMapperProvider;
  }

  @Override
  public AcceptGroupInvite get() {
    // Each call asks every provider again and builds a new AcceptGroupInvite. Whether the
    // dependencies are shared or fresh depends only on what the providers return, since this
    // factory caches nothing.
    return newInstance(
        schedulersProvider.get(),
        apiServiceProvider.get(),
        groupInviteRepositoryProvider.get(),
        groupMapperProvider.get());
  }

  public static AcceptGroupInvite_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new AcceptGroupInvite_Factory(schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider, groupMapperProvider);
  }

  /**
   * Arguments are forwarded in the constructor's order: schedulers, api service, repository,
   * mapper.
   */
  public static AcceptGroupInvite newInstance(Schedulers schedulers, ApiService apiService,
      GroupInviteRepository groupInviteRepository, GroupMapper groupMapper) {
    return new AcceptGroupInvite(schedulers, apiService, groupInviteRepository, groupMapper);
  }
}
