/*
 * Holds the patient-form rules that depend on the insurance province and the user's profile
 * province. validate collects every failing message instead of stopping at the first, and takes
 * localized and pluralized text from StringProvider. hasAddress and hasVersionCode tell callers
 * which extra fields apply.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.common.StringProvider

import javax.inject.Inject

class PatientRules @Inject constructor(
        private val strings: StringProvider
) {

    companion object {
        const val INSURANCE_NUMBER_MAX_LENGTH = 12
    }

    fun hasAddress(patientProvince: String, profileProvince: String): Boolean {
        // True only for a BC profile with a patient from another province, such as a BC profile
        // with an AB patient.
        return profileProvince == "BC" && patientProvince != profileProvince
    }

    fun hasVersionCode(selectedProvince: String, profileProvince: String): Boolean {
        return profileProvince == "ON" && selectedProvince == "ON"
    }

    fun validate(patient: Patient, profileProvince: String): List<String> {
        val selectedProvince = patient.insuranceProvince
        val errors = mutableListOf<String>()

        // Name and birth date are required only for patients that are neither label snaps nor
        // removed.
        if (!patient.is_label_snap && !patient.removed) {
            if (patient.first_name.isBlank()) {
                errors.add(strings.get(R.string.patient_first_name_missing))
            }

            if (patient.last_name.isBlank()) {
                errors.add(strings.get(R.string.patient_last_name_missing))
            }

            if (patient.date_of_birth == null) {
                errors.add(strings.get(R.string.patient_dob_missing))
            }
        }

        val policyMissing = patient.insurancePolicyNumber.isEmpty()

        // Label snaps without a policy number need no further checks
        if (patient.is_label_snap && policyMissing) {
            return errors
        }

        // An exact length is enforced only for a public plan in the profile's own province. Every
        // other case gets only the 12-character upper bound.
        val publicProvinceMatch = patient.isInsurancePublic &&
                patient.insuranceProvince == profileProvince

        // Check for health care number (only when public or billing to the selected insurer)
        if (patient.isInsurancePublic || patient.insuranceBillInsurer) {
            val healthPolicyName = getCareCardString(selectedProvince)

            if (policyMissing) {
                errors.add(strings.get(R.string.patient_policy_number_missing, healthPolicyName))
            } else if (publicProvinceMatch && patient.insurancePolicyNumber.length != insuranceNumberLength(selectedProvince)) {
                errors.add(strings.getQuantitized(R.plurals.patient_policy_number_public_wrong_length,
                        insuranceNumberLength(selectedProvince), healthPolicyName, insuranceNumberLength(selectedProvince)))
            } else if (!publicProvinceMatch && patient.insurancePolicyNumber.length > INSURANCE_NUMBER_MAX_LENGTH) {
                errors.add(strings.getQuantitized(R.plurals.patient_policy_number_too_long,
                        INSURANCE_NUMBER_MAX_LENGTH, healthPolicyName, INSURANCE_NUMBER_MAX_LENGTH))
            }
        }

        // A null or empty version code is accepted. Otherwise it must contain only the uppercase
        // letters A to Z, so "AB" passes and "a1" fails.
        patient.insuranceVersionCode?.let { version ->
            if (version.isNotEmpty()) {
                val regex = "[A-Z]*".toRegex()
                if (!regex.matches(version)) {
                    errors.add(strings.get(R.string.patient_version_code_invalid))
                }
            }
        }

        return errors
    }

    private fun getCareCardString(province: String): String {
        return strings.getWithProvince(province, "care_card", true)
    }

    fun insuranceNumberLength(province: String): Int {
        return when(province) {
            "AB" -> 9
            else -> 10
        }
    }

}
