/*
 * Forwards report queries to the record repository, splitting the date interval into its start and
 * end and applying the shared Observable schedulers to each result. One method returns a page of a
 * user's records within the interval; the other returns the billed total for the same user and
 * interval.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.DateInterval
import com.belmetix.dr_bill.data.models.Record

import javax.inject.Inject

import rx.Observable

class ClaimsReportService @Inject constructor(
    private val schedulers: Schedulers,
    private val recordRepository: RecordRepository
) {
    /**
     * The offset, page size and sort are passed through unchanged, so their meaning is the
     * repository's.
     */
    fun getClaimsWithinInterval(
        userId: Long,
        dateInterval: DateInterval,
        offset: Int,
        pageSize: Int,
        sort: Record.Sort
    ): Observable<List<Record>> =
        recordRepository.getClaimsWithinInterval(userId, dateInterval.start, dateInterval.end, offset, pageSize, sort)
            .compose(schedulers.apply())

    fun getTotalBilled(
        userId: Long,
        dateInterval: DateInterval
    ) = recordRepository.getTotalBilled(userId, dateInterval.start, dateInterval.end)
        .compose(schedulers.apply())
}
