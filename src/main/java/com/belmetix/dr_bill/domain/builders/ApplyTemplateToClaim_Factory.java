/*
 * Builds ApplyTemplateToClaim objects for Dagger from three repository providers: billing items,
 * diagnoses and physicians. The constructor or create stores the providers, and each get call
 * pulls one value from each provider and passes them to newInstance, which calls the
 * ApplyTemplateToClaim constructor.
 */
package com.belmetix.dr_bill.domain.builders;

import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyTemplateToClaim_Factory implements Factory<ApplyTemplateToClaim> {
  private final Provider<BillingItemRepository> billingItemRepositoryProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<PhysicianRepository> physicianRepositoryProvider;

  public ApplyTemplateToClaim_Factory(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider) {
    // Providers are stored as given, with no null check, so a null provider only shows up as a
    // NullPointerException when get later calls it.
    this.billingItemRepositoryProvider = billingItemRepositoryProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.physicianRepositoryProvider = physicianRepositoryProvider;
  }

  @Override
  public ApplyTemplateToClaim get() {
    // Each call asks every provider again, in the order billing item, diagnosis, physician, and
    // builds a new ApplyTemplateToClaim; whether the repositories are shared depends on how the
    // providers are bound.
    return newInstance(billingItemRepositoryProvider.get(), diagnosisRepositoryProvider.get(), physicianRepositoryProvider.get());
  }

  public static ApplyTemplateToClaim_Factory create(
      Provider<BillingItemRepository> billingItemRepositoryProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider) {
    return new ApplyTemplateToClaim_Factory(billingItemRepositoryProvider, diagnosisRepositoryProvider, physicianRepositoryProvider);
  }

  /**
   * Values go positionally to the ApplyTemplateToClaim constructor, and the three repository types
   * all differ, so a swapped argument fails to compile.
   */
  public static ApplyTemplateToClaim newInstance(BillingItemRepository billingItemRepository,
      DiagnosisRepository diagnosisRepository, PhysicianRepository physicianRepository) {
    return new ApplyTemplateToClaim(billingItemRepository, diagnosisRepository, physicianRepository);
  }
}
