/*
 * Serves functional centres from a JSON data set that is loaded once, parsed with Gson and sorted
 * by name. Each lookup, page and filter works on that in-memory list inside
 * Observable.fromCallable. The load happens on the first subscription that touches the data.
 */
package com.belmetix.dr_bill.data.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.FunctionalCentre
import javax.inject.Inject
import rx.Observable

@PerApplication
class FunctionalCentreRepository @Inject constructor(private val jsonFileLoader: JsonFileLoader,
                                                     private val gson: Gson) {

  /**
   * Loaded on first access, on whichever thread first reads it; later calls reuse the same list.
   */
  private val data by lazy { loadData() }

  fun getByName(name: String?) : Observable<FunctionalCentre?> {
    return Observable.fromCallable {
      if (name == null) null else data.find { it.name == name }
    }
  }

  fun list(offset: Int, limit: Int) : Observable<List<FunctionalCentre>> {
    return Observable.fromCallable {
      // An offset at or past the end gives an empty list instead of an out-of-range subList.
      if (offset  >= data.size) {
        listOf()
      } else {
        // With 10 entries, offset 8 and limit 5 give subList(8, 10), so only 2 items are returned.
        data.subList(offset, Math.min(limit + offset, data.size))
      }
    }
  }

  fun filter(query: String, limit: Int) : Observable<List<FunctionalCentre>> {
    return Observable.fromCallable {
      // Matching keeps the name order, and take caps the result at limit.
      data.filter { it.matches(query) }.take(limit)
    }
  }

  private fun loadData() : List<FunctionalCentre> {
    val json = jsonFileLoader.loadData("functional_centres")
    // The TypeToken keeps the List element type so Gson builds FunctionalCentre objects.
    return gson.fromJson<List<FunctionalCentre>>(json, object : TypeToken<List<FunctionalCentre>>() {}.type).sortedBy { it.name }
  }
}
