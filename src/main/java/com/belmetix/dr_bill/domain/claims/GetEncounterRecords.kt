/*
 * Loads the records of one encounter by its GUID and runs each list the repository emits through
 * RecordComposer.compose, merging the resulting Single back into the stream with flatMapSingle.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.composers.RecordComposer
import javax.inject.Inject
import rx.Observable

@Open
class GetEncounterRecords @Inject constructor(
    private val recordRepository: RecordRepository,
    private val recordComposer: RecordComposer
) {

    /**
     * Unlike the other use cases, no schedulers transformer is composed here.
     */
    open fun get(encounterGuid: String): Observable<List<Record>> =
        recordRepository
            .listFromEncounter(encounterGuid)
            .flatMapSingle { records -> recordComposer.compose(records) }


}
