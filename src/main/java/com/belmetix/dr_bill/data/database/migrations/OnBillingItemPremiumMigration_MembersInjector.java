/*
 * Assigns a BillingItemRepository to the billingItemRepository field of an existing
 * OnBillingItemPremiumMigration. The repository is resolved from its Provider only inside
 * injectMembers, once per call. The static setter sets the field from a repository the caller
 * already holds.
 */
package com.belmetix.dr_bill.data.database.migrations;

import com.belmetix.dr_bill.data.database.BillingItemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OnBillingItemPremiumMigration_MembersInjector implements MembersInjector<OnBillingItemPremiumMigration> {
  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  public OnBillingItemPremiumMigration_MembersInjector(
      Provider<BillingItemRepository> billingItemRepositoryProvider) {
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
  }

  public static MembersInjector<OnBillingItemPremiumMigration> create(
      Provider<BillingItemRepository> billingItemRepositoryProvider) {
    return new OnBillingItemPremiumMigration_MembersInjector(billingItemRepositoryProvider);
  }

  @Override
  public void injectMembers(OnBillingItemPremiumMigration instance) {
    injectBillingItemRepository(instance, billingItemRepositoryProvider.get());
  }

  public static void injectBillingItemRepository(OnBillingItemPremiumMigration instance,
      BillingItemRepository billingItemRepository) {
    // Writes the field directly, so billingItemRepository must remain visible within this package
    // for this class to work.
    instance.billingItemRepository = billingItemRepository;
  }
}
