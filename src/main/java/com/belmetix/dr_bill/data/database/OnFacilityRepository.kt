/*
 * Stores OnFacility rows with SugarRecord and returns them as Facility values through
 * FacilityRepository. Each read is wrapped in Observable.fromCallable, so the query runs only when
 * the Observable is subscribed. The paged and filtered lists share ORDER_QUERY, so results come
 * back sorted by id. filter gets its WHERE clause from getSearchQuery.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.data.models.OnFacility
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@Open
class OnFacilityRepository @Inject constructor() : FacilityRepository {

    fun save(facilities: List<OnFacility>) {
        // Saves the whole list in a single transaction.
        SugarRecord.saveInTx(facilities)
    }

    override fun getByCode(code: String?): Observable<Facility?> {
        return Observable.fromCallable {
            // A null code emits null without running a query. If several rows match, only the
            // first is returned.
            code?.let {
                SugarRecord
                    .find(OnFacility::class.java, "code = ?", it)
                    .firstOrNull()
            }
        }
    }

    override fun list(offset: Int, limit: Int): Observable<List<Facility>> {
        return Observable.fromCallable {
            // The 1=1 condition gives a WHERE clause that ORDER_QUERY and the paging can follow.
            // For example, offset 20 with limit 10 returns the 21st to 30th rows by id.
            val facilities = SugarRecord.find(OnFacility::class.java, "1=1 ${ORDER_QUERY}LIMIT ? OFFSET ?", limit.toString(), offset.toString())
            facilities.map { it as Facility }
        }
    }

    override fun filter(query: String, limit: Int): Observable<List<Facility>> {
        return Observable.fromCallable {
            val searchQuery = getSearchQuery(query)
            val facilities = SugarRecord.find(OnFacility::class.java, "$searchQuery${ORDER_QUERY}LIMIT ?", limit.toString())
            facilities.map { it as Facility }
        }
    }

    fun listWithIds(ids: String): Observable<List<OnFacility>> {
        return Observable.fromCallable {
            SugarRecord.find(OnFacility::class.java, "id IN ($ids) $ORDER_QUERY")
        }
    }

    fun getById(id: Long): Observable<OnFacility> {
        return Observable.fromCallable {
            SugarRecord.findById(OnFacility::class.java, id)
        }
    }

    /**
     * This query is used to get a where clause to search the searchable field of the facilities
     */
    private fun getSearchQuery(query: String): String {
        val queryWhere = StringBuilder()
        // Punctuation is stripped, the text is lowercased and it is split on whitespace. So "Dr.
        // Smith's" becomes ["dr", "smiths"], which gives "search_field LIKE '%dr%' AND
        // search_field LIKE '%smiths%' ". An empty query yields one empty token, whose clause
        // matches every row.
        val cleanedQuery = query.replace(Regex("[^\\w\\s]"), "")
                                .toLowerCase()
                                .split(Regex("\\s+"))

        cleanedQuery.forEachIndexed { index, query ->
            if (index != 0) {
                queryWhere.append("AND ")
            }
            queryWhere.append("search_field LIKE '%$query%' ")
        }

        return queryWhere.toString()
    }

    companion object {
        private const val ORDER_QUERY = "ORDER BY id "
    }
}
