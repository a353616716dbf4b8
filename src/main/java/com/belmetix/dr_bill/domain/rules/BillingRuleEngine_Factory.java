/*
 * Builds BillingRuleEngine objects for Dagger's object graph from five Providers held as fields.
 * get() pulls one value from each Provider and hands them to newInstance, which calls the
 * constructor directly. create() is the static way to wrap the five Providers, and newInstance can
 * also be called by itself with ready values. Nothing is cached here, so each get() call yields a
 * new engine.
 */
package com.belmetix.dr_bill.domain.rules;

import android.content.res.Resources;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.data.database.BillingRuleRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRuleEngine_Factory implements Factory<BillingRuleEngine> {
  private final Provider<BillingRuleRepository> billingRuleRepositoryProvider;

  private final Provider<BillingRuleEvaluator> evaluatorProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  public BillingRuleEngine_Factory(
      Provider<BillingRuleRepository> billingRuleRepositoryProvider,
      Provider<BillingRuleEvaluator> evaluatorProvider,
      Provider<RecordRepository> recordRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider) {
    // The Providers are only stored here; none of them is read until get() is called.
    this.billingRuleRepositoryProvider = billingRuleRepositoryProvider;
    this.evaluatorProvider = evaluatorProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BillingRuleEngine get() {
    // Java evaluates arguments left to right, so the Providers are asked in the order billing rule
    // repository, evaluator, record repository, resources, analytics. A Provider that throws ends
    // the call before the engine is built.
    return newInstance(billingRuleRepositoryProvider.get(), evaluatorProvider.get(), recordRepositoryProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }

  public static BillingRuleEngine_Factory create(
      Provider<BillingRuleRepository> billingRuleRepositoryProvider,
      Provider<BillingRuleEvaluator> evaluatorProvider,
      Provider<RecordRepository> recordRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsProvider) {
    return new BillingRuleEngine_Factory(billingRuleRepositoryProvider, evaluatorProvider, recordRepositoryProvider, resourcesProvider, analyticsProvider);
  }

  public static BillingRuleEngine newInstance(BillingRuleRepository billingRuleRepository,
      BillingRuleEvaluator evaluator, RecordRepository recordRepository, Resources resources,
      Analytics analytics) {
    return new BillingRuleEngine(billingRuleRepository, evaluator, recordRepository, resources, analytics);
  }
}
