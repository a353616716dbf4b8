/*
 * Supplies ClaimRules to Dagger: each get() call reads one StringProvider from the stored Provider
 * and passes it to newInstance, which builds a new ClaimRules. create() only wraps that Provider.
 */
package com.belmetix.dr_bill.domain.rules;

import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimRules_Factory implements Factory<ClaimRules> {
  private final Provider<StringProvider> stringsProvider;

  public ClaimRules_Factory(Provider<StringProvider> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ClaimRules get() {
    return newInstance(stringsProvider.get());
  }

  public static ClaimRules_Factory create(Provider<StringProvider> stringsProvider) {
    return new ClaimRules_Factory(stringsProvider);
  }

  public static ClaimRules newInstance(StringProvider strings) {
    return new ClaimRules(strings);
  }
}
