/*
 * Extension helpers for Claim: bound its date of service from midnight to the next midnight in the
 * default time zone, map it into a ClaimTimeInfo, and fill empty patient-linked fields.
 */
package com.belmetix.dr_bill.data.models.extensions

import androidx.core.util.Pair

import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo

import java.util.Calendar
import java.util.Date

fun Claim.getTodayRangeDates(): Pair<Date, Date> {
    val calStart = Calendar.getInstance()
    val calEnd = Calendar.getInstance()
    calStart.time = dateOfService
    calEnd.time = dateOfService
    // The end moves a day ahead before being truncated, so it lands on the next midnight.
    calEnd.add(Calendar.DATE, 1)

    calStart.set(Calendar.HOUR_OF_DAY, 0)
    calStart.clear(Calendar.MINUTE)
    calStart.clear(Calendar.SECOND)
    calStart.clear(Calendar.MILLISECOND)

    calEnd.set(Calendar.HOUR_OF_DAY, 0)
    calEnd.clear(Calendar.MINUTE)
    calEnd.clear(Calendar.SECOND)
    calEnd.clear(Calendar.MILLISECOND)

    return Pair.create(calStart.time, calEnd.time)
}

/**
 * Times come only from the first billing group, so a claim without groups yields a null start and
 * end.
 */
fun Claim.toClaimTimeInfo(): ClaimTimeInfo = ClaimTimeInfo(
        startTime = billingGroups.firstOrNull()?.startTime?.time,
        endTime = billingGroups.firstOrNull()?.endTime?.time,
        timezone = timezone,
        dateOfService = dateOfService.time,
        codes = billingItems.map { it.code })

fun Claim.fillWithPatientDefault(patient: Patient?) {
    this.patient = patient
    // The physician is copied only if the field is unset and the physician is in the claim's
    // province and not deleted; a null patient fails the deleted check.
    if (patientReferringPhysician == null &&
            patient?.physician?.province == province && patient?.physician?.deleted == false)
        patientReferringPhysician = patient?.physician
    if (patientAdmissionDate == null)
        patientAdmissionDate = patient?.admission_date
}
