/*
 * Shows one patient's card: the patient header, an issues block that appears only when there are
 * issues, two quick-bill widgets, and the patient's encounters, each followed by its records, all
 * built as Epoxy models. The activity is the View for PatientCardPresenter. onStart gives the
 * presenter a patient id, and the presenter sends Content back through updateContent. Clicks are
 * passed to the presenter or open ClaimActivity, PatientEditActivity or DuplicateTimesActivity.
 * Results from those screens come back through onActivityResult, which turns request codes into
 * presenter calls.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo
import com.belmetix.dr_bill.ui.claim.ClaimUseCase
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.emptyStateView
import com.belmetix.dr_bill.ui.common.lists.dividerItemView
import com.belmetix.dr_bill.ui.common.lists.simpleSectionItemView
import com.belmetix.dr_bill.ui.common.lists.spacerItemView
import com.belmetix.dr_bill.ui.patientcard.gimquickbill.gimQuickBillView
import com.belmetix.dr_bill.ui.patientcard.quickbill.generalQuickBillView
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import javax.inject.Inject

class PatientCardActivity : BaseActivity(), PatientCardPresenter.View {

    companion object {

        /**
         * Intent keys: the patient id is read as a Long with -1 as the default, and the
         * after-create flag is read with false as the default.
         */
        const val EXTRA_PATIENT_ID: String = "patient_id"
        const val EXTRA_AFTER_CREATE: String = "after_create"
        /**
         * Request codes tell apart the screens started for a result. REQUEST_CLAIM has no branch
         * in onActivityResult, so its results go to super.
         */
        private const val REQUEST_EDIT_PATIENT: Int = 1
        private const val REQUEST_CLAIM: Int = 2
        private const val REQUEST_DUPLICATES: Int = 3
    }

    object Factory {

        /**
         * JvmOverloads also creates a two-argument overload for Java callers, where afterCreate is
         * false.
         */
        @JvmOverloads
        fun getIntent(context: Context, patientId: Long, afterCreate: Boolean = false): Intent {
            val intent = Intent(context, PatientCardActivity::class.java)

            intent.putExtra(PatientCardActivity.EXTRA_PATIENT_ID, patientId)
            intent.putExtra(PatientCardActivity.EXTRA_AFTER_CREATE, afterCreate)

            return intent
        }
    }

    override fun getLayoutRes() = R.layout.activity_patient_card

    @Inject internal lateinit var presenter: PatientCardPresenter

    @Inject internal lateinit var analytics: Analytics

    @Inject internal lateinit var messageDisplayer: MessageDisplayer

    private var alertDialog: AlertDialog? = null
    private var patient: Patient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The @Inject fields are lateinit, so this must run before anything below touches
        // presenter, analytics or messageDisplayer.
        activityComponent.inject(this)

        enableToolbarBack()

        if (intent.getBooleanExtra(EXTRA_AFTER_CREATE, false)) {
            // Posted instead of shown directly, so the message runs later on the main thread,
            // after onCreate has finished.
            window.decorView.post { messageDisplayer.show(R.string.patient_created) }
        }

        findViewById<FloatingActionButton>(R.id.patientClaimNew).setOnClickListener {
            presenter.newClaimClicked()
        }
    }

    override fun onStart() {
        super.onStart()

        // Uses the id of a patient already received through updateContent before falling back to
        // the extra. If neither exists, -1 goes to the presenter.
        val patientId = patient?.id ?: intent.getLongExtra(EXTRA_PATIENT_ID, -1)
        presenter.start(this, patientId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()

        // A showing dialog is dismissed with the activity. The reference is cleared only in that
        // case.
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                alertDialog = null
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_patient_card, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit does nothing until a patient has been loaded. Either way the call still falls
        // through to super.
        if (item.itemId == R.id.patient_edit) {
            patient?.let {
                val intent = PatientEditActivity.Factory.getIntent(this, it.id)
                startActivityForResult(intent, REQUEST_EDIT_PATIENT)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Each branch needs both the request code and the result code to match. Any other pair
            // falls to the else branch.
            requestCode == REQUEST_EDIT_PATIENT && resultCode == Activity.RESULT_OK -> presenter.patientEditSuccessful()
            requestCode == REQUEST_EDIT_PATIENT && resultCode == Activity.RESULT_CANCELED -> presenter.patientEditCanceled()
            requestCode == REQUEST_DUPLICATES && resultCode == Activity.RESULT_OK -> {
                // A null data Intent or a missing "result_times" extra skips the presenter call
                // quietly.
                val timeInfo = data?.getParcelableExtra<ClaimTimeInfo>("result_times")
                if (timeInfo != null) {
                    presenter.timeDuplicateModified(timeInfo)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun updateContent(content: PatientCardPresenter.Content) {
        // Kept so that onStart and the edit menu item use the loaded patient's id.
        patient = content.patient

        // Label-snap patients get a fixed title instead of their full name.
        title = when {
            content.patient.is_label_snap -> getString(R.string.patient_label_snap)
            else -> content.patient.fullName
        }

        // withModels rebuilds the whole list on every update. Epoxy matches models across updates
        // by id, so each id must stay stable and unique.
        findViewById<EpoxyRecyclerView>(R.id.contents).withModels {
            patientInfoView {
                id("info")
                patient(content.patient)
                showWarning(content.showWarningPrivateInsurance)
            }

            dividerItemView {
                id("divider_info")
            }

            // The issues view and its divider are added only when at least one issue exists.
            if (content.issues.any()) {
                patientIssuesView {
                    id("issues")
                    issues(content.issues)
                    resolveClickListener { _ -> presenter.issuesResolveClick() }
                    dismissClickListener { _ -> presenter.issuesDismissClick() }
                }

                dividerItemView {
                    id("divider_issues")
                }
            }

            gimQuickBillView {
                id("gim_quick_bill")
                patient(content.patient)

                followUpCreatedCallback { presenter.followUpCreated() }
            }

            generalQuickBillView {
                id("general_quick_bill")
                patientId(content.patient.idNonNull)
            }

            simpleSectionItemView {
                id("claims")
                title(R.string.patient_billing_claims)
            }

            when {
                // Each encounter adds a header, one row per record, then a spacer. For example,
                // encounters with 3 and 1 records give 2 headers, 4 record rows and 2 spacers.
                // With no encounters, only the empty-state view is shown.
                content.encounters.any() -> {
                    content.encounters.forEach { encounter ->
                        encounterItemView {
                            // The id combines a text prefix with the guid, so encounter rows stay
                            // separate from the record and spacer ids.
                            this.id("encounter", encounter.guid)
                            this.encounter(encounter)
                            this.editClickListener { _ -> onEncounterEditClick(encounter) }
                            this.addClickListener { _ -> onEncounterAddClick(encounter) }
                        }

                        encounter.records.forEach { record ->
                            encounterRecordItemView {
                                /**
                                 * Every listed record must have a non-null id, or this model build
                                 * throws.
                                 */
                                this.id("record", record.id!!)
                                this.record(record)
                                this.clickListener { _ -> onRecordClick(record) }
                                this.duplicateListener { _ -> presenter.duplicateClaimClicked(record) }
                            }
                        }

                        spacerItemView {
                            // Unlike the encounter header, this spacer is keyed by the encounter's
                            // hashCode, not its guid.
                            id("spacer_encounter", encounter.hashCode().toLong())
                            height(R.dimen.margin_default)
                        }
                    }
                }
                else -> emptyStateView {
                    id("empty_records")
                    text(getString(R.string.patient_billing_claims_empty))
                }
            }
        }
    }

    override fun showMessage(@StringRes messageRes: Int) {
        messageDisplayer.show(messageRes)
    }

    override fun showError(@StringRes errorRes: Int) {
        messageDisplayer.show(errorRes)
    }

    /**
     * New claims use REQUEST_CLAIM, like the other claim screens opened through openClaimActivity.
     */
    override fun openNewClaim(patient: Patient) {
        val intent = ClaimActivity.Factory.getIntent(this, ClaimUseCase.NewEncounter(patient.id))

        startActivityForResult(intent, REQUEST_CLAIM)
    }

    override fun openRecordForDuplication(record: Record) {
        // Started without a request code, so no result from this screen reaches onActivityResult.
        startActivity(ClaimActivity.Factory.getIntent(this, ClaimUseCase.DuplicateRecord(record.id!!)))
    }

    override fun showDuplicateError(duplicates: List<Record>, claimTimeInfo: ClaimTimeInfo) {
        val message = getString(R.string.identical_claim_warning)

        // Kept in a field so onDestroy can dismiss it. The positive button passes the captured
        // duplicates and time info on to DuplicateTimesActivity, and the negative button only
        // closes the dialog.
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.duplicate_claim)
            .setMessage(message)
            .setPositiveButton(R.string.enter_times) { _, _ -> showEnterTimeActivity(duplicates, claimTimeInfo) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun finishWithOk() {
        // Sets RESULT_OK for the screen that started this one, then closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showEnterTimeActivity(duplicates: List<Record>, claimTimeInfo: ClaimTimeInfo) {
        startActivityForResult(DuplicateTimesActivity.Factory.getIntent(this, duplicates, claimTimeInfo), REQUEST_DUPLICATES)
    }

    private fun onRecordClick(record: Record) {
        openClaimActivity(ClaimUseCase.EditRecord(record.id!!))
    }

    private fun onEncounterEditClick(encounter: Encounter) {
        openClaimActivity(ClaimUseCase.EditEncounter(encounter.guid))
    }

    private fun onEncounterAddClick(encounter: Encounter) {
        // Only adding to an existing encounter logs a new-claim analytics event before opening the
        // claim screen.
        analytics.track(Analytics.Event.UiNewClaim(Analytics.Event.UiNewClaim.Location.PatientAddToEncounter))
        openClaimActivity(ClaimUseCase.AddRecordsToEncounter(encounter.guid))
    }

    /**
     * Record edits, encounter edits and adds all share REQUEST_CLAIM.
     */
    private fun openClaimActivity(useCase: ClaimUseCase) {
        val intent = ClaimActivity.Factory.getIntent(this, useCase)
        startActivityForResult(intent, REQUEST_CLAIM)
    }
}
