/*
 * Loads area-of-injury codes once from a bundled JSON object of code-to-description pairs, keeps
 * them sorted by code in memory, and serves lookups, pages and searches from that list. Each query
 * is wrapped in Observable.fromCallable, so nothing runs until subscription, and the first
 * subscription of any kind triggers the load.
 */
package com.belmetix.dr_bill.data.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.AreaOfInjury
import rx.Observable
import javax.inject.Inject

@Open
@PerApplication
class AreaOfInjuryRepository @Inject constructor(
    private val jsonFileLoader: JsonFileLoader,
    private val gson: Gson
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first subscribers parse the file only
     * once.
     */
    private val areasOfInjury: List<AreaOfInjury> by lazy {
        loadData()
    }

    fun getByCode(code: String?) = Observable.fromCallable {
        code?.let { areasOfInjury.find { it.code == code } }
    }

    fun list(offset: Int, limit: Int) = Observable.fromCallable {
        if (offset >= areasOfInjury.size) {
            emptyList()
        } else {
            // Example: with 10 entries, offset 8 and limit 5 give subList(8, 10), which holds two
            // items.
            areasOfInjury.subList(offset, minOf(limit + offset, areasOfInjury.size))
        }
    }

    fun filter(query: String, limit: Int) = Observable.fromCallable {
        areasOfInjury.filter { it.matches(query) }
            .take(limit)
    }

    private fun loadData(): List<AreaOfInjury> {
        val data = jsonFileLoader.loadData("area_of_injury_codes")
        val type = object : TypeToken<HashMap<String, String>>(){}.type
        val codeToDescription = gson.fromJson<HashMap<String, String>>(data, type)

        // HashMap iteration order is unspecified, so sorting gives list paging a fixed order;
        // codes compare as strings.
        return codeToDescription
            .map { AreaOfInjury(it.key, it.value) }
            .sortedBy { it.code }
    }

}
