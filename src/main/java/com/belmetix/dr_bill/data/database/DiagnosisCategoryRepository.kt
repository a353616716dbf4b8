/*
 * Stores diagnosis categories from a JSON array in Sugar and serves them by name, by id or all at
 * once. Each element is written with its own save, not in a transaction. getByName treats
 * "General" as meaning no category.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.DiagnosisCategory
import com.orm.SugarRecord
import javax.inject.Inject
import org.json.JSONArray
import rx.Observable
import rx.exceptions.Exceptions

@PerApplication
class DiagnosisCategoryRepository @Inject constructor() {

  companion object {
    private const val GENERAL = "General"
  }

  fun deleteAll() { SugarRecord.deleteAll(DiagnosisCategory::class.java) }

  fun saveAllFromJson(response: JSONArray) {
    (0 until response.length()).forEach {
      // A failure partway through stops the loop and leaves the earlier categories saved.
      saveFromJson(response, it)
    }
  }

  fun getByName(name: String?) : DiagnosisCategory? {
    // The match ignores case, so "general" or "GENERAL" also return null.
    return if (name == null || name.equals(GENERAL, true)) {
      null
    } else {
      SugarRecord.find(DiagnosisCategory::class.java, "name = ?", name).firstOrNull()
    }
  }

  private fun saveFromJson(response: JSONArray, idx: Int) {
    try {
      val category = response.getJSONObject(idx)
      // The JSON id selects the record, and title and order overwrite its name and position before
      // the save.
      SugarRecord.save(SugarExtension.findOrInitializeBy(DiagnosisCategory::class.java, "id", category.getString("id")).apply {
        name       =  category.getString("title")
        position   =  category.getInt("order")
      })
    }
    catch(e: Exception) {
      // Any exception, including JSON ones, is rethrown unchecked.
      throw Exceptions.propagate(e)
    }
  }

  fun getById(id: Long) : Observable<DiagnosisCategory> {
    return Observable.fromCallable { SugarRecord.findById(DiagnosisCategory::class.java, id) }
  }

  fun getAll() : Observable<List<DiagnosisCategory>> {
    return Observable.fromCallable {
      // findAll yields an iterator, which is drained into a list.
      SugarRecord.findAll(DiagnosisCategory::class.java).asSequence().toList()
    }
  }
}
