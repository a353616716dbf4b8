/*
 * Supplies billing rule sync controllers to a Dagger graph from an API service and a billing rule
 * repository; it takes no Gson or mapper.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.BillingRuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRuleSyncController_Factory implements Factory<BillingRuleSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BillingRuleRepository> repositoryProvider;

  public BillingRuleSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BillingRuleRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the API service and then the repository from their providers, and constructs a new
   * controller per call.
   */
  @Override
  public BillingRuleSyncController get() {
    return newInstance(apiServiceProvider.get(), repositoryProvider.get());
  }

  public static BillingRuleSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<BillingRuleRepository> repositoryProvider) {
    return new BillingRuleSyncController_Factory(apiServiceProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers already holding both dependencies; no providers are
   * involved.
   */
  public static BillingRuleSyncController newInstance(ApiService apiService,
      BillingRuleRepository repository) {
    return new BillingRuleSyncController(apiService, repository);
  }
}
