/*
 * Stores AbFacility rows through SugarRecord and serves them as Observables that run their query
 * only when subscribed. As a FacilityRepository, it returns rows typed as Facility for code
 * lookup, paging and name search. Paging, search and id lookups all sort by id, so results keep a
 * stable order. Search text is turned into a WHERE clause by getSearchQuery before the LIMIT is
 * appended.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.data.models.Facility
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@Open
class AbFacilityRepository @Inject constructor() : FacilityRepository {

    companion object {

        /**
         * The trailing space lets "LIMIT" be appended directly, as list and filter do.
         */
        private const val ORDER_QUERY = "ORDER BY id "
    }

    fun save(facility: AbFacility) = SugarRecord.save(facility)

    fun save(facilities: List<AbFacility>) = SugarRecord.saveInTx(facilities)

    /**
     * A null code emits null without querying; otherwise the first row whose number matches is
     * emitted, or null if there is none.
     */
    override fun getByCode(code: String?): Observable<Facility?> = Observable.fromCallable {
        if (code == null) {
            null
        } else {
            SugarRecord.find(AbFacility::class.java, "number = ?", code).firstOrNull()
        }
    }

    override fun list(offset: Int, limit: Int) = Observable.fromCallable {
        // "1=1" is a condition that always holds, so only ordering and paging follow; for example,
        // offset 20 and limit 10 give the 21st to 30th rows by id.
        SugarRecord
                .find(AbFacility::class.java, "1=1 ${ORDER_QUERY}LIMIT ? OFFSET ?",
                        limit.toString(), offset.toString())
                .map { it as Facility }
    }

    override fun filter(query: String, limit: Int): Observable<List<Facility>> = Observable.fromCallable {
        val searchQuery = getSearchQuery(query)

        SugarRecord
                .find(AbFacility::class.java, searchQuery + "${ORDER_QUERY}LIMIT ?",
                        limit.toString())
                .map { it as Facility }
    }

    fun listWithIds(ids: String) = Observable.fromCallable {
        // ids goes verbatim into IN (...), so it must already be a comma-separated list such as
        // "3,7,9".
        SugarRecord
                .find(AbFacility::class.java, "id IN ($ids) $ORDER_QUERY")
    }

    fun count() = SugarRecord.count(AbFacility::class.java)

    fun getById(id: Long) = Observable.fromCallable {
        SugarRecord.findById(AbFacility::class.java, id)
    }

    /**
     * Defines the "WHERE" query used to search by name
     *
     * Strips every character that is neither a word character nor whitespace from the filter query
     * and lowercases it, then splits by whitespaces so that every substring has to match
     */
    private fun getSearchQuery(query: String): String {
        val sb = StringBuilder()
        val filterQuery = query.replace("[^\\w\\s]".toRegex(), "").toLowerCase()
        // Example: "St. Mary's  Hosp" becomes "st marys  hosp" and splits into st, marys and hosp,
        // giving three LIKE terms joined by AND. An empty query yields a single LIKE '%%' term,
        // which matches every row.
        filterQuery.split("\\s+".toRegex()).forEachIndexed { index, search ->
            if (index != 0) {
                sb.append("AND ")
            }
            sb.append("search_field LIKE '%$search%' ")
        }
        return sb.toString()
    }
}
