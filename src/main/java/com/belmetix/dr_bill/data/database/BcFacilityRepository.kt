/*
 * Reads and saves facility rows through Sugar ORM for FacilityRepository's lookup, paging and
 * search, plus id-based reads. Every read is deferred in Observable.fromCallable and ordered by
 * id, built by appending ORDER_QUERY and, where paging applies, a LIMIT clause to a where clause.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.data.models.Facility
import com.orm.SugarRecord
import rx.Observable
import javax.inject.Inject

@Open
class BcFacilityRepository @Inject constructor(): FacilityRepository {

    fun save(facilities: List<BcFacility>) = SugarRecord.saveInTx(facilities)

    override fun getByCode(code: String?) = Observable.fromCallable {
        code?.let { SugarRecord.find(BcFacility::class.java, "code = ?", code).firstOrNull() as Facility? }
    }

    override fun list(offset: Int, limit: Int) = Observable.fromCallable {
        // The where clause 1=1 matches every row and lets ORDER BY and LIMIT follow; the
        // placeholders bind limit first, then offset.
        SugarRecord.find(BcFacility::class.java, "1=1 ${ORDER_QUERY}LIMIT ? OFFSET ?", "$limit", "$offset")
            .map { it as Facility }
    }

    override fun filter(query: String, limit: Int) = Observable.fromCallable {
        // Example: "St. Paul" becomes "search_field LIKE '%st%' AND search_field LIKE '%paul%' ",
        // so every word must appear; an empty query leaves one empty word, which matches every
        // row.
        val searchQuery = getSearchQuery(query)
        SugarRecord.find(BcFacility::class.java, searchQuery + ORDER_QUERY + "LIMIT ?", "$limit")
            .map { it as Facility }
    }

    fun listWithIds(ids: String) = Observable.fromCallable {
        // ids is placed into the IN list exactly as given, for example "3,7,9".
        SugarRecord.find(BcFacility::class.java, "id IN ($ids) $ORDER_QUERY")
    }

    fun getWithId(id: Long)  = Observable.fromCallable {
        SugarRecord.findById(BcFacility::class.java, id)
    }

    // Punctuation is stripped so the words can be inlined safely in the LIKE clauses
    private fun getSearchQuery(query: String): String {
        val searchQuery = StringBuilder()
        query.replace("[^\\w\\s]".toRegex(), "").toLowerCase()
            .split("\\s+".toRegex())
            .forEachIndexed { index, word ->
                if (index != 0) searchQuery.append("AND ")
                searchQuery.append("search_field LIKE '%$word%' ")
            }

        return searchQuery.toString()
    }

    companion object {
        /**
         * The trailing space keeps the appended LIMIT clause separate.
         */
        private const val ORDER_QUERY = "ORDER BY id "
    }

}
