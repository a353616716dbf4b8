/*
 * Builds PhysicianCreatePresenter instances under Dagger's Factory contract by resolving each of
 * its five dependencies from a Provider and passing them to the constructor. get() asks every
 * provider anew on each call, and the factory caches nothing itself. create wires the providers
 * once, and newInstance is the direct constructor path for values already in hand. The argument
 * order in get() must match the constructor's parameter order: schedulers, rules, repository,
 * analytics, strings.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.domain.rules.PhysicianRules;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicianCreatePresenter_Factory implements Factory<PhysicianCreatePresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PhysicianRules> physicianRulesProvider;

  private final Provider<PhysicianRepository> physicianRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StringProvider> stringProvider;

  public PhysicianCreatePresenter_Factory(Provider<Schedulers> schedulersProvider,
      Provider<PhysicianRules> physicianRulesProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringProvider> stringProvider) {
    this.schedulersProvider = schedulersProvider;
    this.physicianRulesProvider = physicianRulesProvider;
    this.physicianRepositoryProvider = physicianRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PhysicianCreatePresenter get() {
    // A new presenter is built on every get(), so any sharing or scoping has to come from the
    // providers or from whatever holds this factory.
    return newInstance(schedulersProvider.get(), physicianRulesProvider.get(), physicianRepositoryProvider.get(), analyticsProvider.get(), stringProvider.get());
  }

  public static PhysicianCreatePresenter_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<PhysicianRules> physicianRulesProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<StringProvider> stringProvider) {
    return new PhysicianCreatePresenter_Factory(schedulersProvider, physicianRulesProvider, physicianRepositoryProvider, analyticsProvider, stringProvider);
  }

  /**
   * Lets callers that already hold all five values skip the providers entirely.
   */
  public static PhysicianCreatePresenter newInstance(Schedulers schedulers,
      PhysicianRules physicianRules, PhysicianRepository physicianRepository, Analytics analytics,
      StringProvider stringProvider) {
    return new PhysicianCreatePresenter(schedulers, physicianRules, physicianRepository, analytics, stringProvider);
  }
}
