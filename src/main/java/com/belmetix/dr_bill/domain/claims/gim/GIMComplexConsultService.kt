/*
 * Decides whether a patient qualifies for a complex-consult follow-up and builds the follow-up
 * record. get returns NA unless the patient has an admission date, the active profile is BC
 * internal medicine, and a level 3 or level 2 consult record is found within six months.
 * Admissions older than ten days get a normal follow-up code; newer ones get office and hospital
 * codes chosen by the consult's level. normalFollowUp and specialFollowUp then copy the consult
 * record, attach the billing item for the chosen code, save the copy and request a sync.
 */
package com.belmetix.dr_bill.domain.claims.gim

import com.google.android.gms.common.internal.Preconditions
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.toStartOfDay
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.Speciality
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.claims.DuplicateRecord
import com.belmetix.dr_bill.domain.sync.Sync
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rx.Single

@Open
class GIMComplexConsultService @Inject constructor(
    private val schedulers: Schedulers,
    private val getProfile: GetProfile,
    private val recordRepository: RecordRepository,
    private val duplicateRecord: DuplicateRecord,
    internal val billingItemRepository: BillingItemRepository,
    internal val sync: Sync
) {

    open operator fun get(patient: Patient): Single< GIMComplexConsult > {
        // A missing admission date returns NA without reading the profile. Every branch passes
        // through applyForSingle.
        return (patient.admission_date?.let {
            getProfile.getActiveSingle().flatMap { profile ->
                if(isGIM(profile)) {
                    findComplexConsultRecord(
                        patientId = patient.idNonNull,
                        profile = profile
                    ).map { record ->
                       if(record != null) {
                           buildComplexConsult(
                               patient = patient,
                               profile = profile,
                               record = record
                           )
                       } else GIMComplexConsult.NA
                    }
                } else Single.just<GIMComplexConsult>(GIMComplexConsult.NA)
            }
        } ?: Single.just<GIMComplexConsult>(GIMComplexConsult.NA))
            .compose(schedulers.applyForSingle())
    }

    open fun normalFollowUp(complexConsult: GIMComplexConsult.Applicable.NormalFollowUp): Single< Record > {
        return followUp(
            record = complexConsult.record,
            followUpCode = complexConsult.followUpCode
        )
    }

    open fun specialFollowUp(
        complexConsult: GIMComplexConsult.Applicable.SpecialFollowUp,
        type: GIMComplexConsult.Applicable.SpecialFollowUp.Type
    ): Single< Record > {
        // getValue throws if the type is missing, but buildComplexConsult always fills both keys.
        val followUpCode = complexConsult.followUpCodes.getValue(type)
        return followUp(
            record = complexConsult.record,
            followUpCode = followUpCode
        )
    }

    /**
     * Asks for at most one record carrying either consult code within the profile's date limit.
     * The first emission becomes a Single of that record, or null if the list is empty.
     */
    internal open fun findComplexConsultRecord(patientId: Long, profile: Profile) = recordRepository
        .listFromPatientWithBcCodes(
            patientId = patientId,
            billingCodes = listOf(
                LEVEL_3_COMPLEX_CONSULT_CODE,
                LEVEL_2_COMPLEX_CONSULT_CODE
            ),
            dateLimit = profile.getDateLimit(),
            countLimit = 1
        )
        .map { it.firstOrNull() }
        .take(1)
        .toSingle()

    private fun buildComplexConsult(
        patient: Patient,
        profile: Profile,
        record: Record
    ): GIMComplexConsult.Applicable {
        // Example: an admission twelve days ago is before the start of the day ten days back, so
        // it gets a normal follow-up. An admission five days ago gets office and hospital codes
        // instead.
        return if(patient.isNormalFollowUp(profile = profile)) {
            GIMComplexConsult.Applicable.NormalFollowUp(
                record = record,
                followUpCode = profile.getNormalFollowUpCode()
            )
        } else {
            GIMComplexConsult.Applicable.SpecialFollowUp(
                record = record,
                followUpCodes = mapOf(
                    GIMComplexConsult.Applicable.SpecialFollowUp.Type.OFFICE_VISIT
                        to record.getOfficeVisitFollowUp(),
                    GIMComplexConsult.Applicable.SpecialFollowUp.Type.HOSPITAL_VISIT
                        to record.getHospitalVisitFollowUp()
                )
            )
        }
    }

    private fun Patient.isNormalFollowUp(profile: Profile): Boolean {
        // The comparison is strict against midnight, so an admission at any time on the tenth day
        // back does not count as normal.
        return admission_date != null && admission_date!! < profile.tenDaysAgo()
    }

    private fun Profile.getDateLimit(): Date {
        // Six calendar months before now in the profile's timezone, keeping the current time of
        // day.
        return CalendarUtils.forTimezone(timezone).apply {
            add(Calendar.MONTH, -6)
        }.time
    }

    private fun Profile.tenDaysAgo(): Date {
        return CalendarUtils.forTimezone(timezone).apply {
            add(Calendar.DAY_OF_YEAR, -10)
        }.time.toStartOfDay()
    }

    private fun followUp(record: Record, followUpCode: String): Single< Record > {
        // Takes only the first active profile so the Single can complete.
        return getProfile.getActive().take(1).toSingle()
            .map { profile ->
                duplicateRecord(
                    record = record,
                    profile = profile
                )
            }
            .flatMap { newRecord ->
                billingItemRepository.getByCode(
                    "BC",
                    followUpCode,
                    newRecord.date_of_service
                )
                    .doOnNext { item ->
                        Preconditions.checkNotNull(item)
                        newRecord.billingItemForProvince = item
                        newRecord.save()
                        sync.requestLocalChangesSync()
                    }
                    .map { newRecord }
                    .toSingle()
            }
            .compose(schedulers.applyForSingle())
    }

    private fun duplicateRecord(record: Record, profile: Profile): Record {
        // The copy keeps the source record's other fields. It gets the active user, and both flags
        // are switched off whatever the source had.
        return duplicateRecord.duplicateInstance(record).apply {
            user_id = profile.userId.toInt()
            call_out = false
            after_hours = false
        }
    }

    /**
     * A level 3 consult maps to 32307 for office and 32308 for hospital. Anything else, including
     * a record with no billing item, maps to the level 2 codes.
     */
    private fun Record.getOfficeVisitFollowUp(): String = if(isLevel3ComplexConsult()) {
        LEVEL_3_OFFICE_FOLLOW_UP_CODE
    } else LEVEL_2_OFFICE_FOLLOW_UP_CODE

    private fun Record.getHospitalVisitFollowUp(): String = if(isLevel3ComplexConsult()){
        LEVEL_3_HOSPITAL_FOLLOW_UP_CODE
    } else LEVEL_2_HOSPITAL_FOLLOW_UP_CODE

    private fun Record.isLevel3ComplexConsult(): Boolean {
        return billingItemForProvince?.code == LEVEL_3_COMPLEX_CONSULT_CODE
    }

    private fun Profile.getNormalFollowUpCode(): String {
        return if(isGimExtendedTraining) {
            NORMAL_FOLLOW_UP_WITH_EXTENDED_TRAINING_CODE
        } else {
            NORMAL_FOLLOW_UP_CODE
        }
    }

    internal open fun isGIM(profile: Profile): Boolean  {
        // Only BC profiles with the internal medicine speciality qualify. Any other profile makes
        // get return NA.
        return profile.province == "BC" && (profile.specialityId == Speciality.INTERNAL_MEDICINE)
    }

    companion object {

        /**
         * These are matched against billingItemForProvince.code and passed to getByCode with
         * province "BC".
         */
        const val LEVEL_3_OFFICE_FOLLOW_UP_CODE = "32307"
        const val LEVEL_3_HOSPITAL_FOLLOW_UP_CODE = "32308"
        const val NORMAL_FOLLOW_UP_WITH_EXTENDED_TRAINING_CODE = "32208"

        const val LEVEL_2_OFFICE_FOLLOW_UP_CODE = "32317"
        const val LEVEL_2_HOSPITAL_FOLLOW_UP_CODE = "32318"
        const val NORMAL_FOLLOW_UP_CODE = "00308"

        const val LEVEL_3_COMPLEX_CONSULT_CODE = "00311"
        const val LEVEL_2_COMPLEX_CONSULT_CODE = "32312"
    }
}
