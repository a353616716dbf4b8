/*
 * Loads rural premium locations once from a bundled JSON resource with Gson and offers lookup by
 * code, paging and search as Observables. Each callable runs only when the Observable is
 * subscribed to.
 */
package com.belmetix.dr_bill.data.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject
import kotlin.math.min
import rx.Observable

@Open
@PerApplication
class RuralPremiumLocationRepository @Inject constructor(
        private val jsonFileLoader: JsonFileLoader,
        private val gson: Gson
) {

    /**
     * Lazy, so the first subscription to any method reads and parses the file on the subscribing
     * thread.
     */
    private val data by lazy {
        loadData()
    }

    fun getByCode(code: String?) = Observable.fromCallable {
        // A null or empty code emits null without searching.
        if (code.isNullOrEmpty()) null else data.firstOrNull { it.code == code }
    }

    fun list(offset: Int, limit: Int) = Observable.fromCallable {
        // With 10 entries, offset 8 and limit 5 give indices 8 and 9; offset 10 gives an empty
        // list.
        if (offset >= data.size) emptyList() else data.subList(offset, min(limit + offset, data.size))
    }

    fun filter(query: String, limit: Int) = Observable.fromCallable {
        data.filter { it.matches(query) }.take(limit)
    }

    private fun loadData(): List<RuralPremiumLocation> {
        val json = jsonFileLoader.loadData("bc_rural_premium_locations")
        val dataType = object: TypeToken<List<RuralPremiumLocation>>() {}.type
        return gson.fromJson(json, dataType)
    }
}
