/*
 * Builds ClaimPresenter objects by drawing one value from each of eighteen providers and passing
 * them to the presenter's constructor. The providers are stored when the factory is built, through
 * the constructor or create, and none of them is called until get runs. Each get call asks every
 * provider once, in declared order, and returns a new presenter. newInstance builds a presenter
 * directly from ready objects without touching the providers. The ClaimFormHolder provider matches
 * the type the activity injector uses, so whether presenter and activity share one holder depends
 * on how that binding is scoped.
 */
package com.belmetix.dr_bill.ui.claim;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.GetBillingSkills;
import com.belmetix.dr_bill.domain.GetBusinessArrangements;
import com.belmetix.dr_bill.domain.GetGroupNumbers;
import com.belmetix.dr_bill.domain.GetPayeeNumbers;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.GetServiceLocations;
import com.belmetix.dr_bill.domain.builders.ClaimBuilder;
import com.belmetix.dr_bill.domain.claims.CanSaveClaim;
import com.belmetix.dr_bill.domain.claims.DeleteClaim;
import com.belmetix.dr_bill.domain.claims.GetClaimDefaults;
import com.belmetix.dr_bill.domain.claims.GetDuplicates;
import com.belmetix.dr_bill.domain.claims.SaveClaim;
import com.belmetix.dr_bill.domain.patients.GetPatient;
import com.belmetix.dr_bill.domain.rules.BillingRuleEngine;
import com.belmetix.dr_bill.domain.rules.ClaimRules;
import com.belmetix.dr_bill.domain.settings.GetServicePlan;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the ClaimFormHolder factory this one has no shared instance, because it holds provider
 * state.
 */
public final class ClaimPresenter_Factory implements Factory<ClaimPresenter> {
  /**
   * The eighteen provider fields are final and mirror the presenter's constructor parameters one
   * for one, in the same order.
   */
  private final Provider<GetPatient> getPatientProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<GetServicePlan> getServicePlanProvider;

  private final Provider<GetServiceLocations> getServiceLocationsProvider;

  private final Provider<GetBusinessArrangements> getBusinessArrangementsProvider;

  private final Provider<GetGroupNumbers> getGroupNumbersProvider;

  private final Provider<GetPayeeNumbers> getPayeeNumbersProvider;

  private final Provider<GetBillingSkills> getBillingSkillsProvider;

  private final Provider<CanSaveClaim> canSaveClaimProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  private final Provider<SaveClaim> saveClaimProvider;

  private final Provider<DeleteClaim> deleteClaimProvider;

  private final Provider<BillingRuleEngine> billingRuleEngineProvider;

  /**
   * Same dependency type as the activity injector's claimFormHolderProvider, so both sides reach
   * the holder through the same binding.
   */
  private final Provider<ClaimFormHolder> claimFormHolderProvider;

  private final Provider<ClaimBuilder> claimBuilderProvider;

  private final Provider<GetClaimDefaults> getClaimDefaultsProvider;

  private final Provider<GetDuplicates> getDuplicatesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers, so building the factory does no work and cannot fail because of a
   * dependency; any failure appears later, in get.
   */
  public ClaimPresenter_Factory(
      Provider<GetPatient> getPatientProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<GetServicePlan> getServicePlanProvider,
      Provider<GetServiceLocations> getServiceLocationsProvider,
      Provider<GetBusinessArrangements> getBusinessArrangementsProvider,
      Provider<GetGroupNumbers> getGroupNumbersProvider,
      Provider<GetPayeeNumbers> getPayeeNumbersProvider,
      Provider<GetBillingSkills> getBillingSkillsProvider,
      Provider<CanSaveClaim> canSaveClaimProvider,
      Provider<ClaimRules> claimRulesProvider,
      Provider<SaveClaim> saveClaimProvider,
      Provider<DeleteClaim> deleteClaimProvider,
      Provider<BillingRuleEngine> billingRuleEngineProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider,
      Provider<ClaimBuilder> claimBuilderProvider,
      Provider<GetClaimDefaults> getClaimDefaultsProvider,
      Provider<GetDuplicates> getDuplicatesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.getPatientProvider = getPatientProvider;
    this.getProfileProvider = getProfileProvider;
    this.getServicePlanProvider = getServicePlanProvider;
    this.getServiceLocationsProvider = getServiceLocationsProvider;
    this.getBusinessArrangementsProvider = getBusinessArrangementsProvider;
    this.getGroupNumbersProvider = getGroupNumbersProvider;
    this.getPayeeNumbersProvider = getPayeeNumbersProvider;
    this.getBillingSkillsProvider = getBillingSkillsProvider;
    this.canSaveClaimProvider = canSaveClaimProvider;
    this.claimRulesProvider = claimRulesProvider;
    this.saveClaimProvider = saveClaimProvider;
    this.deleteClaimProvider = deleteClaimProvider;
    this.billingRuleEngineProvider = billingRuleEngineProvider;
    this.claimFormHolderProvider = claimFormHolderProvider;
    this.claimBuilderProvider = claimBuilderProvider;
    this.getClaimDefaultsProvider = getClaimDefaultsProvider;
    this.getDuplicatesProvider = getDuplicatesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Asks each of the eighteen providers exactly once per call, in declaration order, and returns a
   * new ClaimPresenter every time.
   */
  @Override
  public ClaimPresenter get() {
    // The argument order has to match newInstance's parameter list exactly; because all types
    // differ, any mismatch fails to compile instead of swapping values.
    return newInstance(
        getPatientProvider.get(), getProfileProvider.get(), getServicePlanProvider.get(), getServiceLocationsProvider.get(), getBusinessArrangementsProvider.get(), getGroupNumbersProvider.get(), getPayeeNumbersProvider.get(), getBillingSkillsProvider.get(), canSaveClaimProvider.get(), claimRulesProvider.get(), saveClaimProvider.get(), deleteClaimProvider.get(), billingRuleEngineProvider.get(), claimFormHolderProvider.get(), claimBuilderProvider.get(), getClaimDefaultsProvider.get(), getDuplicatesProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static factory with the same argument order as the constructor and no extra checks, so passing
   * a null provider fails only when get reaches it.
   */
  public static ClaimPresenter_Factory create(
      Provider<GetPatient> getPatientProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<GetServicePlan> getServicePlanProvider,
      Provider<GetServiceLocations> getServiceLocationsProvider,
      Provider<GetBusinessArrangements> getBusinessArrangementsProvider,
      Provider<GetGroupNumbers> getGroupNumbersProvider,
      Provider<GetPayeeNumbers> getPayeeNumbersProvider,
      Provider<GetBillingSkills> getBillingSkillsProvider,
      Provider<CanSaveClaim> canSaveClaimProvider,
      Provider<ClaimRules> claimRulesProvider,
      Provider<SaveClaim> saveClaimProvider,
      Provider<DeleteClaim> deleteClaimProvider,
      Provider<BillingRuleEngine> billingRuleEngineProvider,
      Provider<ClaimFormHolder> claimFormHolderProvider,
      Provider<ClaimBuilder> claimBuilderProvider,
      Provider<GetClaimDefaults> getClaimDefaultsProvider,
      Provider<GetDuplicates> getDuplicatesProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ClaimPresenter_Factory(
        getPatientProvider,
        getProfileProvider,
        getServicePlanProvider,
        getServiceLocationsProvider,
        getBusinessArrangementsProvider,
        getGroupNumbersProvider,
        getPayeeNumbersProvider,
        getBillingSkillsProvider,
        canSaveClaimProvider,
        claimRulesProvider,
        saveClaimProvider,
        deleteClaimProvider,
        billingRuleEngineProvider,
        claimFormHolderProvider,
        claimBuilderProvider,
        getClaimDefaultsProvider,
        getDuplicatesProvider,
        errorHandlerProvider);
  }

  /**
   * Lets a caller build a presenter from ready-made dependencies, for example hand-built ones,
   * skipping every provider.
   */
  public static ClaimPresenter newInstance(
      GetPatient getPatient,
      GetProfile getProfile,
      GetServicePlan getServicePlan,
      GetServiceLocations getServiceLocations,
      GetBusinessArrangements getBusinessArrangements,
      GetGroupNumbers getGroupNumbers,
      GetPayeeNumbers getPayeeNumbers,
      GetBillingSkills getBillingSkills,
      CanSaveClaim canSaveClaim,
      ClaimRules claimRules,
      SaveClaim saveClaim,
      DeleteClaim deleteClaim,
      BillingRuleEngine billingRuleEngine,
      ClaimFormHolder claimFormHolder,
      ClaimBuilder claimBuilder,
      GetClaimDefaults getClaimDefaults,
      GetDuplicates getDuplicates,
      ErrorHandler errorHandler) {
    // Passes the eighteen dependencies straight through in the order the ClaimPresenter
    // constructor declares, so adding a presenter dependency means updating the fields, both
    // factory methods and this call together.
    return new ClaimPresenter(
        getPatient,
        getProfile,
        getServicePlan,
        getServiceLocations,
        getBusinessArrangements,
        getGroupNumbers,
        getPayeeNumbers,
        getBillingSkills,
        canSaveClaim,
        claimRules,
        saveClaim,
        deleteClaim,
        billingRuleEngine,
        claimFormHolder,
        claimBuilder,
        getClaimDefaults,
        getDuplicates,
        errorHandler);
  }
}
