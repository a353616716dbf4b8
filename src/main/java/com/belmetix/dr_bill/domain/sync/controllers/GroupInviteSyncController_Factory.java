/*
 * Supplies group invite sync controllers to a Dagger graph from providers for the API service, a
 * Gson instance and the group invite repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInviteSyncController_Factory implements Factory<GroupInviteSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<GroupInviteRepository> repositoryProvider;

  public GroupInviteSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<GroupInviteRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Queries the three providers in argument order only when a controller is requested, and returns
   * a new one each time.
   */
  @Override
  public GroupInviteSyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry that stores the providers unchanged; nothing is resolved or validated until
   * get().
   */
  public static GroupInviteSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<GroupInviteRepository> repositoryProvider) {
    return new GroupInviteSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  /**
   * Lets callers construct the controller directly from supplied objects.
   */
  public static GroupInviteSyncController newInstance(ApiService apiService, Gson gson,
      GroupInviteRepository repository) {
    return new GroupInviteSyncController(apiService, gson, repository);
  }
}
