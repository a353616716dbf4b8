/*
 * Counts billed claims for today, the past week and the past month. All three are recounted
 * whenever the active profile changes or a Record sync update arrives. switchMap drops an
 * unfinished count once a newer trigger arrives. Each period is queried on the background
 * scheduler and gathered into one map, and zeros are shown before the first result.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.setEndOfDay
import com.belmetix.dr_bill.common.setStartOfDay
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import rx.Observable

class GetClaimStats @Inject constructor(
    private val schedulers: Schedulers,
    private val getProfile: GetProfile,
    private val syncUpdates: SyncUpdates,
    private val recordRepository: RecordRepository) {

    enum class Period {
        TODAY, WEEK, MONTH
    }

    fun get(): Observable<Map<Period, Int>> {
        // combineLatest needs one value from each source, and getClaimUpdates starts with one, so
        // the first profile alone triggers a count.
        return Observable.combineLatest(getProfile.getActive(), getClaimUpdates()) { profile, _ -> profile }
            .switchMap { profile ->
                val periods = Period.values()
                Observable.from(periods)
                    .flatMap { period ->
                        getClaimsTotal(profile, period)
                            .map { period to it }
                            .subscribeOn(schedulers.backgroundThread)
                    }
                    .toList()
                    .map { it.toMap() }

            }
        .startWith(mapOf(
            Period.TODAY to 0,
            Period.WEEK to 0,
            Period.MONTH to 0)
        )
            .compose(schedulers.apply())
    }

    private fun getClaimUpdates(): Observable<Class<*>> {
        return syncUpdates
            .getEntityUpdates(Record::class.java)
            .startWith(Record::class.java)
    }

    /**
     * Start of today in the profile's timezone, moved back a week or a month. For MONTH on the
     * 15th it is the 15th of the previous month at midnight.
     */
    private fun getStartDate(profile: Profile, period: Period): Date {
        return CalendarUtils.forTimezone(profile.timezone)
                .setStartOfDay()
                .also {
                    when(period) {
                        Period.WEEK -> it.add(Calendar.WEEK_OF_YEAR, -1)
                        Period.MONTH -> it.add(Calendar.MONTH, -1)
                        else -> {}
                    }
                }.time

    }

    /**
     * Every period shares this end, so each range includes all of today.
     */
    private fun getEndDate(profile: Profile): Date {
        return CalendarUtils.forTimezone(profile.timezone).setEndOfDay().time
    }

    internal fun getClaimsTotal(profile: Profile, period: Period): Observable<Int> {
        return recordRepository
            .getTotalBilled(
                profile.userId,
                getStartDate(profile, period),
                getEndDate(profile)
            )
    }
}
