/*
 * Lets the user adjust start and end times for a set of records and the current claim, then
 * returns the updated claim times to the caller. A caller builds the launch intent with
 * Factory.getIntent, and onCreate reads the record ids and claim info back out and starts the
 * presenter. The presenter drives the screen through showDuplicates, showErrors and recordsSaved.
 * Time picks from each row come back through the TimeListener methods and go straight to the
 * presenter. When recordsSaved is called, the claim info is set as an OK result under
 * RESULT_CLAIM_TIMES and the screen closes.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import kotlinx.android.synthetic.main.activity_duplicate_times.*
import java.util.Date
import javax.inject.Inject

class DuplicateTimesActivity : BaseActivity(), DuplicateTimesPresenter.View,
    DuplicateTimesItemView.TimeListener {

    companion object {
        private const val KEY_RECORD_IDS = "record_ids"
        private const val KEY_TIMES_CURRENT_CLAIM = "times_current_claim"

        /**
         * The caller reads the ClaimTimeInfo from the result intent under this key after an OK
         * result.
         */
        const val RESULT_CLAIM_TIMES = "result_times"
    }

    @Inject internal lateinit var presenter: DuplicateTimesPresenter
    @Inject lateinit var messageDisplayer: MessageDisplayer

    override fun getLayoutRes() = R.layout.activity_duplicate_times

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the presenter is used, because reading the lateinit
        // presenter before this would throw.
        activityComponent.inject(this)

        enableToolbarBack()

        // If the extras or the array are missing, this gives an empty list, so the presenter
        // always gets a list and never null.
        val ids = intent.extras?.getLongArray(KEY_RECORD_IDS)?.toList() ?: emptyList()
        val claimInfo = intent.extras?.getParcelable<ClaimTimeInfo>(KEY_TIMES_CURRENT_CLAIM)

        // Factory leaves out the claim info when it is null, so that launch ends here: setResult
        // is never called, and the caller gets the default cancelled result.
        if (claimInfo != null) {
            presenter.start(this, ids, claimInfo)
        } else {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_duplicate_times, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.duplicate_time_save -> presenter.save()
        }
        // After a save click, the item is still passed to the superclass, and its return value is
        // the one reported.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter once the activity is being destroyed, after the base class teardown.
        presenter.stop()
    }

    override fun showDuplicates(records: List<DuplicateTimesPresenter.Content>) {
        // Each call rebuilds all rows from the given list, so the presenter must pass the full
        // list each time, not only the changed items.
        times.withModels {
            records.forEach { record ->
                duplicateTimesItemView {
                    id("record", record.toString())
                    /**
                     * Passing this activity as the listener sends each row's picks to
                     * updateStartTime and updateEndTime below.
                     */
                    timesListener(this@DuplicateTimesActivity)
                    record(record)
                }
            }
        }
    }

    override fun recordsSaved(claimInfo: ClaimTimeInfo) {
        val data = Intent()
        data.putExtra(RESULT_CLAIM_TIMES, claimInfo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showErrors(errorRes: Int) {
        messageDisplayer.show(errorRes)
    }

    override fun updateStartTime(content: DuplicateTimesPresenter.Content, newDate: Date) {
        presenter.updateStartTime(content, newDate)
    }

    override fun updateEndTime(content: DuplicateTimesPresenter.Content, newDate: Date) {
        presenter.updateEndTime(content, newDate)
    }

    object Factory {
        fun getIntent(
            context: Context,
            records: List<Record>,
            claimTimeInfo: ClaimTimeInfo?
        ): Intent {
            val intent = Intent(context, DuplicateTimesActivity::class.java)
            // Records with a null id are dropped; for example, three records with one null id give
            // a two-element array.
            val ids = records.mapNotNull { it.id }.toLongArray()
            intent.putExtra(KEY_RECORD_IDS, ids)
            if (claimTimeInfo != null) {
                intent.putExtra(KEY_TIMES_CURRENT_CLAIM, claimTimeInfo)
            }
            return intent
        }
    }
}
