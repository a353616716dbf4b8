/*
 * Loads a bundled JSON file of nature-of-injury codes, flattens it into NatureOfInjury objects and
 * inserts them all through the repository in one call, before sync. setup must run first, because
 * the loader, repository and Gson are lateinit fields that are read inside the deferred action,
 * which runs only when the Completable is subscribed.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository
import com.belmetix.dr_bill.data.models.NatureOfInjury

import javax.inject.Inject

import rx.Completable

@PerApplication
class NatureOfInjuryMigration: Migration() {

    @Inject
    lateinit var jsonFileLoader: JsonFileLoader

    @Inject
    lateinit var repository: NatureOfInjuryRepository

    @Inject
    lateinit var gson: Gson

    override val type = Migration.Type.BEFORE_SYNC

    override fun setup(context: Context) { getComponent(context).inject(this) }

    override fun migrate(): Completable {
        return Completable.fromAction {
            val codes = ArrayList<NatureOfInjury>()

            val fileContents = jsonFileLoader.loadData("nature_of_injury_codes")

            // The file is an object keyed by code, and each value maps title to details. For
            // example {"X": {"a": "1", "b": "2"}} yields rows (a, 1, X) and (b, 2, X). A code with
            // an empty inner map adds no rows.
            val json: HashMap<String, HashMap<String, String>> = gson.fromJson(
                fileContents,
                object : TypeToken<HashMap<String, HashMap<String, String>>>() {}.type
            )

            json.forEach { (code, map) ->
                map.forEach { (title, details) ->
                    codes.add(NatureOfInjury(title, details, code))
                }
            }

            repository.insert(codes)
        }
    }
}
