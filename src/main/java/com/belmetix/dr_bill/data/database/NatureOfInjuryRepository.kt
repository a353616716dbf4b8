/*
 * Stores the NatureOfInjury reference list and reads it back ordered by code, either whole, paged
 * or filtered by a search text. Every read builds a Sugar ORM where clause, appends the shared
 * ORDER BY code fragment and binds LIMIT and OFFSET as arguments. insert saves the whole list in
 * one transaction.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@PerApplication
@Open
open class NatureOfInjuryRepository @Inject constructor() {

    companion object {
        private const val ORDER_QUERY = "ORDER BY code "
    }

    open fun insert(naturesOfInjury: List<NatureOfInjury>) {
        SugarRecord.saveInTx(naturesOfInjury)
    }

    open fun getByCode(code: String?): Observable<NatureOfInjury?> {
        return Observable.fromCallable {
            code?.let {
                SugarRecord.find(NatureOfInjury::class.java, "code = ?", it).firstOrNull()
            }
        }
    }

    open fun list(): Observable<List<NatureOfInjury>> {
        return Observable.fromCallable {
            // The always-true 1=1 gives the where clause a condition, so ORDER BY can follow it.
            SugarRecord.find<NatureOfInjury>(NatureOfInjury::class.java, "1=1 $ORDER_QUERY")
        }
    }

    open fun list(offset: Int, limit: Int): Observable<List<NatureOfInjury>> {
        return Observable.fromCallable {
            SugarRecord.find<NatureOfInjury>(NatureOfInjury::class.java,
                    "1=1 ${ORDER_QUERY}LIMIT ? OFFSET ?", limit.toString(),
                    offset.toString())
        }
    }

    open fun filter(query: String, limit: Int): Observable<List<NatureOfInjury>> {
        return Observable.fromCallable {
            val searchQuery = getSearchQuery(query)
            SugarRecord.find<NatureOfInjury>(NatureOfInjury::class.java,
                    "$searchQuery${ORDER_QUERY}LIMIT ?", limit.toString())
        }
    }

    open fun filter(query: String, offset: Int, limit: Int): Observable<List<NatureOfInjury>> {
        return Observable.fromCallable {
            val searchQuery = getSearchQuery(query)
            SugarRecord.find<NatureOfInjury>(NatureOfInjury::class.java,
                    "$searchQuery${ORDER_QUERY}LIMIT ? OFFSET ?",
                    limit.toString(), offset.toString())
        }
    }

    private fun getSearchQuery(query: String): String {
        return StringBuilder().apply {
            // Each token adds its own LIKE test joined by AND, so every token must appear: tokens
            // a and b give search_field LIKE '%a%' AND search_field LIKE '%b%' before ORDER BY.
            SqlHelper.splitAndEscapeQuery(query).forEachIndexed { index, token ->
                if (index != 0) {
                    append("AND ")
                }
                append("search_field LIKE '%$token%' ")
            }
        }.toString()
    }
}
