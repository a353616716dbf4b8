/*
 * Supplies BillingRuleEvaluator objects to Dagger: get() asks the one stored RecordRepository
 * Provider for a value and passes it to newInstance, which constructs a new evaluator on every
 * call.
 */
package com.belmetix.dr_bill.domain.rules;

import com.belmetix.dr_bill.data.database.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRuleEvaluator_Factory implements Factory<BillingRuleEvaluator> {
  private final Provider<RecordRepository> recordRepositoryProvider;

  public BillingRuleEvaluator_Factory(Provider<RecordRepository> recordRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  @Override
  public BillingRuleEvaluator get() {
    // The Provider is read on each get() call, not once at construction, so the repository is
    // resolved only when an evaluator is needed.
    return newInstance(recordRepositoryProvider.get());
  }

  public static BillingRuleEvaluator_Factory create(
      Provider<RecordRepository> recordRepositoryProvider) {
    return new BillingRuleEvaluator_Factory(recordRepositoryProvider);
  }

  public static BillingRuleEvaluator newInstance(RecordRepository recordRepository) {
    return new BillingRuleEvaluator(recordRepository);
  }
}
