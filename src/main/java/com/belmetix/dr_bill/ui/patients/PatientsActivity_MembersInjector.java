/*
 * Sets the eight dependency fields of an already constructed PatientsActivity: a
 * PatientsPresenter, the use cases that add patients to a group and load groups, a
 * PatientsAdapter, and the shared search, analytics, message and error helpers. The injector keeps
 * one provider per field. Each injectMembers call reads a value from every provider in declaration
 * order and hands it to a static setter that assigns the field. Those setters can also be called
 * alone to change one dependency.
 */
package com.belmetix.dr_bill.ui.patients;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientsActivity_MembersInjector implements MembersInjector<PatientsActivity> {
  private final Provider<PatientsPresenter> presenterProvider;

  private final Provider<AddPatientsToGroup> addPatientsToGroupProvider;

  private final Provider<GetGroups> getGroupsProvider;

  private final Provider<PatientsAdapter> patientAdapterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<MessageDisplayer> messageDisplayerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the providers only; a missing or null provider is detected at the first injectMembers
   * call, not here.
   */
  public PatientsActivity_MembersInjector(
      Provider<PatientsPresenter> presenterProvider,
      Provider<AddPatientsToGroup> addPatientsToGroupProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<PatientsAdapter> patientAdapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.addPatientsToGroupProvider = addPatientsToGroupProvider;
    this.getGroupsProvider = getGroupsProvider;
    this.patientAdapterProvider = patientAdapterProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.messageDisplayerProvider = messageDisplayerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Returns a new injector each time, typed as the MembersInjector interface so callers need no
   * reference to this class.
   */
  public static MembersInjector<PatientsActivity> create(
      Provider<PatientsPresenter> presenterProvider,
      Provider<AddPatientsToGroup> addPatientsToGroupProvider,
      Provider<GetGroups> getGroupsProvider,
      Provider<PatientsAdapter> patientAdapterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<MessageDisplayer> messageDisplayerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PatientsActivity_MembersInjector(presenterProvider, addPatientsToGroupProvider,
        getGroupsProvider, patientAdapterProvider, analyticsProvider, searchUiSetupProvider,
        messageDisplayerProvider, errorHandlerProvider);
  }

  /**
   * Eight get calls per invocation, in the order the fields are declared. An exception from any
   * provider leaves the earlier fields assigned and the rest unchanged. The presenter is set
   * first, so if a later provider fails, the activity already holds a presenter but may lack the
   * adapter or helpers it needs.
   */
  @Override
  public void injectMembers(PatientsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAddPatientsToGroup(instance, addPatientsToGroupProvider.get());
    injectGetGroups(instance, getGroupsProvider.get());
    injectPatientAdapter(instance, patientAdapterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSearchUiSetup(instance, searchUiSetupProvider.get());
    injectMessageDisplayer(instance, messageDisplayerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Direct write to the activity's non-private field with no null check.
   */
  public static void injectPresenter(PatientsActivity instance, PatientsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The group use cases are set on the activity, not passed into PatientsPresenter, whose factory
   * takes only GetProfile and UiPreferences.
   */
  public static void injectAddPatientsToGroup(PatientsActivity instance,
      AddPatientsToGroup addPatientsToGroup) {
    instance.addPatientsToGroup = addPatientsToGroup;
  }

  public static void injectGetGroups(PatientsActivity instance, GetGroups getGroups) {
    instance.getGroups = getGroups;
  }

  /**
   * The field is named patientAdapter although the type is PatientsAdapter; the same name is used
   * for the group patients screen.
   */
  public static void injectPatientAdapter(PatientsActivity instance,
      PatientsAdapter patientAdapter) {
    instance.patientAdapter = patientAdapter;
  }

  public static void injectAnalytics(PatientsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSearchUiSetup(PatientsActivity instance,
      SearchUiSetup searchUiSetup) {
    instance.searchUiSetup = searchUiSetup;
  }

  public static void injectMessageDisplayer(PatientsActivity instance,
      MessageDisplayer messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  /**
   * Last field written by injectMembers; null is stored as given.
   */
  public static void injectErrorHandler(PatientsActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
