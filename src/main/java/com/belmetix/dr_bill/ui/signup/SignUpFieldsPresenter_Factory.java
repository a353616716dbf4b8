/*
 * Produces SignUpFieldsPresenter objects from a feature manager, analytics, sign-up field rules
 * and GoSecureRules. One provider per dependency is kept. get() resolves all four in turn and
 * hands them to newInstance, which invokes the presenter constructor. create and the public
 * constructor are equivalent ways to build the factory.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.domain.rules.GoSecureRules;
import com.belmetix.dr_bill.domain.rules.SignUpFieldsRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpFieldsPresenter_Factory implements Factory<SignUpFieldsPresenter> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SignUpFieldsRules> signUpFieldsRulesProvider;

  private final Provider<GoSecureRules> goSecureRulesProvider;

  public SignUpFieldsPresenter_Factory(
      Provider<FeatureManager> featureManagerProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<SignUpFieldsRules> signUpFieldsRulesProvider, 
      Provider<GoSecureRules> goSecureRulesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.signUpFieldsRulesProvider = signUpFieldsRulesProvider;
    this.goSecureRulesProvider = goSecureRulesProvider;
  }

  /**
   * Providers are queried in argument order, so if an earlier one throws, later ones are never
   * asked and no presenter is built.
   */
  @Override
  public SignUpFieldsPresenter get() {
    return newInstance(
        featureManagerProvider.get(),
        analyticsProvider.get(),
        signUpFieldsRulesProvider.get(),
        goSecureRulesProvider.get());
  }

  public static SignUpFieldsPresenter_Factory create(
      Provider<FeatureManager> featureManagerProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<SignUpFieldsRules> signUpFieldsRulesProvider, 
      Provider<GoSecureRules> goSecureRulesProvider) {
    return new SignUpFieldsPresenter_Factory(
        featureManagerProvider,
        analyticsProvider,
        signUpFieldsRulesProvider,
        goSecureRulesProvider);
  }

  /**
   * Useful where all four dependencies are already at hand: it skips the providers entirely and
   * returns a new presenter on each call.
   */
  public static SignUpFieldsPresenter newInstance(
      FeatureManager featureManager,
      Analytics analytics,
      SignUpFieldsRules signUpFieldsRules,
      GoSecureRules goSecureRules) {
    return new SignUpFieldsPresenter(
        featureManager, analytics, signUpFieldsRules, goSecureRules);
  }
}
