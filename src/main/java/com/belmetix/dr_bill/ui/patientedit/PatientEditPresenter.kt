/*
 * Backs a patient edit form: start loads the patient and the active profile once, builds a new
 * patient when none is found, and tells the view whether it is creating or editing. Each field
 * callback writes straight into the held patient, and the physician and insurance callbacks then
 * call updateFields to recompute which inputs are enabled and which warnings show. saveClicked
 * clears fields that don't apply to the chosen insurance, validates with PatientRules, saves, and
 * finishes the view with the saved id. start must run first because view and patient are lateinit,
 * and stop drops pending subscriptions.
 */
package com.belmetix.dr_bill.ui.patientedit

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.patients.GetPatient
import com.belmetix.dr_bill.domain.patients.SavePatient
import com.belmetix.dr_bill.domain.rules.PatientRules
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientEditPresenter @Inject constructor(
    private val getPatient: GetPatient,
    private val getProfile: GetProfile,
    private val patientRules: PatientRules,
    private val savePatient: SavePatient
) {
    /**
     * Assigned in start, so every other method depends on start having run.
     */
    private lateinit var view: View

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Assigned only once both sources have emitted; a field callback arriving earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var patient: Patient
    private var groupId: Long = 0
    /**
     * The user's home province, used as the reference for every PatientRules check; stays "BC"
     * until the active profile emits.
     */
    private var profileProvince = "BC"
    /**
     * Kept apart from the patient and copied into insurancePolicyNumber only at save, and only for
     * public insurance; private insurance saves an empty number instead.
     */
    var publicInsuranceNumber = ""

    fun start(view: View, patientId: Long, groupId: Long) {
        this.view = view
        this.groupId = groupId

        // take(1) means only the first patient/profile pair fills the form, so later emissions
        // don't overwrite user edits; errors show the message, or toString when it is null.
        Observable.combineLatest(getPatient.get(patientId), getProfile.getActive(),
                Func2 { patient: Patient?, profile: Profile ->
                    profileProvince = profile.province
                    // A new patient starts with the profile's province as its insurance province,
                    // so it is not out of province by default.
                    this.patient = patient ?: Patient().apply {
                        insuranceProvince = profileProvince
                    }
                    if (patient == null) {
                        view.onNewPatient(this.patient)
                    } else {
                        view.onEditPatient(this.patient, profile.timezone, this.patient.hasPublicInsurance)
                        // Prefilled so that saving without retyping keeps the stored number, since
                        // save overwrites the policy number from this field.
                        if (this.patient.hasPublicInsurance) {
                            this.publicInsuranceNumber = this.patient.insurancePolicyNumber
                        }
                    }
                    updateFields()
                }
            )
            .take(1)
            .subscribe({ }, { view.showErrors(listOf(it.message ?: it.toString())) })
            .addTo(subscriptions)

        // Runs synchronously, before the data is loaded: dates can't be in the future.
        val now = CalendarUtils.local().time
        view.setDateMaxValue(now)
        view.setDobInitialValues(getDobInitialValue())
    }

    fun stop() {
        subscriptions.clear()
    }

    fun physicianPicked(physician: Physician) {
        patient.physician = physician
        view.updatePhysician(physician)
        updateFields()
    }

    fun physicianClicked() = view.openPhysiciansActivity(profileProvince)

    fun updateFirstName(firstName: String) {
        patient.first_name = firstName.trim()
    }

    fun updateLastName(lastName: String) {
        patient.last_name = lastName.trim()
    }

    fun genderPicked(isFemale: Boolean) {
        // When is_label_snap is set, the picked gender is ignored and the existing value stays.
        if (!patient.is_label_snap) {
            patient.gender = if (isFemale) FEMALE else MALE
        }
    }

    fun dobPicked(dob: Date) {
        patient.date_of_birth = dob
    }

    fun admissionPicked(date: Date) {
        patient.admission_date = date
    }

    fun insuranceTypeChanged(isPublic: Boolean) {
        // These strings must match the "Public" comparison in hasPublicInsurance.
        patient.insuranceType = when (isPublic) {
            true -> "Public"
            false -> "Private"
        }
        updateFields()
    }

    fun insuranceProvincePicked(province: String) {
        patient.insuranceProvince = province
        updateFields()
    }

    fun addressChanged(address: AddressFields) {
        patient.addressStreet = address.street
        patient.addressPostalCode = address.postalCode
        patient.addressCity = address.city
        patient.addressCountry = address.country
        patient.addressState = address.state
    }

    fun versionCodeChanged(code: String) {
        patient.insuranceVersionCode = code
    }

    fun saveClicked() {
        // Runs before validation so the rules check the values that will actually be stored.
        resetNonRelevantPatientFields()

        val errors = patientRules.validate(patient, profileProvince)
        if (errors.isNotEmpty()) {
            view.showErrors(errors)
        } else {
            patient.updated_at = Date()
            patient.removed = false

            view.showLoading(R.string.patient_edit_saving)
            // doOnEach hides the loader on every notification, so it also disappears when the save
            // fails.
            savePatient.save(patient, groupId)
                .doOnEach { view.hideLoading() }
                .subscribe({ view.finishWithNewPatient(it.idNonNull) },
                        { view.showErrors(listOf(it.message ?: it.toString())) })
                .addTo(subscriptions)
        }
    }

    /**
     * Clears the values of fields that don't apply to the current insurance settings,
     * and defaults the gender when none was picked.
     */
    private fun resetNonRelevantPatientFields() {
        // Public insurance keeps the address only where hasAddress allows it; otherwise all five
        // address parts are nulled.
        if (patient.hasPublicInsurance) {
            patient.insurancePolicyNumber = publicInsuranceNumber
            if (!patientRules.hasAddress(patient.insuranceProvince, profileProvince)) {
                patient.addressState = null
                patient.addressCountry = null
                patient.addressCity = null
                patient.addressStreet = null
                patient.addressPostalCode = null
            }
        } else {
            patient.insurancePolicyNumber = ""
            patient.insuranceVersionCode = null
        }

        // A patient saved without a picked gender is stored as male.
        if (patient.gender == null) {
            patient.gender = MALE
        }
    }

    /**
     * The state of the form, enabled/disabled fields, related to insurance fields.
     */
    private fun updateFields() {
        // Each insurance-related input is set on every call, so the form always matches the
        // current patient state.
        view.updateFieldsWithProvinces(profileProvince)
        view.showWarningInactivePhysician(patient.physician?.deleted ?: false)
        view.showWarningPrivateInsurance(patient.isInsurancePrivate)

        if (patient.hasPublicInsurance) {
            view.enableInsurancePublicField(true)
            view.enableVersionCode(patientRules.hasVersionCode(patient.insuranceProvince, profileProvince))
            view.enableAddress(patientRules.hasAddress(patient.insuranceProvince, profileProvince))
            view.enableOutOfProvince(isOutOfProvince)

            // Out-of-province numbers are capped at 12 characters; a home-province number uses
            // that province's length from the rules.
            if (isOutOfProvince)
                view.setMaxLengthPhn(12)
            else
                view.setMaxLengthPhn(patientRules.insuranceNumberLength(profileProvince))
        } else {
            view.enableInsurancePublicField(false)
            view.enableVersionCode(false)
            // With private insurance the address is always editable, and the public number,
            // version code and out-of-province input are all disabled.
            view.enableAddress(true)
            view.enableOutOfProvince(false)
        }
    }

    /**
     * Sets day 1 of the year, then year 1950, giving January 1, 1950 with the current time of day
     * kept.
     */
    private fun getDobInitialValue(): Date {
        return Calendar.getInstance().let {
            it.set(Calendar.DAY_OF_YEAR, DOB_START_DAY)
            it.set(Calendar.YEAR, DOB_START_YEAR)
            it.time
        }
    }

    /**
     * True when the insurance province differs from the profile's, for example "AB" insurance with
     * a "BC" profile.
     */
    private val isOutOfProvince
        get() = patient.insuranceProvince != profileProvince

    private val Patient.hasPublicInsurance
        get() = insuranceType == "Public"

    /**
     * Carries the address inputs together so addressChanged updates all five patient fields at
     * once.
     */
    data class AddressFields(
            val street: String?,
            val city: String?,
            val postalCode: String?,
            val state: String?,
            val country: String?
    )

    /**
     * Callbacks the presenter uses to drive the form; it never reads state back from the view.
     */
    interface View {
        fun finishWithNewPatient(patientId: Long)

        fun openPhysiciansActivity(province: String)

        fun updatePhysician(newPhysician: Physician)

        fun enableInsurancePublicField(enable: Boolean)

        fun onNewPatient(patient: Patient)

        fun onEditPatient(patient: Patient, timezone: String, hasPublicInsurance: Boolean)

        fun updateFieldsWithProvinces(province: String)

        fun enableVersionCode(enable: Boolean)

        fun showLoading(messageRes: Int)

        fun hideLoading()

        fun showErrors(errors: List<String>)

        fun setDateMaxValue(maxDate: Date)

        fun enableAddress(enable: Boolean)

        fun enableOutOfProvince(enable: Boolean)

        fun setMaxLengthPhn(max: Int)

        fun setDobInitialValues(value: Date)

        fun showWarningInactivePhysician(visible: Boolean)

        fun showWarningPrivateInsurance(visible: Boolean)
    }

    companion object {
        /**
         * Gender codes written to patient.gender.
         */
        private const val FEMALE = "F"
        private const val MALE = "M"

        private const val DOB_START_DAY = 1
        private const val DOB_START_YEAR = 1950
    }
}
