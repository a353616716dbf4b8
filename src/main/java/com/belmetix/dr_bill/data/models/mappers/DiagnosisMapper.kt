/*
 * Builds a Diagnosis from API JSON. Gson fills its fields, then its category is set from a
 * repository lookup by the category name string.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.google.gson.Gson
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.getStringOrNull
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository
import com.belmetix.dr_bill.data.models.Diagnosis
import javax.inject.Inject
import org.json.JSONObject

@PerApplication
class DiagnosisMapper @Inject constructor(
    private val gson: Gson,
    private val diagnosisCategoryRepository: DiagnosisCategoryRepository
) {

    fun toModel(json: JSONObject): Diagnosis {
        return gson.fromJson(json.toString(), Diagnosis::class.java).apply {
            // The name is read as nullable, so a missing category key hands null to getByName
            // instead of throwing. The lookup runs on every call.
            category = diagnosisCategoryRepository.getByName(json.getStringOrNull(KEY_CATEGORY))
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_CATEGORY = "category"
    }
}
