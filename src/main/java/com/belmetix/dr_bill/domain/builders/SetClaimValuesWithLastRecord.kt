/*
 * Prefills a new claim from the patient's most recent record and then emits that same claim
 * object. Claims without a patient pass through unchanged. Values are copied only when the
 * record's province equals the claim's.
 */
package com.belmetix.dr_bill.domain.builders

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.claims.GetLatestRecord

import javax.inject.Inject

import rx.Single

@Open
class SetClaimValuesWithLastRecord @Inject constructor(
        private val getLatestRecord: GetLatestRecord
) {

    fun set(claim: Claim): Single<Claim> {
        val patient = claim.patient
        return if (patient != null) {
            getLatestRecordForPatient(patient)
                    .doOnSuccess { record ->
                        setValues(claim, record)
                    }
                    .map { claim }
        } else {
            Single.just(claim)
        }
    }

    private fun getLatestRecordForPatient(patient: Patient): Single<Record?> {
        // Only the first emission is used. If the stream completes without emitting, toSingle
        // fails with an error instead of emitting a value.
        return getLatestRecord.getPatientLatest(patient.idNonNull).take(1).toSingle()
    }

    private fun setValues(claim: Claim, lastRecord: Record?) {
        // A null record, or a record from another province, leaves the claim untouched.
        if (lastRecord != null && claim.province == lastRecord.province) {
            claim.serviceLocation = lastRecord.serviceLocationObject
            // toMutableList copies the record's diagnoses, so later edits to the claim's list do
            // not change the record's list.
            claim.diagnoses = lastRecord.diagnoses.toMutableList()
            claim.groupNumber = lastRecord.groupNumber
            claim.payeeNumber = lastRecord.payeeNumber
            claim.facility = lastRecord.facility
            claim.functionalCentre = lastRecord.functionalCentre
            claim.ruralPremiumLocation = lastRecord.ruralPremiumLocation
        }
    }
}
