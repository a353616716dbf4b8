/*
 * Finds existing records that may duplicate a claim or a single record for the same patient. If no
 * patient id is set, it returns an empty list at once. Both public entry points pass the record
 * ids, patient id, billing codes and getTodayRangeDates range to one shared repository query. They
 * then narrow the results with the matching keepOnlyOverlapping overload.
 */
package com.belmetix.dr_bill.domain.claims

import androidx.core.util.Pair
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.extensions.getTodayRangeDates
import com.belmetix.dr_bill.data.models.extensions.hasEmptyTime
import com.belmetix.dr_bill.data.models.extensions.timeOverlap
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import java.util.Date
import javax.inject.Inject
import rx.Observable

class GetDuplicates @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val recordRepository: RecordRepository
) {

    /**
     * Codes are taken from every billing item, but the later filter works per billing group, so a
     * candidate survives only if its code matches some group's item code.
     */
    fun get(claim: Claim): Observable<List<Record>> {
        val patientId = claim.patient?.id ?: return Observable.just(emptyList())

        return claim.let { theClaim ->
            val billingCodes = theClaim.billingItems.map { it.code }

            getDuplicates(
                recordIds = theClaim.existingRecordIds,
                patientId = patientId,
                billingCodes = billingCodes,
                date = claim.getTodayRangeDates()
            ).map { records -> keepOnlyOverlapping(claim, records) }
        }
    }

    /**
     * A record contributes its own id, if it has one, and exactly one billing code. Its result is
     * narrowed by the record-level overlap check rather than per group.
     */
    fun get(record: Record): Observable<List<Record>> {
        val patientId = record.patientPublic?.id ?: return Observable.just(emptyList())

        return record
            .let { theRecord ->
                getDuplicates(
                    recordIds = listOfNotNull(theRecord.id),
                    patientId = patientId,
                    billingCodes = listOf(theRecord.billingItemForProvince?.code ?: ""),
                    date = record.getTodayRangeDates()
                ).map { records -> keepOnlyOverlapping(record, records) }
            }
    }

    private fun getDuplicates(
        recordIds: List<Long>,
        patientId: Long,
        billingCodes: List<String>,
        date: Pair<Date, Date>
    ): Observable<List<Record>> {
        // fromCallable reads the user id only on subscription. If that id is null, the !! throws
        // inside flatMap, so the stream ends in an error instead of querying.
        return Observable
            .fromCallable { userSettingsPreferences.userIdAsInteger }
            .flatMap { userId ->
                recordRepository.listPatientDuplicate(
                    recordIds,
                    userId = userId!!,
                    patientId = patientId,
                    billingCodes = billingCodes,
                    date = date
                )
            }
            .compose(schedulers.apply())
    }

    private fun keepOnlyOverlapping(newRecord: Record, existingRecords: List<Record>): List<Record> {
        return when {
            // When the new record has no time, nothing can be compared, so every candidate from
            // the query is kept.
            newRecord.hasEmptyTime() -> existingRecords
            else -> existingRecords.filter { it.timeOverlap(newRecord) }
        }
    }

    /**
     * Each billing group keeps the candidates carrying its item code, narrowed by time only when
     * the group has both start and end, and the results are concatenated. A record matched by two
     * groups with the same code therefore appears twice. Example: group A has times and group B
     * has none; r1 (code A, overlapping), r2 (code A, not overlapping) and r3 (code B) give [r1,
     * r3].
     */
    private fun keepOnlyOverlapping(newClaim: Claim, existingRecords: List<Record>): List<Record> {
        return newClaim.billingGroups
            .flatMap { billingGroup ->
                existingRecords
                    .filter { it.billingItemForProvince?.code == billingGroup.billingItem.code }
                    .let { similarRecords ->
                        if (billingGroup.startTime != null && billingGroup.endTime != null) {
                            similarRecords.filter { it.timeOverlap(billingGroup) }
                        } else {
                            similarRecords
                        }
                    }
            }
    }
}
