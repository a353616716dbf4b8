/*
 * Downloads server data entity by entity, running a chosen set of sync controllers strictly one
 * after another inside a single Completable. Each controller's stored sync state says where to
 * resume, GetEntityList streams its pages, and each page goes to the controller's handle together
 * with a shared SyncSubscriptionState. After every non-final page the next page number is saved,
 * so an interrupted run restarts mid-entity. Only when every page has been handled without
 * cancellation is the completed state written and the entity marked updated. Unsubscribing sets
 * the shared cancel flag, which the loop checks between controllers and between pages.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ReportSyncControllerError
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.OnPhysicianSyncController
import com.belmetix.dr_bill.domain.sync.controllers.PatientSyncController
import com.belmetix.dr_bill.domain.sync.controllers.RecordSyncController
import com.belmetix.dr_bill.domain.sync.controllers.SyncController

import javax.inject.Inject

import rx.Completable

/**
 * The controller arrays below are built once, at construction, and a download walks them in array
 * order, finishing one entity before starting the next.
 */
@Open
@PerApplication
class DownloadDatabase @Inject constructor(
    private val schedulers: Schedulers,
    private val syncUpdates: SyncUpdates,
    private val syncPreferences: SyncPreferences,
    private val getEntityList: GetEntityList,
    private val reportSyncControllerError: ReportSyncControllerError,
    private val errorHandler: ErrorHandler,
    abBillingItemSyncController: AbBillingItemSyncController,
    abFacilitySyncController: AbFacilitySyncController,
    abFeeModifierDescriptionSyncController: AbFeeModifierDescriptionSyncController,
    abFeeModifierSyncController: AbFeeModifierSyncController,
    private val abPhysicianSyncController: AbPhysicianSyncController,
    bcBillingItemSyncController: BcBillingItemSyncController,
    bcFacilitySyncController: BcFacilitySyncController,
    private val bcPhysicianSyncController: BcPhysicianSyncController,
    billingRuleSyncController: BillingRuleSyncController,
    diagnosisCategorySyncController: DiagnosisCategorySyncController,
    diagnosisSyncController: DiagnosisSyncController,
    groupInviteSyncController: GroupInviteSyncController,
    groupSyncController: GroupSyncController,
    itemCategorySyncController: ItemCategorySyncController,
    onBillingItemSyncController: OnBillingItemSyncController,
    onFacilitySyncController: OnFacilitySyncController,
    private val onPhysicianSyncController: OnPhysicianSyncController,
    patientSyncController: PatientSyncController,
    recordSyncController: RecordSyncController
) {

    /**
     * The fixed set run by downloadBase; if one controller's fetch fails, the controllers after it
     * in this array are not reached in that run.
     */
    val baseControllers = arrayOf<SyncController>(
        billingRuleSyncController,
        itemCategorySyncController,
        bcBillingItemSyncController,
        onBillingItemSyncController,
        abBillingItemSyncController,
        diagnosisCategorySyncController,
        diagnosisSyncController,
        bcFacilitySyncController,
        abFacilitySyncController,
        onFacilitySyncController,
        abFeeModifierSyncController,
        abFeeModifierDescriptionSyncController
    )

    /**
     * The fixed set run by downloadLocal.
     */
    private val localControllers = arrayOf<SyncController>(
        groupSyncController,
        patientSyncController,
        recordSyncController,
        groupInviteSyncController
    )

    fun downloadBase(): Completable {
        return download(baseControllers)
    }

    fun downloadLocal(): Completable {
        return download(localControllers)
    }

    /**
     * Only the codes BC, AB and ON select a controller and others are ignored, so a list with none
     * of them produces an empty array and a Completable that completes without fetching or saving
     * anything.
     */
    fun downloadPhysician(provinces: List<String>): Completable {
        return download(getPhysicianControllers(provinces))
    }

    fun download(controllers: Array<SyncController>): Completable {
        // One flag per returned Completable, shared by the loop and by every controller through
        // handle, so controllers can see a cancel too.
        val subState = SyncSubscriptionState()

        return Completable
            .fromAction {
                for (controller in controllers) {
                    // Checked before each controller so no new entity's fetch begins after
                    // unsubscribing.
                    if (subState.cancelled) return@fromAction

                    // The stored page is where an earlier interrupted run stopped, and since is
                    // the lower bound sent to the server.
                    val state = syncPreferences.getState(controller.entity)
                    // toBlocking runs the page loop on the action's own thread. A fetch error is
                    // reported first, then rethrown out of forEach, which fails the whole
                    // Completable before the completed state is saved, so the last saved page
                    // stays in place for the next run.
                    getEntityList
                        .get(controller, state.since, state.page)
                        .doOnError { reportSyncControllerError.fetchingItemsError(controller, state.page, it) }
                        .toBlocking()
                        .forEach { response ->
                            val array = response.list
                            val page = response.page
                            val isFinalPage = response.isFinalPage

                            // This only skips the current page: pages that are still arriving are
                            // received but neither handled nor saved.
                            if (subState.cancelled) return@forEach

                            try {
                                controller.handle(array, subState)
                            } catch (e: Exception) {
                                // A handling failure is reported but not rethrown, so the page
                                // still counts as done and the saved page moves past it.
                                reportSyncControllerError.handlingItemsError(controller, page, e, array)
                            }

                            // Remember the next page so an interrupted sync can resume from it
                            if (isFinalPage) return@forEach
                            else {
                                // Example: after page 3 of 5 is handled, page 4 is saved, and a
                                // resumed run asks GetEntityList to start at 4. The final page
                                // saves nothing here because the completed state is written below.
                                val newState = state.copy(page = page + 1)
                                errorHandler.logBreadcrumb("Save sync state ${controller.entityName} $newState, number items fetched: ${array.length()}")
                                syncPreferences.setState(controller.entity, newState)
                            }
                        }
                    // Pages were skipped after cancelling, so the entity is not complete yet.
                    if (subState.cancelled) return@fromAction
                    errorHandler.logBreadcrumb("Save sync state ${controller.entityName} (since=${state.inFlightSince})")
                    // inFlightSince, not since, becomes the completed point, and this runs only
                    // once forEach has finished without an error.
                    syncPreferences.setCompletedState(controller.entity, state.inFlightSince)
                    syncUpdates.markEntityAsUpdated(controller.entity)
                }
            }
            .doOnUnsubscribe { subState.cancelled = true }
            .compose(schedulers.applyForCompletable())
    }

    private fun getPhysicianControllers(provinces: List<String>): Array<SyncController> {
        var controllers: Array<SyncController> = arrayOf()

        // The order is always BC, AB, ON whatever the input order, and repeated codes add nothing:
        // ["ON","BC","BC"] gives bc then on.
        if (provinces.contains("BC")) controllers += bcPhysicianSyncController
        if (provinces.contains("AB")) controllers += abPhysicianSyncController
        if (provinces.contains("ON")) controllers += onPhysicianSyncController

        return controllers
    }
}
