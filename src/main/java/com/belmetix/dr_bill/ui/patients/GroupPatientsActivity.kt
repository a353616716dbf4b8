/*
 * Shows the patients of one group, taken from the launch intent's group id and loaded with
 * SugarRecord; the activity finishes at once if the id is absent or no group matches. The injected
 * PatientsAdapter backs the list and gets a sort order on every onStart and a timezone from the
 * first active profile. It restarts when a sync-finished broadcast arrives while resumed, after a
 * patient is created through the edit or label screens, and after a confirmed removal. Rx
 * subscriptions and the confirmation dialog are kept in fields so onDestroy can release them.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.preferences.UiPreferences
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SearchUiSetup
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import com.orm.SugarRecord
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_patients.*
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class GroupPatientsActivity : BaseActivity(), PatientsAdapter.Listener {

    @Inject lateinit var patientAdapter: PatientsAdapter
    @Inject lateinit var deletePatientFromGroup: DeletePatientFromGroup
    @Inject lateinit var searchUiSetup: SearchUiSetup
    @Inject lateinit var getProfile: GetProfile
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var uiPreferences: UiPreferences

    /**
     * Read lazily because the intent is only available once the activity exists; a missing extra
     * yields NO_GROUP (-1).
     */
    private val groupId by lazy { intent.getLongExtra(EXTRA_GROUP_ID, NO_GROUP) }
    private var group: GroupName? = null

    private val subscriptions = CompositeSubscription()
    private var alertDialog: AlertDialog? = null
    private var syncFinishedReceiver: BroadcastReceiver? = null

    override fun getLayoutRes() = R.layout.activity_patients

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        enableToolbarBack()
        patientAdapter.setListener(this)
        // The adapter and list are wired before the id is checked, so onDestroy's cleanUp always
        // finds an adapter that was set up, even when the activity finishes early.
        patientAdapter.setup(groupId.nullable(), false)
        patientsList.adapter = patientAdapter
        patientsList.layoutManager = LinearLayoutManager(this)
        patientsList.addItemDecoration(DividerItemDecoration(context = this))

        // Returning early skips creating the receiver, the button listeners and the profile
        // subscription.
        if (groupId == NO_GROUP) {
            Timber.w("Group ID not provided")
            finish()
            return
        }

        group = SugarRecord.findById(GroupName::class.java, groupId)
        if (group == null) {
            Timber.w("Group not found")
            finish()
            return
        }

        title = group?.name

        // The receiver ignores the broadcast's contents and just re-queries the list.
        syncFinishedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = updateAdapter()
        }

        patientsAddManual.setOnClickListener { onAddManualClicked() }
        patientsAddLabel.setOnClickListener { onAddLabelClicked() }

        // Only the first emitted active profile is used; the subscription is added to
        // subscriptions so onDestroy can clear it if it is still pending.
        getProfile.getActive()
                .first()
                .map { user -> user.timezone }
                .subscribe { timezone: String -> patientAdapter.setTimezone(timezone) }
                .addTo(subscriptions)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so a sort changed on another screen is applied
        // here and the list is reloaded.
        patientAdapter.setSortAndRestart(uiPreferences.getPatientsSort())
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed again in onPause, so sync broadcasts that
        // arrive while paused do not refresh the list.
        registerReceiver(syncFinishedReceiver, IntentFilter(SYNC_LISTENER_FLAG))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(syncFinishedReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        patientAdapter.cleanUp()
        subscriptions.clear()
        // A dialog still on screen is dismissed before the activity goes away, and the reference
        // is dropped.
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_patients, menu)
        // Connects the toolbar search item to the adapter so typed queries filter this group's
        // list.
        searchUiSetup.setup(patientAdapter, menu.findItem(R.id.group_patients_search))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This request code has no branch in onActivityResult, so its result goes to the
            // superclass.
            R.id.group_patients_add_to_group ->
                startActivityForResult(PatientsActivity.Factory.getIntentToPickForGroup(this, groupId), REQUEST_ADD_TO_GROUP)
            R.id.group_patients_invite -> startActivity(GroupInviteActivity.Factory.getIntent(this, group))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only successful results from the two create-patient flows are handled. A null data
            // intent is ignored. Otherwise the new patient's card opens, using the "patientId"
            // extra with 0 as its default, and the list is refreshed.
            resultCode == Activity.RESULT_OK &&
                    (requestCode == REQUEST_NEW_PATIENT || requestCode == REQUEST_NEW_PATIENT_LABEL) ->
                data?.let {
                    showPatient(it.getLongExtra("patientId", 0L))
                    updateAdapter()
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPatientClick(patient: Patient) = showPatient(patient.idNonNull)

    override fun onPatientLongClick(patient: Patient) = removePatientFromGroup(patient)

    /**
     * Throws if the adapter ever calls it.
     */
    override fun onPatientAddToGroupClick(patient: Patient) {
        throw UnsupportedOperationException("Can't happen")
    }

    private fun onAddManualClicked() {
        startActivityForResult(PatientEditActivity.Factory.getIntent(this, groupId = groupId), REQUEST_NEW_PATIENT)
        // Folds the add-button menu back after launching the editor; onAddLabelClicked does the
        // same.
        patientsAdd.collapse()
    }

    private fun onAddLabelClicked() {
        openNewPatientLabel()
        patientsAdd.collapse()
    }

    internal fun updateAdapter() {
        patientAdapter.restart()
    }

    private fun showPatient(patientId: Long) {
        startActivity(PatientCardActivity.Factory.getIntent(this, patientId))
    }

    private fun removePatientFromGroup(patient: Patient) {
        // A long press only asks for confirmation; removal runs from the positive button. The
        // dialog is kept so onDestroy can dismiss it.
        alertDialog = AlertDialog.Builder(this)
                .setMessage(R.string.patients_group_remove_confirm)
                .setPositiveButton(R.string.remove_caps, { _, _ -> deletePatientFromGroup(patient) })
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun deletePatientFromGroup(patient: Patient) {
        // Does nothing when group is null. On success the list is restarted and a "Remove from
        // group" analytics action is sent; errors are only logged through errorHandler.
        group?.let {
            deletePatientFromGroup.delete(it, patient)
                    .subscribe(
                            {
                                updateAdapter()
                                analytics.sendActionPerformed("Remove from group", it.guid)
                            },
                            { errorHandler.logInternal(it) }
                    )
                    .addTo(subscriptions)
        }
    }

    private fun openNewPatientLabel() {
        startActivityForResult(PatientLabelActivity.Factory.getIntent(this, groupId), REQUEST_NEW_PATIENT_LABEL)
    }

    // Maps the "no group" marker to null
    private fun Long.nullable(): Long? = if (this == NO_GROUP) null else this

    object Factory {
        /**
         * Any id can be passed, but the activity finishes on its own when no GroupName matches it.
         */
        fun getIntent(context: Context, groupId: Long): Intent {
            return Intent(context, GroupPatientsActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
            }
        }
    }

    companion object {
        /**
         * Request codes let onActivityResult tell the create flows (1 and 2) apart from the
         * add-to-group picker (3).
         */
        private val REQUEST_NEW_PATIENT = 1
        private val REQUEST_NEW_PATIENT_LABEL = 2
        /**
         * Action string that the sync-finished receiver is registered for.
         */
        private val SYNC_LISTENER_FLAG = "PATIENT_SYNC_FINISHED"
        private val REQUEST_ADD_TO_GROUP = 3
        const val EXTRA_GROUP_ID = "GROUP_ID"
        private val NO_GROUP = -1L
    }
}
