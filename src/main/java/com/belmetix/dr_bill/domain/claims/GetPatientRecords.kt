/*
 * Loads the records of one patient for the user id held in preferences and falls back to the
 * remote API when nothing is stored locally. Each list, local or remote, passes through
 * RecordComposer before it is emitted on the threads set by Schedulers.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.toEntity
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.mappers.RecordMapper
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.composers.RecordComposer

import javax.inject.Inject

import rx.Observable

@Open
class GetPatientRecords @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val recordRepository: RecordRepository,
    private val patientRepository: PatientRepository,
    private val recordMapper: RecordMapper,
    private val apiService: ApiService,
    private val recordComposer: RecordComposer
) {
    fun get(patientId: Long): Observable<List<Record>> {
        // A null user id makes the !! in the next step throw, and that exception arrives as the
        // stream's error. The remote fallback runs only when the local query emits an empty list.
        return Observable.fromCallable { userSettingsPreferences.userIdAsInteger }
            .flatMap { userId -> recordRepository.listFromPatient(userId!!, patientId) }
            .flatMap { records -> if (records.any()) Observable.just(records) else getAndSaveRemoteRecords(patientId) }
            .flatMap { records -> recordComposer.compose(records).toObservable() }
            .compose(schedulers.apply())
    }

    /**
     * Finds the patient's guid, fetches that patient's records from the API and converts them with
     * recordMapper::save. Only records whose isSavedLocally is false are kept.
     */
    private fun getAndSaveRemoteRecords(patientId: Long): Observable<List<Record>> {
        return patientRepository.get(patientId)
            .flatMap { apiService.getRecordsByPatient(it.guid) }
            .map { it.toEntity(recordMapper::save).filter { record -> !record.isSavedLocally } }
    }
}
