/*
 * Shows the patient list and, depending on the Mode read from the launching intent, lets the user
 * open a patient, return one picked patient, or add patients to a group. onCreate wires the
 * injected adapter, the add buttons and a sync broadcast receiver, then starts the presenter,
 * which drives sort and timezone through the View callbacks. The adapter restarts on onStart, on a
 * "PATIENT_SYNC_FINISHED" broadcast received between onResume and onPause, and after a new patient
 * is created. Group additions go through GetGroups and AddPatientsToGroup, and their subscriptions
 * share one CompositeSubscription that onDestroy clears. Long-press selection runs a support
 * action mode whose state is tracked by the adapter's isSelectionActionModeActive flag.
 */
package com.belmetix.dr_bill.ui.patients

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup
import com.belmetix.dr_bill.domain.groups.GetGroups
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SearchUiSetup
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_patients.*
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientsActivity : BaseActivity(), PatientsAdapter.Listener,
    PatientsPresenter.View {

    /**
     * Holds the subscriptions from showGroupPicker, addPatientsToGroup and
     * addSelectedPatientsToGroup, so that clearing it in onDestroy stops their callbacks from
     * touching a destroyed activity.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Only getIntentToPickForGroup puts this extra, so other launches get NO_GROUP (-1). It is
     * read only by addSelectedPatientsToGroup, which is reached from the toolbar item that
     * onCreateOptionsMenu leaves visible only in PICK_MULTIPLE_FOR_GROUP mode.
     */
    private val groupIdForPickingPatients: Long by lazy {
        intent.getLongExtra(EXTRA_GROUP_ID, NO_GROUP.toLong())
    }

    /**
     * The lazy delegate defers reading the intent until first use. A launch without the picker
     * extra, as from Factory.getIntent, falls back to REGULAR.
     */
    private val mode: Mode by lazy {
        (intent.getSerializableExtra(EXTRA_PATIENT_PICKER) as Mode?) ?: Mode.REGULAR
    }

    /**
     * Builds the launching intents. The plain intent carries no picker extra, so it opens the list
     * in REGULAR mode.
     */
    object Factory {
        fun getIntent(context: Context): Intent {
            return Intent(context, PatientsActivity::class.java)
        }

        /**
         * The caller receives the chosen id under EXTRA_PATIENT_ID when onPatientClick finishes
         * this activity with RESULT_OK.
         */
        fun getIntentToPick(context: Context): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_PATIENT_PICKER, Mode.PICK_SINGLE)
            }
        }

        fun getIntentToPickForGroup(context: Context, groupId: Long): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_PATIENT_PICKER, Mode.PICK_MULTIPLE_FOR_GROUP)
                putExtra(EXTRA_GROUP_ID, groupId)
            }
        }
    }

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so sync broadcasts
     * restart the list only while the screen is in the foreground.
     */
    private var syncFinishedReceiver: BroadcastReceiver? = null

    @Inject lateinit var patientAdapter: PatientsAdapter
    @Inject lateinit var getGroups: GetGroups
    @Inject lateinit var searchUiSetup: SearchUiSetup
    @Inject lateinit var addPatientsToGroup: AddPatientsToGroup
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var presenter: PatientsPresenter
    @Inject lateinit var analytics: Analytics

    private var alertDialog: AlertDialog? = null
    private var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because every lateinit field used below is unset until it
        // runs.
        activityComponent.inject(this)
        enableToolbarBack()
        patientAdapter.setListener(this)
        patientAdapter.setAddToGroupEnabled(true)
        // The second argument is true only when picking several patients for a group.
        patientAdapter.setup(null, mode == Mode.PICK_MULTIPLE_FOR_GROUP)

        patientsList.adapter = patientAdapter
        patientsList.layoutManager = LinearLayoutManager(this)
        patientsList.addItemDecoration(DividerItemDecoration(this))
        syncFinishedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateAdapter()
            }
        }
        patientsAddManual.setOnClickListener { onAddManualClicked() }
        patientsAddLabel.setOnClickListener { onAddLabelClicked() }
        // The button is disabled as well as hidden. onDestroyActionMode and addPatientsToGroup
        // check isEnabled before showing it again, so it stays hidden in this mode.
        if (mode == Mode.PICK_SINGLE) {
            patientsAdd.visibility = View.GONE
            patientsAdd.isEnabled = false
        }
        // Started last, after the adapter is set up, because the presenter's View callbacks
        // (setPatientsSort, setTimezone) act on the adapter.
        presenter.start(this)
    }

    override fun onStart() {
        super.onStart()
        updateAdapter()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(syncFinishedReceiver, IntentFilter("PATIENT_SYNC_FINISHED"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(syncFinishedReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        patientAdapter.cleanUp()
        presenter.stop()
        subscriptions.clear()
        // A group dialog may still be open when the activity is destroyed, so it is dismissed and
        // its reference dropped.
        if (alertDialog?.isShowing ?: false) {
            alertDialog?.dismiss()
        }
        alertDialog = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_patients, menu)
        searchUiSetup.setup(patientAdapter, menu.findItem(R.id.patients_search))
        // In group-pick mode the add button is hidden and disabled here. In every other mode the
        // toolbar add_to_group item is hidden, so that item works only for the group flow.
        when (mode) {
            Mode.PICK_MULTIPLE_FOR_GROUP -> {
                patientsAdd.visibility = View.GONE
                patientsAdd.isEnabled = false
            }
            else -> {
                menu.findItem(R.id.patients_add_to_group).isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.patients_sort_by_last_name -> {
                presenter.sortChanged(Patient.Sort.LAST_NAME)
            }

            R.id.patients_sort_by_most_recent -> {
                presenter.sortChanged(Patient.Sort.MOST_RECENT)
            }

            R.id.patients_add_to_group -> {
                addSelectedPatientsToGroup()
            }

            else -> {
            }
        }
        // Returns super's result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both creation screens return the new patient's id under EXTRA_NEW_PATIENT_ID. If the id is
     * missing, getLongExtra yields 0. A RESULT_OK with null data returns early without calling
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == REQUEST_NEW_PATIENT || requestCode == REQUEST_NEW_PATIENT_LABEL)) {
            data ?: return

            showPatient(data.getLongExtra(EXTRA_NEW_PATIENT_ID, 0), true)
            updateAdapter()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onAddManualClicked() {
        startActivityForResult(PatientEditActivity.Factory.getIntent(this), REQUEST_NEW_PATIENT)
        patientsAdd.collapse()
    }

    private fun onAddLabelClicked() {
        openNewPatientLabel()
        patientsAdd.collapse()
    }

    /**
     * Taps do nothing in PICK_MULTIPLE_FOR_GROUP mode.
     */
    override fun onPatientClick(patient: Patient) {
        when (mode) {
            Mode.PICK_SINGLE -> {
                val intent = Intent()
                intent.putExtra(EXTRA_PATIENT_ID, patient.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            Mode.REGULAR -> {
                showPatient(patient.idNonNull, false)
            }

            Mode.PICK_MULTIPLE_FOR_GROUP -> Unit
        }
    }

    /**
     * Long-press starts selection mode whatever the current mode is.
     */
    override fun onPatientLongClick(patient: Patient) {
        startPatientSelectionMode(patient)
    }

    override fun onPatientAddToGroupClick(patient: Patient) {
        showGroupPicker(listOf(patient))
    }

    override fun setPatientsSort(sort: Patient.Sort) {
        patientAdapter.setSortAndRestart(sort)
    }

    override fun setTimezone(timezone: String) {
        patientAdapter.setTimezone(timezone)
    }

    private fun updateAdapter() {
        patientAdapter.restart()
    }

    private fun showPatient(patientId: Long, afterCreate: Boolean) {
        startActivity(PatientCardActivity.Factory.getIntent(this, patientId, afterCreate))
        patientsAdd.collapse()
    }

    private fun startPatientSelectionMode(patient: Patient) {
        // This guard keeps a second long-press during an active selection from restarting it and
        // wiping the current selection.
        if (patientAdapter.isSelectionActionModeActive) return
        patientsAdd.visibility = View.GONE
        patientAdapter.clearSelections()
        patientAdapter.select(patient)
        // The flag is set before the action mode starts, so the adapter already sees selection as
        // active when the callbacks run.
        patientAdapter.isSelectionActionModeActive = true
        actionMode = startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.menu_patients_action_mode, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning false reports that the menu was not changed.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.patients_add_to_group -> {
                        showGroupPicker(patientAdapter.getSelectedItems())
                        true
                    }

                    else -> false
                }
            }

            // Runs both when the user closes the mode and when addPatientsToGroup calls
            // actionMode.finish(). The add button comes back only if it is still enabled, which is
            // not the case in PICK_SINGLE or PICK_MULTIPLE_FOR_GROUP.
            override fun onDestroyActionMode(mode: ActionMode) {
                patientAdapter.isSelectionActionModeActive = false
                if (patientsAdd.isEnabled) {
                    patientsAdd.visibility = View.VISIBLE
                }
            }
        })
        actionMode?.setTitle(R.string.patients_pick_for_group)
    }

    /**
     * Loads the groups, then lists their names in a dialog. The tapped index `which` maps back to
     * groups[which] because the names keep the list's order. The dialog is kept in alertDialog so
     * onDestroy can dismiss it. Load errors are only logged, and no dialog appears.
     */
    private fun showGroupPicker(patients: List<Patient>) {
        getGroups.get()
            .subscribe({ groups ->
                alertDialog = AlertDialog.Builder(this@PatientsActivity)
                    .setTitle(R.string.patient_group_add_dialog)
                    .setItems(groups.map { it.name }.toTypedArray()) { _, which ->
                        addPatientsToGroup(patients, groups[which])
                    }
                    .show()
            }, { error ->
                errorHandler.logInternal(error)
            })
            .addTo(subscriptions)
    }

    /**
     * On success it shows a plural message chosen by the patient count; for example, three
     * patients pick the quantity-3 string. It then ends any active selection. Errors are only
     * logged.
     */
    private fun addPatientsToGroup(patients: List<Patient>, group: GroupName) {
        addPatientsToGroup.add(group.id, patients)
            .subscribe({
                messageDisplayer.show(resources
                    .getQuantityString(R.plurals.patient_group_add_success, patients.size))
                // The flag is cleared before finish(), so onDestroyActionMode repeats the same
                // work without effect.
                if (patientAdapter.isSelectionActionModeActive) {
                    patientAdapter.isSelectionActionModeActive = false
                    actionMode?.finish()
                    if (patientsAdd.isEnabled) {
                        patientsAdd.visibility = View.VISIBLE
                    }
                }
            }, { error ->
                errorHandler.logInternal(error)
            })
            .addTo(subscriptions)
    }

    /**
     * Adds the adapter's selected patients to the group from the launching intent, then finishes
     * without setting a result. On error it only logs and stays open.
     */
    private fun addSelectedPatientsToGroup() {
        addPatientsToGroup.add(groupIdForPickingPatients, patientAdapter.getSelectedItems())
            .subscribe({
                finish()
            }, { error ->
                errorHandler.logInternal(error)
            })
            .addTo(subscriptions)
    }

    private fun openNewPatientLabel() {
        startActivityForResult(PatientLabelActivity.Factory.getIntent(this), REQUEST_NEW_PATIENT_LABEL)
    }

    override fun getLayoutRes() = R.layout.activity_patients

    companion object {

        /**
         * Request codes that let onActivityResult tell the two patient-creation flows apart from
         * other results.
         */
        private const val REQUEST_NEW_PATIENT = 1
        private const val REQUEST_NEW_PATIENT_LABEL = 2
        private const val NO_GROUP = -1

        const val EXTRA_PATIENT_ID = "PATIENT_ID"
        const val EXTRA_PATIENT_PICKER = "PATIENT_PICKER"
        const val EXTRA_GROUP_ID = "GROUP_ID"
        /**
         * The key under which both creation screens return the new patient's id.
         */
        const val EXTRA_NEW_PATIENT_ID = "patientId"
    }

    /**
     * Passed through the intent with putExtra as a Serializable enum and read back with
     * getSerializableExtra in the mode delegate.
     */
    enum class Mode {
        REGULAR,
        PICK_SINGLE,
        PICK_MULTIPLE_FOR_GROUP
    }
}
