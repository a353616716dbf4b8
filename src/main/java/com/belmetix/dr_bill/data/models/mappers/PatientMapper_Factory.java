/*
 * Supplies PatientMapper instances for injection, wiring in four repositories (patients,
 * physicians, groups and patient issues), a DateTimeManager and a Gson. The six providers are
 * stored by the constructor, or by create(), which only forwards to it, and none is read until
 * get(). Each get() queries every provider once and passes the results to newInstance in
 * constructor order, producing a new mapper per call; nothing is cached here.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientMapper_Factory implements Factory<PatientMapper> {
  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<PhysicianRepository> physicianRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Storing the providers calls none of them, so no repository, DateTimeManager or Gson is created
   * until get().
   */
  public PatientMapper_Factory(
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<Gson> gsonProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.physicianRepositoryProvider = physicianRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.patientIssueRepositoryProvider = patientIssueRepositoryProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PatientMapper get() {
    // If a provider throws, the exception surfaces here and no mapper is built; every provider is
    // asked again on the next call.
    return newInstance(
        patientRepositoryProvider.get(),
        physicianRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        patientIssueRepositoryProvider.get(),
        dateTimeManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers.
   */
  public static PatientMapper_Factory create(
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<PhysicianRepository> physicianRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<Gson> gsonProvider) {
    return new PatientMapper_Factory(
        patientRepositoryProvider,
        physicianRepositoryProvider,
        groupRepositoryProvider,
        patientIssueRepositoryProvider,
        dateTimeManagerProvider,
        gsonProvider);
  }

  public static PatientMapper newInstance(
      PatientRepository patientRepository,
      PhysicianRepository physicianRepository,
      GroupRepository groupRepository,
      PatientIssueRepository patientIssueRepository,
      DateTimeManager dateTimeManager,
      Gson gson) {
    // All six parameters have distinct types, so passing them in the wrong order fails to compile
    // rather than swapping two dependencies.
    return new PatientMapper(
        patientRepository,
        physicianRepository,
        groupRepository,
        patientIssueRepository,
        dateTimeManager,
        gson);
  }
}
