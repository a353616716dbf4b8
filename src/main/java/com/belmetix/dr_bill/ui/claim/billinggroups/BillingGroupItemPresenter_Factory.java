/*
 * Supplies BillingGroupItemPresenter instances for Dagger: get() takes a ClaimRules from the
 * stored provider on each call and passes it to newInstance, which calls the presenter's
 * constructor.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import com.belmetix.dr_bill.domain.rules.ClaimRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingGroupItemPresenter_Factory implements Factory<BillingGroupItemPresenter> {
  private final Provider<ClaimRules> claimRulesProvider;

  public BillingGroupItemPresenter_Factory(Provider<ClaimRules> claimRulesProvider) {
    this.claimRulesProvider = claimRulesProvider;
  }

  @Override
  public BillingGroupItemPresenter get() {
    // A new presenter is built on every call, and the ClaimRules is shared only if its provider is
    // scoped that way.
    return newInstance(claimRulesProvider.get());
  }

  public static BillingGroupItemPresenter_Factory create(
      Provider<ClaimRules> claimRulesProvider) {
    return new BillingGroupItemPresenter_Factory(claimRulesProvider);
  }

  public static BillingGroupItemPresenter newInstance(ClaimRules claimRules) {
    return new BillingGroupItemPresenter(claimRules);
  }
}
