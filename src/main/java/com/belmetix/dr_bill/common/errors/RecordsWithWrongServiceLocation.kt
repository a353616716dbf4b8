/*
 * Corrects records whose province is "ON" but whose service location holds the BC
 * hospital-inpatient code, then saves and emits them. Inside fromCallable, each matching record
 * gets the ON inpatient location and its own internal log entry. Nothing runs until the Observable
 * is subscribed.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.ServiceLocation
import javax.inject.Inject
import rx.Observable

class RecordsWithWrongServiceLocation @Inject constructor(
    private val errorHandler: ErrorHandler,
    private val recordRepository: RecordRepository
){

    fun fixRecords(records: List<Record>): Observable<List<Record>> {
        return Observable.fromCallable {
            records.filter { it.province == "ON" && it.service_location == ServiceLocation.BCHospitalInpatient.code }
                .onEach { record ->
                    record.serviceLocationObject = ServiceLocation.ONHospitalInPatient
                    errorHandler.logInternal(
                        throwable = IllegalStateException("Wrong service location fixed for ON Record"),
                        metadata = mapOf("record GUID" to record.guid),
                        context = "Service Location fixed"
                    )
                }
            // The whole input list is returned and saved, not only the corrected records, so an
            // empty or unmatched list still reaches save.
            records
        }
            .flatMapSingle { recordsWithFixedServiceLocation ->
                recordRepository.save(recordsWithFixedServiceLocation)
                    .toSingleDefault(recordsWithFixedServiceLocation)
            }
    }
}
