/*
 * Supplies DeletePatientFromGroup to Dagger from Schedulers and ApiService providers held since
 * construction. get resolves both and calls newInstance, and create builds the factory from
 * providers.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePatientFromGroup_Factory implements Factory<DeletePatientFromGroup> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeletePatientFromGroup_Factory(
      Provider<Schedulers> schedulersProvider, Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeletePatientFromGroup get() {
    // Each call resolves both providers anew and constructs a new DeletePatientFromGroup. Whether
    // its dependencies are shared depends on what the providers return.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static DeletePatientFromGroup_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<ApiService> apiServiceProvider) {
    return new DeletePatientFromGroup_Factory(schedulersProvider, apiServiceProvider);
  }

  public static DeletePatientFromGroup newInstance(
      Schedulers schedulers, ApiService apiService) {
    return new DeletePatientFromGroup(schedulers, apiService);
  }
}
