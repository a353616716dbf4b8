/*
 * Supplies group sync controllers to a Dagger graph; the API service is the only dependency.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSyncController_Factory implements Factory<GroupSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  public GroupSyncController_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Resolves the API service provider on each call and constructs a new controller around it.
   */
  @Override
  public GroupSyncController get() {
    return newInstance(apiServiceProvider.get());
  }

  public static GroupSyncController_Factory create(Provider<ApiService> apiServiceProvider) {
    return new GroupSyncController_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path with no provider lookup.
   */
  public static GroupSyncController newInstance(ApiService apiService) {
    return new GroupSyncController(apiService);
  }
}
