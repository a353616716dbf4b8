/*
 * Reads records from RecordRepository on the threads set by Schedulers. The single-id lookup drops
 * null emissions and passes the rest through RecordComposer. The list lookup returns the
 * repository's records without composing them.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.composers.RecordComposer

import javax.inject.Inject

import rx.Observable
import rx.lang.kotlin.filterNotNull

@Open
class GetRecord @Inject constructor(
    private val schedulers: Schedulers,
    private val recordRepository: RecordRepository,
    private val recordComposer: RecordComposer
) {
    fun get(id: Long): Observable<Record> {
        return recordRepository.get(id)
            .compose { recordComposer.compose(it.filterNotNull()) }
            .compose(schedulers.apply())
    }

    fun get(ids: List<Long>): Observable<List<Record>> {
        return recordRepository.get(ids)
            .compose(schedulers.apply())
    }
}
