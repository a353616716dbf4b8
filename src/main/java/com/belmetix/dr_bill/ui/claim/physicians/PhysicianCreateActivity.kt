/*
 * Form screen for creating a physician in a given province. It reads the province from the intent,
 * labels the number field for that province and passes it to PhysicianCreatePresenter.start. The
 * Done menu item sends the trimmed first name, last name and number to the presenter. The
 * presenter replies through the View methods with field errors, a length limit, or a finished
 * Physician that is returned to the caller under EXTRA_PHYSICIAN.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.common.limitLength
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_physician_create.*

class PhysicianCreateActivity : BaseActivity(), PhysicianCreatePresenter.View {
    object Factory {
        const val KEY_PROVINCE = "province"

        /**
         * A null province is stored as "BC", so this screen always receives a province.
         */
        fun getIntent(context: Context, province: String?) =
            Intent(context, PhysicianCreateActivity::class.java)
                .putExtra(KEY_PROVINCE, province ?: "BC")
    }

    companion object {
        const val EXTRA_PHYSICIAN = "physician"
    }

    @Inject
    lateinit var presenter: PhysicianCreatePresenter

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        enableToolbarBack()

        // The "BC" fallback covers intents that were built without Factory.getIntent.
        val province = intent.getStringExtra(Factory.KEY_PROVINCE) ?: "BC"
        numberLayout.hint =
            stringProvider.getWithProvince(province, "practitioner_number", true)

        // Runs after inject, because presenter is a lateinit property that is only set by
        // injection.
        presenter.start(this, province)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the presenter clears its subscriptions, so a duplicate lookup still in progress
        // does not call back into this finished activity.
        presenter.stop()
    }

    override fun getLayoutRes() = R.layout.activity_physician_create

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_physician_create, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.physician_create_done) {
            // On each right-hand side the name refers to the synthetic view from the layout,
            // because the new local value is not yet in scope there.
            val firstName = firstName.text?.trim().toString()
            val lastName = lastName.text?.trim().toString()
            val number = number.text?.trim().toString()

            presenter.saveClicked(firstName, lastName, number)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setFirstNameError(error: String) {
        firstName.error = error
    }

    override fun setLastNameError(error: String) {
        lastName.error = error
    }

    override fun setNumberError(error: String) {
        number.error = error
    }

    override fun limitNumberLength(max: Int) {
        number.limitLength(max)
    }

    // Putting the Physician into the Intent requires it to be Parcelable or Serializable. The
    // caller reads it back from the result using the EXTRA_PHYSICIAN key.
    override fun finishWithResult(physician: Physician) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PHYSICIAN, physician))
        finish()
    }
}
