/*
 * Builds DownloadDatabase objects for Dagger from 25 providers. The first six are services:
 * Schedulers, SyncUpdates, SyncPreferences, GetEntityList, ReportSyncControllerError and
 * ErrorHandler. The other nineteen each supply one sync controller type. The constructor and
 * create only store the providers; get resolves every one in declared order and hands the results
 * to newInstance, which calls the DownloadDatabase constructor. SyncUpdates and ErrorHandler are
 * also dependencies of GetOldestUnsyncedLocalData and LogAmountPendingUploads, and
 * GetEntityList_Factory can serve as the GetEntityList provider because a Dagger Factory is a
 * Provider.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.errors.ReportSyncControllerError;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.PatientSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.RecordSyncController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDatabase_Factory implements Factory<DownloadDatabase> {
  /**
   * The six service providers come first, and this order is repeated in the constructor, get,
   * create and newInstance. Adding or removing a dependency means changing all five places in the
   * same position.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * The same SyncUpdates type is also injected into GetOldestUnsyncedLocalData, so both objects
   * get whatever instance or instances this binding yields.
   */
  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  /**
   * GetEntityList has no dependencies of its own; if it is bound through GetEntityList_Factory,
   * each get here receives a new GetEntityList.
   */
  private final Provider<GetEntityList> getEntityListProvider;

  /**
   * The error-reporting dependencies are resolved the same way as the others, with nothing in this
   * factory catching their failures.
   */
  private final Provider<ReportSyncControllerError> reportSyncControllerErrorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * From here to the end of the field list there are nineteen sync controller providers, sorted
   * alphabetically by simple class name: Ab, then Bc, then the unprefixed ones, then On, then
   * Patient and Record.
   */
  private final Provider<AbBillingItemSyncController> abBillingItemSyncControllerProvider;

  private final Provider<AbFacilitySyncController> abFacilitySyncControllerProvider;

  /**
   * The Description variant sorts before AbFeeModifierSyncController because the names differ
   * first at D versus S.
   */
  private final Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider;

  private final Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider;

  private final Provider<AbPhysicianSyncController> abPhysicianSyncControllerProvider;

  private final Provider<BcBillingItemSyncController> bcBillingItemSyncControllerProvider;

  private final Provider<BcFacilitySyncController> bcFacilitySyncControllerProvider;

  private final Provider<BcPhysicianSyncController> bcPhysicianSyncControllerProvider;

  /**
   * The six controller types from BillingRule to ItemCategory have no Ab, Bc or On prefix.
   */
  private final Provider<BillingRuleSyncController> billingRuleSyncControllerProvider;

  private final Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider;

  private final Provider<DiagnosisSyncController> diagnosisSyncControllerProvider;

  private final Provider<GroupInviteSyncController> groupInviteSyncControllerProvider;

  private final Provider<GroupSyncController> groupSyncControllerProvider;

  private final Provider<ItemCategorySyncController> itemCategorySyncControllerProvider;

  /**
   * The three On controller providers mirror the Ab and Bc groups, covering billing items,
   * facilities and physicians.
   */
  private final Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider;

  private final Provider<OnFacilitySyncController> onFacilitySyncControllerProvider;

  private final Provider<OnPhysicianSyncController> onPhysicianSyncControllerProvider;

  /**
   * PatientSyncController and RecordSyncController end the list. Their matching repositories,
   * PatientRepository and RecordRepository, are injected into GetOldestUnsyncedLocalData.
   */
  private final Provider<PatientSyncController> patientSyncControllerProvider;

  private final Provider<RecordSyncController> recordSyncControllerProvider;

  /**
   * Takes the 25 providers by position. Each parameter has a different type argument, so passing
   * two providers in swapped order fails to compile rather than wiring the wrong object.
   */
  public DownloadDatabase_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<GetEntityList> getEntityListProvider,
      Provider<ReportSyncControllerError> reportSyncControllerErrorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AbBillingItemSyncController> abBillingItemSyncControllerProvider,
      Provider<AbFacilitySyncController> abFacilitySyncControllerProvider,
      Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider,
      Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider,
      Provider<AbPhysicianSyncController> abPhysicianSyncControllerProvider,
      Provider<BcBillingItemSyncController> bcBillingItemSyncControllerProvider,
      Provider<BcFacilitySyncController> bcFacilitySyncControllerProvider,
      Provider<BcPhysicianSyncController> bcPhysicianSyncControllerProvider,
      Provider<BillingRuleSyncController> billingRuleSyncControllerProvider,
      Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider,
      Provider<DiagnosisSyncController> diagnosisSyncControllerProvider,
      Provider<GroupInviteSyncController> groupInviteSyncControllerProvider,
      Provider<GroupSyncController> groupSyncControllerProvider,
      Provider<ItemCategorySyncController> itemCategorySyncControllerProvider,
      Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider,
      Provider<OnFacilitySyncController> onFacilitySyncControllerProvider,
      Provider<OnPhysicianSyncController> onPhysicianSyncControllerProvider,
      Provider<PatientSyncController> patientSyncControllerProvider,
      Provider<RecordSyncController> recordSyncControllerProvider) {
    // Only assignments happen here. Building the factory never calls a provider, so it stays cheap
    // and cannot fail because of a dependency.
    this.schedulersProvider = schedulersProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.getEntityListProvider = getEntityListProvider;
    this.reportSyncControllerErrorProvider = reportSyncControllerErrorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.abBillingItemSyncControllerProvider = abBillingItemSyncControllerProvider;
    this.abFacilitySyncControllerProvider = abFacilitySyncControllerProvider;
    this.abFeeModifierDescriptionSyncControllerProvider = abFeeModifierDescriptionSyncControllerProvider;
    this.abFeeModifierSyncControllerProvider = abFeeModifierSyncControllerProvider;
    this.abPhysicianSyncControllerProvider = abPhysicianSyncControllerProvider;
    this.bcBillingItemSyncControllerProvider = bcBillingItemSyncControllerProvider;
    this.bcFacilitySyncControllerProvider = bcFacilitySyncControllerProvider;
    this.bcPhysicianSyncControllerProvider = bcPhysicianSyncControllerProvider;
    this.billingRuleSyncControllerProvider = billingRuleSyncControllerProvider;
    this.diagnosisCategorySyncControllerProvider = diagnosisCategorySyncControllerProvider;
    this.diagnosisSyncControllerProvider = diagnosisSyncControllerProvider;
    this.groupInviteSyncControllerProvider = groupInviteSyncControllerProvider;
    this.groupSyncControllerProvider = groupSyncControllerProvider;
    this.itemCategorySyncControllerProvider = itemCategorySyncControllerProvider;
    this.onBillingItemSyncControllerProvider = onBillingItemSyncControllerProvider;
    this.onFacilitySyncControllerProvider = onFacilitySyncControllerProvider;
    this.onPhysicianSyncControllerProvider = onPhysicianSyncControllerProvider;
    this.patientSyncControllerProvider = patientSyncControllerProvider;
    this.recordSyncControllerProvider = recordSyncControllerProvider;
  }

  /**
   * Each call builds a new DownloadDatabase and asks every provider again, so scoping depends only
   * on the bindings behind those providers.
   */
  @Override
  public DownloadDatabase get() {
    // The 25 get calls run left to right. Four calls to this method make 100 provider calls and
    // four DownloadDatabase objects. If the twelfth provider, the BcBillingItemSyncController one,
    // throws, the thirteen after it are never called and nothing is constructed.
    return newInstance(schedulersProvider.get(), syncUpdatesProvider.get(), syncPreferencesProvider.get(), getEntityListProvider.get(), reportSyncControllerErrorProvider.get(), errorHandlerProvider.get(), abBillingItemSyncControllerProvider.get(), abFacilitySyncControllerProvider.get(), abFeeModifierDescriptionSyncControllerProvider.get(), abFeeModifierSyncControllerProvider.get(), abPhysicianSyncControllerProvider.get(), bcBillingItemSyncControllerProvider.get(), bcFacilitySyncControllerProvider.get(), bcPhysicianSyncControllerProvider.get(), billingRuleSyncControllerProvider.get(), diagnosisCategorySyncControllerProvider.get(), diagnosisSyncControllerProvider.get(), groupInviteSyncControllerProvider.get(), groupSyncControllerProvider.get(), itemCategorySyncControllerProvider.get(), onBillingItemSyncControllerProvider.get(), onFacilitySyncControllerProvider.get(), onPhysicianSyncControllerProvider.get(), patientSyncControllerProvider.get(), recordSyncControllerProvider.get());
  }

  /**
   * Static entry point that wraps the same 25 providers in a new factory, with the same parameter
   * order as the constructor. Each call returns a separate factory.
   */
  public static DownloadDatabase_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<GetEntityList> getEntityListProvider,
      Provider<ReportSyncControllerError> reportSyncControllerErrorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AbBillingItemSyncController> abBillingItemSyncControllerProvider,
      Provider<AbFacilitySyncController> abFacilitySyncControllerProvider,
      Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider,
      Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider,
      Provider<AbPhysicianSyncController> abPhysicianSyncControllerProvider,
      Provider<BcBillingItemSyncController> bcBillingItemSyncControllerProvider,
      Provider<BcFacilitySyncController> bcFacilitySyncControllerProvider,
      Provider<BcPhysicianSyncController> bcPhysicianSyncControllerProvider,
      Provider<BillingRuleSyncController> billingRuleSyncControllerProvider,
      Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider,
      Provider<DiagnosisSyncController> diagnosisSyncControllerProvider,
      Provider<GroupInviteSyncController> groupInviteSyncControllerProvider,
      Provider<GroupSyncController> groupSyncControllerProvider,
      Provider<ItemCategorySyncController> itemCategorySyncControllerProvider,
      Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider,
      Provider<OnFacilitySyncController> onFacilitySyncControllerProvider,
      Provider<OnPhysicianSyncController> onPhysicianSyncControllerProvider,
      Provider<PatientSyncController> patientSyncControllerProvider,
      Provider<RecordSyncController> recordSyncControllerProvider) {
    // Passes the providers through unchanged and in the same order, so create and the constructor
    // always produce equivalent factories.
    return new DownloadDatabase_Factory(schedulersProvider, syncUpdatesProvider, syncPreferencesProvider, getEntityListProvider, reportSyncControllerErrorProvider, errorHandlerProvider, abBillingItemSyncControllerProvider, abFacilitySyncControllerProvider, abFeeModifierDescriptionSyncControllerProvider, abFeeModifierSyncControllerProvider, abPhysicianSyncControllerProvider, bcBillingItemSyncControllerProvider, bcFacilitySyncControllerProvider, bcPhysicianSyncControllerProvider, billingRuleSyncControllerProvider, diagnosisCategorySyncControllerProvider, diagnosisSyncControllerProvider, groupInviteSyncControllerProvider, groupSyncControllerProvider, itemCategorySyncControllerProvider, onBillingItemSyncControllerProvider, onFacilitySyncControllerProvider, onPhysicianSyncControllerProvider, patientSyncControllerProvider, recordSyncControllerProvider);
  }

  /**
   * Lets code that already holds all 25 objects build a DownloadDatabase directly, with no
   * providers involved.
   */
  public static DownloadDatabase newInstance(Schedulers schedulers, SyncUpdates syncUpdates,
      SyncPreferences syncPreferences, GetEntityList getEntityList,
      ReportSyncControllerError reportSyncControllerError, ErrorHandler errorHandler,
      AbBillingItemSyncController abBillingItemSyncController,
      AbFacilitySyncController abFacilitySyncController,
      AbFeeModifierDescriptionSyncController abFeeModifierDescriptionSyncController,
      AbFeeModifierSyncController abFeeModifierSyncController,
      AbPhysicianSyncController abPhysicianSyncController,
      BcBillingItemSyncController bcBillingItemSyncController,
      BcFacilitySyncController bcFacilitySyncController,
      BcPhysicianSyncController bcPhysicianSyncController,
      BillingRuleSyncController billingRuleSyncController,
      DiagnosisCategorySyncController diagnosisCategorySyncController,
      DiagnosisSyncController diagnosisSyncController,
      GroupInviteSyncController groupInviteSyncController, GroupSyncController groupSyncController,
      ItemCategorySyncController itemCategorySyncController,
      OnBillingItemSyncController onBillingItemSyncController,
      OnFacilitySyncController onFacilitySyncController,
      OnPhysicianSyncController onPhysicianSyncController,
      PatientSyncController patientSyncController, RecordSyncController recordSyncController) {
    // The argument list matches the parameter list one for one. Its order must match the
    // DownloadDatabase constructor exactly, which the distinct parameter types help enforce.
    return new DownloadDatabase(schedulers, syncUpdates, syncPreferences, getEntityList, reportSyncControllerError, errorHandler, abBillingItemSyncController, abFacilitySyncController, abFeeModifierDescriptionSyncController, abFeeModifierSyncController, abPhysicianSyncController, bcBillingItemSyncController, bcFacilitySyncController, bcPhysicianSyncController, billingRuleSyncController, diagnosisCategorySyncController, diagnosisSyncController, groupInviteSyncController, groupSyncController, itemCategorySyncController, onBillingItemSyncController, onFacilitySyncController, onPhysicianSyncController, patientSyncController, recordSyncController);
  }
}
