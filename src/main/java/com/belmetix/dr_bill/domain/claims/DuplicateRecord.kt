/*
 * Creates new records copied from an existing one. canDuplicateImmediately builds the copy and
 * decides whether it can go straight through or needs more information. For records whose province
 * is "BC", it also looks up existing duplicates of the copy. duplicate loads a record by id,
 * copies it and passes it through the record composer. duplicateInstance is the copy step that
 * both paths share.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.composers.RecordComposer
import com.belmetix.dr_bill.domain.rules.ClaimRules

import java.util.Calendar

import javax.inject.Inject

import rx.Single

@Open
class DuplicateRecord @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val claimRules: ClaimRules,
    private val getRecord: GetRecord,
    private val recordComposer: RecordComposer,
    private val getDuplicates: GetDuplicates,
    private val errorHandler: ErrorHandler
) {
    /**
     * Outcome of the immediate-duplicate check; Ok and HasDuplicate carry the unsaved copy so the
     * caller can use it.
     */
    sealed class CanDuplicate {
        class Ok(val newRecord: Record) : CanDuplicate()
        object MissingInfo : CanDuplicate()
        class HasDuplicate(val duplicates: List<Record>, val newRecord: Record) : CanDuplicate()
    }

    fun canDuplicateImmediately(record: Record): Single<CanDuplicate> =
        Single.fromCallable {
            val newRecord = duplicateInstance(record)
            // Immediate duplication needs all of the following: the active province, a service
            // date other than today, no start/end times or units required by the rules, and a
            // Basic record type. Failing any one of these gives MissingInfo.
            if (record.province == userSettingsPreferences.activeProvince &&
                !isDateOfServiceToday(record) &&
                !claimRules.needsStartAndEndTimes(record) &&
                !claimRules.needsUnits(record) &&
                (record.recordType == RecordType.Basic)
            ) {
                CanDuplicate.Ok(newRecord)
            } else CanDuplicate.MissingInfo
        }.flatMap {
            // Only the Ok case for "BC" records queries duplicates; the first list emitted decides
            // between Ok and HasDuplicate.
            if (it is CanDuplicate.Ok && record.province == "BC") {
                getDuplicates.get(it.newRecord)
                    .map { dupes -> if (dupes.isEmpty()) it else CanDuplicate.HasDuplicate(dupes, it.newRecord) }
                    .take(1)
                    .toSingle()
            } else {
                Single.just(it)
            }
        }.compose(schedulers.applyForSingle())

    /**
     * Unlike canDuplicateImmediately, this applies no schedulers here, and it logs a breadcrumb
     * with the composed copy's data.
     */
    fun duplicate(recordIdToDuplicate: Long): Single<Record> =
        getRecord(recordIdToDuplicate)
            .map(::duplicateInstance)
            .compose<Record> { single -> recordComposer.compose(single) }
            .doOnSuccess { errorHandler.logBreadcrumb("Record open for duplication, ${it.data}") }

    /**
     * Copies the listed fields onto a fresh Record and flags it NEED_UPLOAD. Fields not assigned
     * here, such as date_of_service, keep the new Record's defaults.
     */
    fun duplicateInstance(record: Record): Record {
        val newRecord = Record()
        newRecord.user_id = record.user_id
        newRecord.patientPublic = record.patientPublic
        newRecord.call_out = record.call_out
        newRecord.after_hours = record.after_hours
        newRecord.billingItemForProvince = record.billingItemForProvince
        newRecord.diagnoses = record.diagnoses
        newRecord.serviceLocationObject = record.serviceLocationObject
        newRecord.masterNumber = record.masterNumber
        newRecord.timezone = record.timezone
        newRecord.province = record.province
        newRecord.note = record.note
        newRecord.units = record.units
        newRecord.recordType = record.recordType
        newRecord.areaOfInjuryCode = record.areaOfInjuryCode
        newRecord.sideOfInjury = record.sideOfInjury
        newRecord.natureOfInjuryCode = record.natureOfInjuryCode
        newRecord.dateOfInjury = record.dateOfInjury
        newRecord.businessArrangementValue = record.businessArrangementValue
        newRecord.specialityCode = record.specialityCode
        newRecord.functionalCentreName = record.functionalCentreName
        newRecord.feeModifierCodes = record.feeModifierCodes
        newRecord.calls = record.calls
        newRecord.customAmountBilled = record.customAmountBilled

        newRecord.updateSyncStatus(SyncableModel.NEED_UPLOAD)

        return newRecord
    }

    private fun getRecord(recordId: Long): Single<Record> =
        getRecord.get(recordId)
            .take(1)
            .toSingle()

    /**
     * Compares day of year and year of a fresh calendar for the record's timezone with one set to
     * date_of_service. Checking the year as well means Dec 31 of two different years is not
     * treated as the same day.
     */
    private fun isDateOfServiceToday(record: Record): Boolean {
        val new = CalendarUtils.forTimezone(record.timezone)
        val old = CalendarUtils
            .forTimezone(record.timezone)
            .apply { time = record.date_of_service }

        return new.get(Calendar.DAY_OF_YEAR) == old.get(Calendar.DAY_OF_YEAR) &&
                new.get(Calendar.YEAR) == old.get(Calendar.YEAR)
    }
}
