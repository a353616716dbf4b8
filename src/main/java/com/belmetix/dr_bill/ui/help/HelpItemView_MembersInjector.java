/*
 * Dagger members injector that fills HelpItemView's support field. injectMembers takes one Support
 * from the provider on each call and passes it to the static injectSupport, which can also be
 * called directly.
 */
package com.belmetix.dr_bill.ui.help;

import com.belmetix.dr_bill.common.Support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpItemView_MembersInjector implements MembersInjector<HelpItemView> {
  private final Provider<Support> supportProvider;

  public HelpItemView_MembersInjector(Provider<Support> supportProvider) {
    this.supportProvider = supportProvider;
  }

  public static MembersInjector<HelpItemView> create(Provider<Support> supportProvider) {
    return new HelpItemView_MembersInjector(supportProvider);
  }

  @Override
  public void injectMembers(HelpItemView instance) {
    injectSupport(instance, supportProvider.get());
  }

  public static void injectSupport(HelpItemView instance, Support support) {
    instance.support = support;
  }
}
