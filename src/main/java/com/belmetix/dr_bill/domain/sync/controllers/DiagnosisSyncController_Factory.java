/*
 * Supplies diagnosis sync controllers to a Dagger graph from an API service and a diagnosis
 * mapper, with no repository dependency.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosisSyncController_Factory implements Factory<DiagnosisSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Resolved on every get(), so whether controllers share one mapper depends on how the mapper is
   * bound in the graph.
   */
  private final Provider<DiagnosisMapper> mapperProvider;

  public DiagnosisSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DiagnosisMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves the API service, then the mapper, and returns a newly constructed controller.
   */
  @Override
  public DiagnosisSyncController get() {
    return newInstance(apiServiceProvider.get(), mapperProvider.get());
  }

  public static DiagnosisSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DiagnosisMapper> mapperProvider) {
    return new DiagnosisSyncController_Factory(apiServiceProvider, mapperProvider);
  }

  /**
   * Constructs a controller from ready-made dependencies, bypassing the providers.
   */
  public static DiagnosisSyncController newInstance(ApiService apiService,
      DiagnosisMapper mapper) {
    return new DiagnosisSyncController(apiService, mapper);
  }
}
