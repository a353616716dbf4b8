/*
 * Supplies RejectGroupInvite to Dagger from three providers (Schedulers, ApiService and
 * GroupInviteRepository), stored at construction. get resolves all three and forwards them to
 * newInstance, which invokes the constructor in that order. create is the static route to building
 * the factory from providers, and newInstance can be used on its own when the dependencies are
 * already at hand.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectGroupInvite_Factory implements Factory<RejectGroupInvite> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  public RejectGroupInvite_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.groupInviteRepositoryProvider = groupInviteRepositoryProvider;
  }

  @Override
  public RejectGroupInvite get() {
    // Providers are asked on every call, so each result is a new RejectGroupInvite. Whether its
    // dependencies are shared is up to the providers.
    return newInstance(
        schedulersProvider.get(), apiServiceProvider.get(), groupInviteRepositoryProvider.get());
  }

  public static RejectGroupInvite_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<GroupInviteRepository> groupInviteRepositoryProvider) {
    return new RejectGroupInvite_Factory(
        schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider);
  }

  public static RejectGroupInvite newInstance(
      Schedulers schedulers, ApiService apiService, GroupInviteRepository groupInviteRepository) {
    return new RejectGroupInvite(schedulers, apiService, groupInviteRepository);
  }
}
