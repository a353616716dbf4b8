/*
 * Fills a BillingGroupsView's presenter and string provider fields from two stored Providers.
 * injectMembers calls get() once on each Provider per call and passes each result to its static
 * setter. The setters write the fields directly and can also be called on their own with values
 * that don't come from a Provider.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingGroupsView_MembersInjector implements MembersInjector<BillingGroupsView> {
  private final Provider<BillingGroupsPresenter> presenterProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Only stores the Providers; no value is requested until injectMembers runs.
   */
  public BillingGroupsView_MembersInjector(Provider<BillingGroupsPresenter> presenterProvider,
      Provider<StringProvider> stringProvider) {
    this.presenterProvider = presenterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<BillingGroupsView> create(
      Provider<BillingGroupsPresenter> presenterProvider,
      Provider<StringProvider> stringProvider) {
    return new BillingGroupsView_MembersInjector(presenterProvider, stringProvider);
  }

  @Override
  public void injectMembers(BillingGroupsView instance) {
    // The presenter is assigned before the string provider, in constructor-parameter order.
    injectPresenter(instance, presenterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectPresenter(BillingGroupsView instance, BillingGroupsPresenter presenter) {
    // Plain field write with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }

  public static void injectStringProvider(BillingGroupsView instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
