/*
 * Builds PatientEditPresenter objects from four providers, one for each value its constructor
 * takes. On each get, one value is pulled from every provider and the four values are handed to
 * that constructor through newInstance.
 */
package com.belmetix.dr_bill.ui.patientedit;

import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.patients.GetPatient;
import com.belmetix.dr_bill.domain.patients.SavePatient;
import com.belmetix.dr_bill.domain.rules.PatientRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientEditPresenter_Factory implements Factory<PatientEditPresenter> {
  private final Provider<GetPatient> getPatientProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<PatientRules> patientRulesProvider;

  private final Provider<SavePatient> savePatientProvider;

  /**
   * Nothing is resolved here; each provider is first called when get runs.
   */
  public PatientEditPresenter_Factory(Provider<GetPatient> getPatientProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<PatientRules> patientRulesProvider,
      Provider<SavePatient> savePatientProvider) {
    this.getPatientProvider = getPatientProvider;
    this.getProfileProvider = getProfileProvider;
    this.patientRulesProvider = patientRulesProvider;
    this.savePatientProvider = savePatientProvider;
  }

  /**
   * Returns a new presenter on every call, since newInstance always uses new. The providers are
   * queried left to right: GetPatient, GetProfile, PatientRules, then SavePatient. If one throws,
   * no presenter is built.
   */
  @Override
  public PatientEditPresenter get() {
    return newInstance(getPatientProvider.get(), getProfileProvider.get(), patientRulesProvider.get(), savePatientProvider.get());
  }

  public static PatientEditPresenter_Factory create(Provider<GetPatient> getPatientProvider,
      Provider<GetProfile> getProfileProvider,
      Provider<PatientRules> patientRulesProvider,
      Provider<SavePatient> savePatientProvider) {
    return new PatientEditPresenter_Factory(getPatientProvider, getProfileProvider, patientRulesProvider, savePatientProvider);
  }

  /**
   * Lets callers build a presenter from objects they already hold, bypassing the providers
   * entirely.
   */
  public static PatientEditPresenter newInstance(GetPatient getPatient,
      GetProfile getProfile, PatientRules patientRules, SavePatient savePatient) {
    return new PatientEditPresenter(getPatient, getProfile, patientRules, savePatient);
  }
}
