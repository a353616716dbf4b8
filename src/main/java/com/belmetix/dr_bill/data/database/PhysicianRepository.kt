/*
 * Stores and queries Physician rows through SugarORM. createOrUpdateIfNeeded matches an incoming
 * physician to a stored one by guid, then inserts it, updates it or ignores it. list and filter
 * page through one province's physicians whose number is set and whose active flag is null or 1.
 * The queries are ordered by last name then first name, ignoring case, and run when the Observable
 * is subscribed.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.Physician
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@PerApplication
class PhysicianRepository @Inject constructor() {

    fun createOrUpdateIfNeeded(physician: Physician): Physician? {
        // The guid is the only key used to decide between insert and update.
        val existing: Physician? = SqlHelper.firstOrNull(SugarRecord.find(Physician::class.java, "guid = ?", physician.guid))
        return if(existing == null) {
            // physician does not exists yet, save in database (if not deleted)
            if(!physician.deleted) {
                physician.save()
                physician
            } else {
                // physician is deleted, do not save it as we do not have it in our local database
                null
            }
        } else {
            // physician did exists, update if needed
            if (!existing.hasSameValues(physician)){
                existing.copyValues(physician)
                existing.save()
            }
            // The stored instance is returned, not the argument, so callers get the row that
            // carries the database id.
            existing
        }
    }

    fun save(physician: Physician) {
        physician.save()
    }

    fun get(province: String, number: String): Physician? {
        // Returns the first physician matching both province and number, or null when there is
        // none.
        return SqlHelper.firstOrNull(SugarRecord.find(Physician::class.java, "province = ? AND number = ?", province, number))
    }

    /**
     * List all available physicians for an observer.
     */
    fun list(province: String, offset: Int, limit: Int): Observable<List<Physician>> = Observable.fromCallable {
        // Placeholders bind in order: province, limit, offset. ORDER_QUERY ends in a space so that
        // LIMIT can follow it directly.
        SugarRecord.findWithQuery(
            Physician::class.java,
            "SELECT physician.* FROM physician WHERE province = ? AND $NOT_DELETED $ORDER_QUERY" +
                    "LIMIT ? OFFSET ?",
            province,
            limit.toString(),
            offset.toString()
        )
    }

    /**
     * Filter physicians matching a provided query.
     */
    fun filter(province: String, query: String, offset: Int, limit: Int): Observable<List<Physician>> =
        Observable.fromCallable {
            val searchQuery = getSearchQuery(query)
            SugarRecord.findWithQuery(
                Physician::class.java,
                "SELECT physician.* FROM physician WHERE province = ? AND $NOT_DELETED $searchQuery" +
                        "${ORDER_QUERY}LIMIT ? OFFSET ?",
                province,
                limit.toString(),
                offset.toString()
            )
        }

    private fun getSearchQuery(query: String): String {
        // Each search term adds its own LIKE condition on search_field, so a physician must match
        // every term.
        return SqlHelper.splitAndEscapeQuery(query).joinToString("") {
            "AND search_field LIKE '%$it%'"
        }
    }

    companion object {
        /**
         * A physician with a null or empty number, or an active value other than 1, is hidden from
         * list and filter.
         */
        private const val NOT_DELETED = "number IS NOT NULL AND number <> '' AND (active IS NULL OR active = 1)"
        private const val ORDER_QUERY =
            "ORDER BY (lastname || ' ' || firstname) COLLATE NOCASE "
    }
}
