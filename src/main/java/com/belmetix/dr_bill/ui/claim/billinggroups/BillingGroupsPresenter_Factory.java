/*
 * Builds BillingGroupsPresenter objects for Dagger from six providers: the claim form holder,
 * claim rules, date-time manager, call-info lookup, telehealth calculator button check and the
 * K083A add action. The constructor and create only store the providers. get() asks each provider
 * for a value when it is called and passes the six values to newInstance, which calls the
 * presenter's constructor directly. Nothing is resolved until get() runs, so a provider that fails
 * surfaces there rather than when the factory is made.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.domain.AddK083ABillingItemToClaim;
import com.belmetix.dr_bill.domain.GetCallInfo;
import com.belmetix.dr_bill.domain.ShowOnTelehealthCalculatorButton;
import com.belmetix.dr_bill.domain.rules.ClaimRules;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingGroupsPresenter_Factory implements Factory<BillingGroupsPresenter> {
  private final Provider<ClaimFormHolder> claimFormHolderProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<GetCallInfo> getCallInfoProvider;

  private final Provider<ShowOnTelehealthCalculatorButton> showOnTelehealthCalculatorButtonProvider;

  private final Provider<AddK083ABillingItemToClaim> addK083ABillingItemToClaimProvider;

  public BillingGroupsPresenter_Factory(
      Provider<ClaimFormHolder> claimFormHolderProvider,
      Provider<ClaimRules> claimRulesProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GetCallInfo> getCallInfoProvider,
      Provider<ShowOnTelehealthCalculatorButton> showOnTelehealthCalculatorButtonProvider,
      Provider<AddK083ABillingItemToClaim> addK083ABillingItemToClaimProvider) {
    this.claimFormHolderProvider = claimFormHolderProvider;
    this.claimRulesProvider = claimRulesProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.getCallInfoProvider = getCallInfoProvider;
    this.showOnTelehealthCalculatorButtonProvider = showOnTelehealthCalculatorButtonProvider;
    this.addK083ABillingItemToClaimProvider = addK083ABillingItemToClaimProvider;
  }

  @Override
  public BillingGroupsPresenter get() {
    // Providers are read in the same order as the constructor's parameters. Each get() produces a
    // new presenter, while the dependencies are shared only if their providers are scoped that
    // way.
    return newInstance(
        claimFormHolderProvider.get(),
        claimRulesProvider.get(),
        dateTimeManagerProvider.get(),
        getCallInfoProvider.get(),
        showOnTelehealthCalculatorButtonProvider.get(),
        addK083ABillingItemToClaimProvider.get());
  }

  /**
   * Static alternative to the constructor; it performs no checks on the providers.
   */
  public static BillingGroupsPresenter_Factory create(
      Provider<ClaimFormHolder> claimFormHolderProvider,
      Provider<ClaimRules> claimRulesProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GetCallInfo> getCallInfoProvider,
      Provider<ShowOnTelehealthCalculatorButton> showOnTelehealthCalculatorButtonProvider,
      Provider<AddK083ABillingItemToClaim> addK083ABillingItemToClaimProvider) {
    return new BillingGroupsPresenter_Factory(
        claimFormHolderProvider,
        claimRulesProvider,
        dateTimeManagerProvider,
        getCallInfoProvider,
        showOnTelehealthCalculatorButtonProvider,
        addK083ABillingItemToClaimProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a presenter without going through
   * providers, passing the arguments on in the order received.
   */
  public static BillingGroupsPresenter newInstance(
      ClaimFormHolder claimFormHolder,
      ClaimRules claimRules,
      DateTimeManager dateTimeManager,
      GetCallInfo getCallInfo,
      ShowOnTelehealthCalculatorButton showOnTelehealthCalculatorButton,
      AddK083ABillingItemToClaim addK083ABillingItemToClaim) {
    return new BillingGroupsPresenter(
        claimFormHolder,
        claimRules,
        dateTimeManager,
        getCallInfo,
        showOnTelehealthCalculatorButton,
        addK083ABillingItemToClaim);
  }
}
