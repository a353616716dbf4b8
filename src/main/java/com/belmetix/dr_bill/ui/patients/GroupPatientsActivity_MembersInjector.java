/*
 * Sets the eight dependency fields of an already constructed GroupPatientsActivity. These include
 * the use case that removes a patient from a group, a PatientsAdapter, search setup, UI
 * preferences and the usual message, analytics, error and profile helpers. The injector holds one
 * provider per field. Each injectMembers call asks every provider for a value in declaration order
 * and writes it through a static setter for that field. The setters are public, so they can also
 * be used without an injector to set a field one at a time.
 */
package com.belmetix.dr_bill.ui.patients;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupPatientsActivity_MembersInjector
    implements MembersInjector<GroupPatientsActivity> {
  private final Provider<DeletePatientFromGroup> deletePatientFromGroupProvider;

  private final Provider<PatientsAdapter> patientAdapterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<UiPreferences> uiPreferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<GetProfile> getProfileProvider;

  /**
   * Stores the eight providers without calling them. Because all eight types differ, passing them
   * in the wrong order here or in create fails to compile instead of cross-wiring fields.
   */
  public GroupPatientsActivity_MembersInjector(
      Provider<DeletePatientFromGroup> deletePatientFromGroupProvider,
      Provider<PatientsAdapter> patientAdapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<UiPreferences> uiPreferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<GetProfile> getProfileProvider) {
    this.deletePatientFromGroupProvider = deletePatientFromGroupProvider;
    this.patientAdapterProvider = patientAdapterProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.uiPreferencesProvider = uiPreferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * Same result as the constructor, exposed as a static method returning the MembersInjector
   * interface.
   */
  public static MembersInjector<GroupPatientsActivity> create(
      Provider<DeletePatientFromGroup> deletePatientFromGroupProvider,
      Provider<PatientsAdapter> patientAdapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<UiPreferences> uiPreferencesProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GroupPatientsActivity_MembersInjector(deletePatientFromGroupProvider,
        patientAdapterProvider, analyticsProvider, searchUiSetupProvider,
        messageDisplayerProvider, uiPreferencesProvider, errorHandlerProvider,
        getProfileProvider);
  }

  /**
   * Calls get on each of the eight providers once per invocation. Whether an activity receives
   * shared or fresh objects depends on each provider; for example, PatientsAdapter_Factory.get
   * builds a new adapter on every call. If a provider throws partway through, the fields already
   * assigned keep their values. With a null instance, deletePatientFromGroupProvider.get() runs
   * first and the assignment then throws a NullPointerException.
   */
  @Override
  public void injectMembers(GroupPatientsActivity instance) {
    injectDeletePatientFromGroup(instance, deletePatientFromGroupProvider.get());
    injectPatientAdapter(instance, patientAdapterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSearchUiSetup(instance, searchUiSetupProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectUiPreferences(instance, uiPreferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectGetProfile(instance, getProfileProvider.get());
  }

  public static void injectDeletePatientFromGroup(GroupPatientsActivity instance,
      DeletePatientFromGroup deletePatientFromGroup) {
    instance.deletePatientFromGroup = deletePatientFromGroup;
  }

  /**
   * The activity field is named patientAdapter although the type is PatientsAdapter; callers must
   * use this name.
   */
  public static void injectPatientAdapter(GroupPatientsActivity instance,
      PatientsAdapter patientAdapter) {
    instance.patientAdapter = patientAdapter;
  }

  public static void injectAnalytics(GroupPatientsActivity instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSearchUiSetup(GroupPatientsActivity instance,
      SearchUiSetup searchUiSetup) {
    instance.searchUiSetup = searchUiSetup;
  }

  public static void injectMessageDisplayer(GroupPatientsActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  /**
   * The activity holds UiPreferences directly, while the plain patient list receives it only
   * through PatientsPresenter_Factory.
   */
  public static void injectUiPreferences(GroupPatientsActivity instance,
      UiPreferences uiPreferences) {
    instance.uiPreferences = uiPreferences;
  }

  public static void injectErrorHandler(GroupPatientsActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Plain field write with no null check, like every setter in this class.
   */
  public static void injectGetProfile(GroupPatientsActivity instance,
      GetProfile getProfile) {
    instance.getProfile = getProfile;
  }
}
