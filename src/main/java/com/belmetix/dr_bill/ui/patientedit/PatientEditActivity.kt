/*
 * Screen for creating or editing a patient, acting as the passive view that PatientEditPresenter
 * drives. onCreate reads optional patient and group ids from the launch intent, sets up the
 * province picker and hands both ids to the presenter, which calls back onNewPatient or
 * onEditPatient to fill the form. Only after that filling does setListener attach the text
 * watchers and check listeners, so the form's own setText and isChecked calls are not reported
 * back as user edits. Choosing a physician goes out to PhysiciansActivity and comes back through
 * onActivityResult, and a successful save returns the new patient id as the activity result.
 */
package com.belmetix.dr_bill.ui.patientedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.isAllUpperCase
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity
import com.belmetix.dr_bill.ui.common.ImageLoader
import com.belmetix.dr_bill.ui.common.KeyboardManager
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.common.limitLength
import com.belmetix.dr_bill.ui.common.toUpperCase
import kotlinx.android.synthetic.main.activity_patient_edit.*
import java.util.Date
import javax.inject.Inject

class PatientEditActivity : BaseActivity(), PatientEditPresenter.View {

    @LayoutRes override fun getLayoutRes() = R.layout.activity_patient_edit

    @Inject lateinit var dateTimeManager: DateTimeManager
    @Inject lateinit var presenter: PatientEditPresenter
    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var imageLoader: ImageLoader

    companion object {
        private const val PATIENT_ID_KEY = "patientId"
        private const val GROUP_ID_KEY = "groupId"
        private const val PICK_PHYSICIAN = 2
    }

    /**
     * Builds the launch intent; a null id is simply left out, and onCreate then reads it as -1.
     */
    object Factory {
        fun getIntent(context: Context, patientId: Long? = null, groupId: Long? = null): Intent =
            Intent(context, PatientEditActivity::class.java).apply {
                groupId?.let { putExtra(GROUP_ID_KEY, it) }
                patientId?.let { putExtra(PATIENT_ID_KEY, it) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        enableToolbarBack()

        // -1L is what getLongExtra returns when the extra is absent, and the presenter receives
        // that value unchanged.
        val groupId = intent.getLongExtra(GROUP_ID_KEY, -1L)
        val patientId = intent.getLongExtra(PATIENT_ID_KEY, -1L)

        insuranceProvince.options = Province.ALL_PROVINCES
        insuranceProvince.labelGenerator = { buildProvinceLabel(it) }
        // The picker listener is attached here, before the form is filled, so the selection set in
        // onNewPatient or onEditPatient reaches the presenter; a null selection is reported as
        // "BC".
        insuranceProvince.onSelectedListener = { presenter.insuranceProvincePicked(it ?: "BC") }
        physician.isClearable = false

        presenter.start(this, patientId, groupId)
    }

    /**
     * Wires every editable field to the presenter; it is invoked at the end of onNewPatient and
     * onEditPatient, after initial values are in place.
     */
    private fun setListener() {
        physician.onOpenListener = { presenter.physicianClicked() }
        dob.pickListener = { presenter.dobPicked(it) }
        admissionDate.pickListener = { presenter.admissionPicked(it) }
        firstName.addTextChangedListener(SimpleTextWatcher { presenter.updateFirstName(it) })
        lastName.addTextChangedListener(SimpleTextWatcher { presenter.updateLastName(it) })
        // The flag is true when female is checked; checking genderMale reports false.
        genderFemale.setOnCheckedChangeListener { _, b -> presenter.genderPicked(b) }
        // Only a male check is reported; when it is unchecked, the female listener has already
        // reported its own state.
        genderMale.setOnCheckedChangeListener { _, b -> if (b) presenter.genderPicked(false) }
        insurancePolicyNumber.addTextChangedListener(SimpleTextWatcher { presenter.publicInsuranceNumber = it })
        // The presenter gets true for public and false otherwise; the private radio button has no
        // listener of its own.
        insuranceTypePublic.setOnCheckedChangeListener { _, b -> presenter.insuranceTypeChanged(b) }
        // Forward upper-case codes; otherwise rewrite the field in upper case, which triggers this watcher again
        insuranceVersionCode.addTextChangedListener(SimpleTextWatcher { code ->
            if (code.isAllUpperCase) presenter.versionCodeChanged(code.toUpperCase())
            else insuranceVersionCode.toUpperCase()
        })
        // A change in any one of these five fields sends the whole address, re-read from all five
        // and trimmed, so the presenter never sees a partial update.
        val addressFields = listOf(
                addressStreet,
                addressCity,
                addressPostalCode,
                addressState,
                addressCountry)

        addressFields.forEach {
            it.addTextChangedListener(SimpleTextWatcher {
                presenter.addressChanged(PatientEditPresenter.AddressFields(
                        street = addressStreet.text.toString().trim(),
                        city = addressCity.text.toString().trim(),
                        postalCode = addressPostalCode.text.toString().trim(),
                        state = addressState.text.toString().trim(),
                        country = addressCountry.text.toString().trim()))
            })
        }
    }

    /**
     * Stops the presenter and dismisses any loading dialog so neither outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
        loaderManager.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_patient_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save action is forwarded, and the item still goes to super so the toolbar back
        // button keeps working.
        if (item.itemId == R.id.patient_edit_done) presenter.saveClicked()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the physician request with data is handled here; anything else
        // goes to super.
        if (requestCode == PICK_PHYSICIAN && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first physician in the "items" list is used; a missing or empty list
            // changes nothing.
            data.getParcelableArrayListExtra<Physician>("items")?.firstOrNull()?.let {
                presenter.physicianPicked(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A new patient only gets the preselected province, and the keyboard opens on the first name
     * field.
     */
    override fun onNewPatient(patient: Patient) {
        setTitle(R.string.patient_new)
        insuranceProvince.selected = patient.insuranceProvince
        keyboardManager.open(firstName)
        setListener()
    }

    override fun onEditPatient(patient: Patient, timezone: String, hasPublicInsurance: Boolean) {
        setTitle(R.string.patient_edit)
        // Label-snap patients show the stored label image instead of the name and birth-date
        // fields; the remaining fields below are filled in both cases.
        if (patient.is_label_snap) {
            label.visibility = View.VISIBLE
            mainFields .visibility = View.GONE
            patient.image_path.let { imageLoader.loadFromFile(labelImage, it) }
        } else {
            label.visibility = View.GONE
            mainFields .visibility = View.VISIBLE
            firstName.setText(patient.first_name)
            lastName.setText(patient.last_name)
            dob.setValue(patient.date_of_birth, timezone)
        }
        admissionDate.setValue(patient.admission_date, timezone)
        physician.setValue(patient.physician?.name)
        genderMale.isChecked = patient.isMale()
        genderFemale.isChecked = patient.isFemale()
        // Any insurance type other than "Private", including null, checks the public option.
        insuranceTypePublic.isChecked = patient.insuranceType != "Private"
        insuranceTypePrivate.isChecked = patient.insuranceType == "Private"
        // The policy number is filled in only when the presenter says public insurance applies.
        if (hasPublicInsurance) insurancePolicyNumber.setText(patient.insurancePolicyNumber)
        insuranceVersionCode.setText(patient.insuranceVersionCode)
        insuranceProvince.selected = patient.insuranceProvince
        addressStreet.setText(patient.addressStreet)
        addressCity.setText(patient.addressCity)
        addressPostalCode.setText(patient.addressPostalCode)
        addressState.setText(patient.addressState)
        addressCountry.setText(patient.addressCountry)
        setListener()
    }

    override fun showErrors(errors: List<String>) {
        messageDisplayer.show(errors)
    }

    override fun showLoading(messageRes: Int) {
        loaderManager.show(messageRes)
    }

    override fun hideLoading() {
        loaderManager.dismiss()
    }

    override fun finishWithNewPatient(patientId: Long) {
        // The result extra uses the same key as the launch extra for the patient id.
        val data = Intent().apply { putExtra(PATIENT_ID_KEY, patientId) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * One maximum date caps both the birth-date and the admission-date pickers.
     */
    override fun setDateMaxValue(maxDate: Date) {
        dob.setMaxValue(maxDate)
        admissionDate.setMaxValue(maxDate)
    }

    override fun setDobInitialValues(value: Date) {
        dob.setInitialValue(value)
    }

    override fun setMaxLengthPhn(max: Int) {
        insurancePolicyNumber.limitLength(max)
    }

    /**
     * Public insurance needs both the province picker and the policy number, so they are shown or
     * hidden together.
     */
    override fun enableInsurancePublicField(enable: Boolean) {
        insuranceProvince.isVisible = enable
        insurancePolicyNumberLayout.isVisible = enable
    }

    override fun enableVersionCode(enable: Boolean) {
        insuranceVersionCodeLayout.isVisible = enable
    }

    override fun enableAddress(enable: Boolean) {
        address.isVisible = enable
    }

    override fun enableOutOfProvince(enable: Boolean) {
        outOfProvince.isVisible = enable
    }

    /**
     * The policy number hint and the out-of-province text are built from strings chosen for the
     * given province.
     */
    override fun updateFieldsWithProvinces(province: String) {
        insurancePolicyNumberLayout.hint = getString(
                R.string.patient_insurance_policy_number,
                stringProvider.getWithProvince(province, "care_card", true))
        outOfProvince.text = stringProvider.getWithProvince(province, "reciprocal_desc")
    }

    override fun updatePhysician(newPhysician: Physician) {
        physician.setValue(newPhysician.name)
    }

    /**
     * The PICK_PHYSICIAN request code ties the returned selection back to onActivityResult.
     */
    override fun openPhysiciansActivity(province: String) {
        val intent = PhysiciansActivity.Factory.getIntent(this, province)
        startActivityForResult(intent, PICK_PHYSICIAN)
    }

    override fun showWarningInactivePhysician(visible: Boolean) {
        deletedPhysician.isVisible = visible
    }

    /**
     * Looks up a string resource by name, so "BC" reads "province_name_bc", and the label becomes
     * "BC - " followed by that string.
     */
    private fun buildProvinceLabel(province: String): String {
        val key = "province_name_" + province.toLowerCase()
        val identifier = resources.getIdentifier(key, "string", packageName)
        val desc = getString(identifier)
        return "$province - $desc"
    }

    override fun showWarningPrivateInsurance(visible: Boolean) {
        warningPatientPrivateInsurance.isVisible = visible
    }
}
