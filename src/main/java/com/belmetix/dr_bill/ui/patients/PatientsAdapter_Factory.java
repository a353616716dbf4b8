/*
 * Creates PatientsAdapter objects from six providers: a LayoutInflater and Resources from Android,
 * the patient repository and search use case, a date-time helper and a schedulers object. Each get
 * call pulls one value from every provider and passes them, in the same order, to the adapter's
 * constructor through newInstance. The two static methods let callers build the factory or an
 * adapter without going through the instance.
 */
package com.belmetix.dr_bill.ui.patients;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.domain.patients.SearchPatients;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientsAdapter_Factory implements Factory<PatientsAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<SearchPatients> searchPatientsProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Keeps the providers unresolved; none is called until get runs.
   */
  public PatientsAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Resources> resourcesProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<SearchPatients> searchPatientsProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.resourcesProvider = resourcesProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.searchPatientsProvider = searchPatientsProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Builds a new adapter on every call, since newInstance always uses new. When this factory backs
   * the adapter provider of both patient list injectors, each injected activity gets its own
   * adapter. The providers are queried left to right, so a failure in a later one means the
   * earlier get calls have already run.
   */
  @Override
  public PatientsAdapter get() {
    return newInstance(layoutInflaterProvider.get(), resourcesProvider.get(), patientRepositoryProvider.get(), searchPatientsProvider.get(), dateTimeManagerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static PatientsAdapter_Factory create(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Resources> resourcesProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<SearchPatients> searchPatientsProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PatientsAdapter_Factory(layoutInflaterProvider, resourcesProvider, patientRepositoryProvider, searchPatientsProvider, dateTimeManagerProvider, schedulersProvider);
  }

  /**
   * The six parameter types are all different, so mixing up the argument order in a caller fails
   * to compile instead of passing the wrong object.
   */
  public static PatientsAdapter newInstance(LayoutInflater layoutInflater,
      Resources resources, PatientRepository patientRepository, SearchPatients searchPatients,
      DateTimeManager dateTimeManager, Schedulers schedulers) {
    return new PatientsAdapter(layoutInflater, resources, patientRepository, searchPatients, dateTimeManager, schedulers);
  }
}
