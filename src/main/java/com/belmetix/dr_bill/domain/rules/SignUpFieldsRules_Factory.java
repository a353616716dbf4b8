/*
 * Supplies SignUpFieldsRules to Dagger: each get() call takes a PhysicianRules from the stored
 * Provider and passes it to newInstance, which constructs a new SignUpFieldsRules. Whether that
 * PhysicianRules is shared or new depends on the Provider, not on this factory.
 */
package com.belmetix.dr_bill.domain.rules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpFieldsRules_Factory implements Factory<SignUpFieldsRules> {
  private final Provider<PhysicianRules> physicianRulesProvider;

  public SignUpFieldsRules_Factory(Provider<PhysicianRules> physicianRulesProvider) {
    this.physicianRulesProvider = physicianRulesProvider;
  }

  @Override
  public SignUpFieldsRules get() {
    return newInstance(physicianRulesProvider.get());
  }

  public static SignUpFieldsRules_Factory create(Provider<PhysicianRules> physicianRulesProvider) {
    return new SignUpFieldsRules_Factory(physicianRulesProvider);
  }

  public static SignUpFieldsRules newInstance(PhysicianRules physicianRules) {
    return new SignUpFieldsRules(physicianRules);
  }
}
