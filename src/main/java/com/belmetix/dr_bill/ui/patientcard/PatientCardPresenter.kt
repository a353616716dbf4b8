/*
 * Presenter for a patient card screen. start binds a view and a patient id, then merges the
 * patient, the patient's issues and the patient's records (mapped to encounters) into one Content
 * that goes to the view on each emission. User actions either change the cached content right away
 * (issues) or reload it through updateContent (edits, follow-ups, saved duplicates). Every
 * subscription goes into one CompositeSubscription, which stop clears. The view is lateinit, so
 * start must run before any action. Duplicating a claim may stop at a time conflict; the candidate
 * record is then kept until timeDuplicateModified supplies new times.
 */
package com.belmetix.dr_bill.ui.patientcard

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.extensions.toClaimTimeInfo
import com.belmetix.dr_bill.domain.claims.DuplicateRecord
import com.belmetix.dr_bill.domain.claims.EncounterMapper
import com.belmetix.dr_bill.domain.claims.GetPatientRecords
import com.belmetix.dr_bill.domain.claims.SaveRecord
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues
import com.belmetix.dr_bill.domain.patients.GetPatient
import com.belmetix.dr_bill.domain.patients.GetPatientIssues
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

@Open
class PatientCardPresenter @Inject constructor(private val getPatient: GetPatient,
                                               private val getPatientRecords: GetPatientRecords,
                                               private val getPatientIssues: GetPatientIssues,
                                               private val encounterMapper: EncounterMapper,
                                               private val dismissPatientIssues: DismissPatientIssues,
                                               private val resolvePatientIssues: ResolvePatientIssues,
                                               private val duplicateRecord: DuplicateRecord,
                                               private val errorHandler: ErrorHandler,
                                               private val analytics: Analytics,
                                               private val saveRecord: SaveRecord) {

    /**
     * Set only by start; any action or callback before that throws.
     */
    private lateinit var view: View
    /**
     * Holds all live work. stop calls clear, which unsubscribes everything but leaves the
     * composite usable, so start can run again later.
     */
    private val subscriptions = CompositeSubscription()

    private var patientId = 0L
    /**
     * Last content shown. It stays null until the first emission, so the issue and new-claim
     * actions do nothing before then.
     */
    private var content: Content? = null
    /**
     * Set only in the HasDuplicate branch, and read back when the user picks new times.
     */
    private var recordToDuplicate: Record? = null
    /**
     * The current combined load, kept so that a reload replaces it instead of adding a second live
     * load.
     */
    private var contentSubscription: Subscription? = null

    //region Lifecycle

    fun start(view: View, patientId: Long) {
        this.view = view
        this.patientId = patientId

        updateContent()
    }

    fun stop() {
        subscriptions.clear()
    }

    //endregion

    //region Actions

    fun issuesResolveClick() {
        // Issues are cleared locally before the call, so the view updates at once. On failure only
        // an error is shown, and the cleared list is not restored.
        content?.let { content ->
            onContent(content.copy(issues = listOf()))

            // resolve receives a copy of the patient, while dismiss below receives the cached
            // instance itself.
            resolvePatientIssues.resolve(content.patient.copy())
                    .subscribe({}) { view.showError(R.string.patient_issues_update_error) }
                    .addTo(subscriptions)
        }
    }

    fun issuesDismissClick() {
        content?.let { content ->
            onContent(content.copy(issues = listOf()))

            dismissPatientIssues.dismiss(content.patient)
                    .subscribe({}) { view.showError(R.string.patient_issues_update_error) }
                    .addTo(subscriptions)
        }
    }

    fun newClaimClicked() {
        content?.patient?.let { patient ->
            analytics.track(Analytics.Event.UiNewClaim(Analytics.Event.UiNewClaim.Location.PatientMain))
            view.openNewClaim(patient)
        }
    }

    fun duplicateClaimClicked(record: Record) {
        // Ok saves the new record at once. MissingInfo opens the original record for editing.
        // HasDuplicate keeps the new record and shows the conflicting ones with its times, so the
        // user can choose other times.
        duplicateRecord.canDuplicateImmediately(record)
                .subscribe({ duplicate ->
                    when (duplicate) {
                        is DuplicateRecord.CanDuplicate.Ok -> saveRecord(duplicate.newRecord)
                        is DuplicateRecord.CanDuplicate.MissingInfo -> view.openRecordForDuplication(record)
                        is DuplicateRecord.CanDuplicate.HasDuplicate -> {
                            recordToDuplicate = duplicate.newRecord
                            val duplicates = duplicate.duplicates
                            view.showDuplicateError(duplicates, recordToDuplicate!!.toClaimTimeInfo())
                        }
                    }
                }, { error ->
                    errorHandler.logInternal(error)
                    view.showError(R.string.patient_loading_error)
                })
                .addTo(subscriptions)
    }

    fun followUpCreated() = updateContent()

    fun patientEditSuccessful() {
        view.showMessage(R.string.patient_updated)
        updateContent()
    }

    fun patientEditCanceled() = updateContent()

    fun timeDuplicateModified(claimTimeInfo: ClaimTimeInfo) {
        recordToDuplicate?.let {
            // The kept record is changed in place, then saved with isDuplicate set to true.
            it.start_time = claimTimeInfo.startTimeAsDate()
            it.end_time = claimTimeInfo.endTimeAsDate()
            saveRecord(it, true)
        }

    }

    //endregion

    private fun updateContent() {
        val patientOb = getPatient.get(patientId)
        val issuesOb = getPatientIssues.get(patientId)
        val encountersOb = getPatientRecords.get(patientId).map { records ->
            encounterMapper.map(records)
        }

        // Removing the old subscription from the composite also unsubscribes it, so only one load
        // feeds onContent.
        contentSubscription?.let { subscriptions.remove(it) }
        // combineLatest waits until all three sources have emitted once. After that it emits again
        // whenever any one of them does, so a change to the patient, issues or records each
        // triggers a redraw.
        contentSubscription = Observable.combineLatest(patientOb, issuesOb, encountersOb, ::Content)
                .subscribe({ onContent(it) },
                        { error ->
                            errorHandler.logInternal(error)
                            view.showError(R.string.patient_loading_error)
                        })
                .addTo(subscriptions)
    }

    private fun onContent(content: Content?) {
        this.content = content

        // A removed patient closes the screen instead of being rendered. With the elvis operator,
        // null content counts as not removed.
        if (content?.patient?.removed ?: false) {
            view.finishWithOk()
            return
        }
        content?.let { view.updateContent(it) }
    }

    /**
     * Used by both duplicate paths; the Ok path keeps the default isDuplicate of false. After
     * saving, the content is reloaded so the new claim shows up, then a success message is shown.
     */
    private fun saveRecord(record: Record, isDuplicate: Boolean = false) {
        errorHandler.logBreadcrumb("Record duplicate immediately, ${record.data}")
        saveRecord.save(record, isDuplicate)
        updateContent()
        view.showMessage(R.string.claim_duplicate_success)
    }

    //region Datatypes

    data class Content(val patient: Patient,
                       val issues: List<PatientIssue> = listOf(),
                       val encounters: List<Encounter> = listOf()) {
        /**
         * Computed once, when the content is built.
         */
        val showWarningPrivateInsurance = patient.isInsurancePrivate()
    }

    /**
     * Implemented by the screen. Every call here comes from the presenter after start.
     */
    interface View {
        fun showError(errorRes: Int)
        fun showMessage(messageRes: Int)
        fun showDuplicateError(duplicates: List<Record>, claimTimeInfo: ClaimTimeInfo)
        fun updateContent(content: Content)
        fun finishWithOk()
        fun openNewClaim(patient: Patient)
        fun openRecordForDuplication(record: Record)
    }

    //endregion
}
