/*
 * Supplies ClaimBuilder instances to Dagger from eleven providers covering schedulers, profile,
 * patient and record lookups, the diagnosis repository and several claim-building helpers. The
 * constructor and create store the providers unchanged. get resolves all eleven in one pass and
 * hands the values to newInstance, which calls the ClaimBuilder constructor. Nothing is cached
 * between calls, so every get yields a separate ClaimBuilder.
 */
package com.belmetix.dr_bill.domain.builders;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.claims.DuplicateRecord;
import com.belmetix.dr_bill.domain.claims.GetEncounterRecords;
import com.belmetix.dr_bill.domain.claims.GetRecord;
import com.belmetix.dr_bill.domain.patients.GetPatient;
import com.belmetix.dr_bill.domain.rules.ClaimRules;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for each ClaimBuilder constructor parameter; the fields are final and set
 * once, so the factory itself has no state that changes.
 */
public final class ClaimBuilder_Factory implements Factory<ClaimBuilder> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<GetPatient> getPatientProvider;

  private final Provider<GetRecord> getRecordProvider;

  private final Provider<GetEncounterRecords> getEncounterRecordsProvider;

  private final Provider<DiagnosisRepository> diagnosisRepositoryProvider;

  private final Provider<RecordBoundEvaluator> recordBoundEvaluatorProvider;

  private final Provider<DuplicateRecord> duplicateRecordProvider;

  private final Provider<ApplyTemplateToClaim> applyTemplateToClaimProvider;

  private final Provider<SetClaimValuesWithLastRecord> setClaimValuesWithLastRecordProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  /**
   * Parameter order mirrors the ClaimBuilder constructor, and each type appears only once, so a
   * swapped argument here fails to compile rather than wiring the wrong dependency.
   */
  public ClaimBuilder_Factory(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider, Provider<GetPatient> getPatientProvider,
      Provider<GetRecord> getRecordProvider,
      Provider<GetEncounterRecords> getEncounterRecordsProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<RecordBoundEvaluator> recordBoundEvaluatorProvider,
      Provider<DuplicateRecord> duplicateRecordProvider,
      Provider<ApplyTemplateToClaim> applyTemplateToClaimProvider,
      Provider<SetClaimValuesWithLastRecord> setClaimValuesWithLastRecordProvider,
      Provider<ClaimRules> claimRulesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
    this.getPatientProvider = getPatientProvider;
    this.getRecordProvider = getRecordProvider;
    this.getEncounterRecordsProvider = getEncounterRecordsProvider;
    this.diagnosisRepositoryProvider = diagnosisRepositoryProvider;
    this.recordBoundEvaluatorProvider = recordBoundEvaluatorProvider;
    this.duplicateRecordProvider = duplicateRecordProvider;
    this.applyTemplateToClaimProvider = applyTemplateToClaimProvider;
    this.setClaimValuesWithLastRecordProvider = setClaimValuesWithLastRecordProvider;
    this.claimRulesProvider = claimRulesProvider;
  }

  @Override
  public ClaimBuilder get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order,
    // from schedulers first to claim rules last. A provider that throws stops the chain and no
    // ClaimBuilder is built. There are eleven get calls per ClaimBuilder, so an unscoped binding
    // such as one for GetRecord yields a fresh GetRecord for each builder.
    return newInstance(schedulersProvider.get(), getProfileProvider.get(), getPatientProvider.get(), getRecordProvider.get(), getEncounterRecordsProvider.get(), diagnosisRepositoryProvider.get(), recordBoundEvaluatorProvider.get(), duplicateRecordProvider.get(), applyTemplateToClaimProvider.get(), setClaimValuesWithLastRecordProvider.get(), claimRulesProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories that share one instance,
   * because each factory keeps its own eleven providers.
   */
  public static ClaimBuilder_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<GetProfile> getProfileProvider, Provider<GetPatient> getPatientProvider,
      Provider<GetRecord> getRecordProvider,
      Provider<GetEncounterRecords> getEncounterRecordsProvider,
      Provider<DiagnosisRepository> diagnosisRepositoryProvider,
      Provider<RecordBoundEvaluator> recordBoundEvaluatorProvider,
      Provider<DuplicateRecord> duplicateRecordProvider,
      Provider<ApplyTemplateToClaim> applyTemplateToClaimProvider,
      Provider<SetClaimValuesWithLastRecord> setClaimValuesWithLastRecordProvider,
      Provider<ClaimRules> claimRulesProvider) {
    return new ClaimBuilder_Factory(schedulersProvider, getProfileProvider, getPatientProvider, getRecordProvider, getEncounterRecordsProvider, diagnosisRepositoryProvider, recordBoundEvaluatorProvider, duplicateRecordProvider, applyTemplateToClaimProvider, setClaimValuesWithLastRecordProvider, claimRulesProvider);
  }

  /**
   * Builds a ClaimBuilder straight from values that are already resolved, bypassing the providers;
   * the arguments must stay in the constructor's order.
   */
  public static ClaimBuilder newInstance(Schedulers schedulers, GetProfile getProfile,
      GetPatient getPatient, GetRecord getRecord, GetEncounterRecords getEncounterRecords,
      DiagnosisRepository diagnosisRepository, RecordBoundEvaluator recordBoundEvaluator,
      DuplicateRecord duplicateRecord, ApplyTemplateToClaim applyTemplateToClaim,
      SetClaimValuesWithLastRecord setClaimValuesWithLastRecord, ClaimRules claimRules) {
    return new ClaimBuilder(schedulers, getProfile, getPatient, getRecord, getEncounterRecords, diagnosisRepository, recordBoundEvaluator, duplicateRecord, applyTemplateToClaim, setClaimValuesWithLastRecord, claimRules);
  }
}
