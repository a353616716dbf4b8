/*
 * Fills a patient card that shows either a scanned label image or the name and date of birth,
 * followed by admission date, insurance, policy number and physician. Dates are formatted in the
 * `timezone` field, which starts at `TIMEZONE_DEFAULT` and is replaced whenever the active profile
 * emits. That profile subscription starts in `init`, is cleared on detach and is made again on the
 * next attach. Text set by `setPatient` is not reformatted when the timezone changes later, so a
 * call made before the profile emits uses the default zone.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.ImageLoader
import com.belmetix.dr_bill.ui.common.StringProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_patient_info.view.*
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseView(context, attrs, defStyleAttr) {

    @Inject lateinit var getProfile: GetProfile
    @Inject lateinit var dateTimeManager: DateTimeManager
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var stringProvider: StringProvider

    /**
     * Holds only the profile subscription, so an empty composite on attach means the subscription
     * was cleared and must be made again.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Every date in this view is formatted with this zone at the moment `setPatient` runs.
     */
    @JvmField var timezone = TIMEZONE_DEFAULT


    init{
        // Must run before `subscribeToProfile`, because `getProfile` is `lateinit` and would throw
        // if read before injection.
        viewComponent.inject(this)

        subscribeToProfile()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `init` already subscribed, so the first attach adds no second subscription, while an
        // attach after a detach subscribes again.
        if (!subscriptions.hasSubscriptions()) {
            subscribeToProfile()
        }
    }

    override fun onDetachedFromWindow() {
        // `clear()` unsubscribes but leaves the composite able to accept new subscriptions, which
        // the resubscribe in `onAttachedToWindow` needs.
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    private fun subscribeToProfile() {
        getProfile.getActive().subscribe{ profile ->
            timezone = profile.timezone
        }.addTo(subscriptions)
    }


    /**
     * A label-snap patient shows only the label image in place of name and birth date, while the
     * remaining fields are filled in both cases.
     */
    fun setPatient(patient: Patient) {
        fields.visibility = if (patient.is_label_snap) View.GONE else View.VISIBLE
        label.visibility = if (patient.is_label_snap) View.VISIBLE else View.GONE

        if (patient.is_label_snap) {
            setPatientLabel(patient)
        }
        else {
            setPatientFields(patient)
        }
        setPatientRemainingFields(patient)
    }

    fun showWarning(enable: Boolean) {
        warningPatientPrivateInsurance.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private fun setPatientFields(patient: Patient) {
        fields.visibility = View.VISIBLE
        label.visibility = View.GONE

        nameTextView.text = patient.fullName
        // When the birth date is null the text is left untouched, so it keeps whatever was shown
        // before.
        patient.date_of_birth?.let { dobTextView.text = dateTimeManager.formatDateForInput(it, timezone) }
    }

    private fun setPatientLabel(patient: Patient) {
        patient.image_path?.let { imageLoader.loadFromFile(labelImage, it) }
    }

    private fun setPatientRemainingFields(patient: Patient) {
        // A null admission date likewise leaves the previous text in place.
        patient.admission_date?.let { admissionTextView.text = dateTimeManager.formatDateForInput(it, timezone) }

        insuranceTypeTextView.text =
            if (patient.insuranceType == "Private") {
                resources.getString(R.string.patient_card_insurance_private)
            }
            else {
                resources.getString(R.string.patient_card_insurance_public, patient.insuranceProvince)
            }

        insurancePolicyNumberLabel.text = resources.getString(R.string.patient_insurance_policy_number,
            stringProvider.getWithProvince(patient.insuranceProvince, "care_card", true))
        insurancePolicyNumberTextView.text = patient.insurancePolicyNumber
        // A null physician leaves the previous name on screen.
        patient.physician?.let { physicianTextView.text = it.name }
    }


    override fun getLayoutRes() = R.layout.view_patient_info

    companion object {
        const val TIMEZONE_DEFAULT = "America/Los_Angeles"
    }
}
