/*
 * Supplies PatientSyncController objects through Dagger's Factory interface, built from providers
 * of the API service, the patient mapper and an Android Context. get resolves all three and hands
 * them to newInstance, which can also be called directly with ready values.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import android.content.Context;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientSyncController_Factory implements Factory<PatientSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PatientMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  public PatientSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PatientMapper> mapperProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PatientSyncController get() {
    // Arguments follow the controller constructor's order (service, mapper, context), and each get
    // builds a new controller, so any sharing of the mapper or context comes from how the
    // providers are scoped.
    return newInstance(apiServiceProvider.get(), mapperProvider.get(), contextProvider.get());
  }

  public static PatientSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PatientMapper> mapperProvider, Provider<Context> contextProvider) {
    return new PatientSyncController_Factory(apiServiceProvider, mapperProvider, contextProvider);
  }

  public static PatientSyncController newInstance(ApiService apiService, PatientMapper mapper,
      Context context) {
    return new PatientSyncController(apiService, mapper, context);
  }
}
