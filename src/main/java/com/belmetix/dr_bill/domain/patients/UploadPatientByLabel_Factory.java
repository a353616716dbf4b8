/*
 * Supplies UploadPatientByLabel objects that depend only on the API service. get reads the single
 * provider and constructs a new object on each call, newInstance takes the service directly, and
 * create wraps the provider.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPatientByLabel_Factory implements Factory<UploadPatientByLabel> {
  private final Provider<ApiService> apiServiceProvider;

  public UploadPatientByLabel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UploadPatientByLabel get() {
    // Returns a new object on every call, built with whatever ApiService the provider returns at
    // that moment.
    return new UploadPatientByLabel(
        apiServiceProvider.get());
  }

  public static UploadPatientByLabel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UploadPatientByLabel_Factory(apiServiceProvider);
  }

  public static UploadPatientByLabel newInstance(ApiService apiService) {
    return new UploadPatientByLabel(apiService);
  }
}
