/*
 * Supplies PatientRules to Dagger: each get() call reads a StringProvider from the stored Provider
 * and passes it to newInstance, which builds a new PatientRules. create() only wraps the Provider.
 */
package com.belmetix.dr_bill.domain.rules;

import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientRules_Factory implements Factory<PatientRules> {
  private final Provider<StringProvider> stringsProvider;

  public PatientRules_Factory(Provider<StringProvider> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PatientRules get() {
    return newInstance(stringsProvider.get());
  }

  public static PatientRules_Factory create(Provider<StringProvider> stringsProvider) {
    return new PatientRules_Factory(stringsProvider);
  }

  public static PatientRules newInstance(StringProvider strings) {
    return new PatientRules(strings);
  }
}
