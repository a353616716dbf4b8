/*
 * Supplies RecordSyncController objects through Dagger's Factory interface from providers of the
 * API service and the record mapper. Each get resolves both providers at that moment and builds a
 * new controller through newInstance, and create is a static shortcut for the constructor.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordSyncController_Factory implements Factory<RecordSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RecordMapper> mapperProvider;

  public RecordSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RecordMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RecordSyncController get() {
    return newInstance(apiServiceProvider.get(), mapperProvider.get());
  }

  public static RecordSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<RecordMapper> mapperProvider) {
    return new RecordSyncController_Factory(apiServiceProvider, mapperProvider);
  }

  /**
   * Builds the controller from values that are already resolved, for callers that hold the service
   * and mapper directly rather than providers.
   */
  public static RecordSyncController newInstance(ApiService apiService, RecordMapper mapper) {
    return new RecordSyncController(apiService, mapper);
  }
}
