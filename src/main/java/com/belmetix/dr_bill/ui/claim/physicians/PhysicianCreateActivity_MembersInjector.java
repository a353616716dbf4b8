/*
 * Fills the presenter and string-provider fields of a PhysicianCreateActivity, pulling one value
 * from each Provider per injectMembers call. The static inject methods each write a single field
 * directly, so they can be used without building an injector, and injectMembers calls both of them
 * in turn.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhysicianCreateActivity_MembersInjector implements MembersInjector<PhysicianCreateActivity> {
  private final Provider<PhysicianCreatePresenter> presenterProvider;

  private final Provider<StringProvider> stringProvider;

  public PhysicianCreateActivity_MembersInjector(Provider<PhysicianCreatePresenter> presenterProvider,
      Provider<StringProvider> stringProvider) {
    this.presenterProvider = presenterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<PhysicianCreateActivity> create(
      Provider<PhysicianCreatePresenter> presenterProvider,
      Provider<StringProvider> stringProvider) {
    return new PhysicianCreateActivity_MembersInjector(presenterProvider, stringProvider);
  }

  @Override
  public void injectMembers(PhysicianCreateActivity instance) {
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectPresenter(PhysicianCreateActivity instance,
      PhysicianCreatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(PhysicianCreateActivity instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
