/*
 * Fetches the latest record for a patient, or for the user within a province, and the end times of
 * the latest records from a given date. The first two read the user id from settings on
 * subscription and query the repository with it. They then pass the result through
 * RecordComposer.composeOptional and the shared scheduler transformer. The third takes its user id
 * and province from the active profile instead.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.DateInterval
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.composers.RecordComposer
import java.util.Date
import javax.inject.Inject
import rx.Observable
import rx.lang.kotlin.filterNotNull

@Open
class GetLatestRecord @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val getProfile: GetProfile,
    private val recordRepository: RecordRepository,
    private val recordComposer: RecordComposer
) {

    /**
     * filterNotNull turns a missing user id into an empty stream that completes without a record,
     * rather than an error as in GetDuplicates.
     */
    open fun getPatientLatest(patientId: Long): Observable<Record> =
        Observable.fromCallable { userSettingsPreferences.userIdAsInteger }
            .filterNotNull()
            .flatMap { userId -> recordRepository.getLatestFromPatient(userId, patientId) }
            .compose { recordComposer.composeOptional(it) }
            .compose(schedulers.apply())

    open fun getUserLatest(province: String): Observable<Record> =
        Observable.fromCallable { userSettingsPreferences.userIdAsInteger }
            .filterNotNull()
            .flatMap { userId -> recordRepository.getLatestFromUser(userId, province) }
            .compose { recordComposer.composeOptional(it) }
            .compose(schedulers.apply())

    /**
     * The query gets an interval whose start and end are both the given date, shaped by forQuery.
     * Records without end_time are dropped, so the list can be shorter than the records found, or
     * empty.
     */
    open fun getLatestEndTime(date: Date): Observable<List<Date>> =
        getProfile.getActive()
            .flatMap { profile ->
                recordRepository.listLatestFromDateWithEndTime(
                    profile.userId.toInt(),
                    DateInterval(date, date).forQuery(),
                    profile.province
                )
            }
            .map { it.mapNotNull(Record::end_time) }
            .compose(schedulers.apply())

}
