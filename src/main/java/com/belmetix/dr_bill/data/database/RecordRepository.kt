/*
 * Reads and writes Record rows through Sugar ORM, wrapping most queries in an RxJava 1
 * Observable.fromCallable so that the database work runs only on subscription, on whatever
 * scheduler the caller chooses. Most filters append the shared WHERE_QUERY_VISIBLE fragment, which
 * leaves out deleted and cancelled records, and reuse the ordering constants kept in the companion
 * object. Id lists and billing codes become SQL IN lists through SqlHelper, and dates are compared
 * as epoch milliseconds taken from Date.time. The two scopeForRule methods run synchronously and
 * return plain lists, while the save methods defer Sugar's own save into a Completable.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.DateInterval
import com.belmetix.dr_bill.data.models.PaymentStatus
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import com.orm.SugarContext
import com.orm.SugarRecord
import java.util.Date
import javax.inject.Inject
import rx.Completable
import rx.Observable

@Open
class RecordRepository @Inject constructor() {

    /**
     * RxJava 1 allows null items, so a missing id is emitted as a null Record rather than as an
     * error.
     */
    fun get(id: Long): Observable<Record?> {
        return Observable.fromCallable { SugarRecord.findById(Record::class.java, id) }
    }

    fun get(ids: List<Long>): Observable<List<Record>> {
        // Sugar's findById takes the ids as String varargs, so each Long is converted before
        // spreading.
        return Observable.fromCallable { SugarRecord.findById(Record::class.java, *ids.map { it.toString() }.toTypedArray()) }
    }

    /**
     * Sugar appends this text after WHERE, so the ORDER BY can ride along in the same string;
     * results come newest dateOfService first.
     */
    fun listFromPatient(userId: Int, patientId: Long): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    "userid = ? AND patient = ? AND $WHERE_QUERY_VISIBLE $ORDER_BY_MOST_RECENT", userId.toString(),
                    patientId.toString())
        }
    }

    /**
     * The LIMIT 1 is also part of the where text; firstOrNull turns an empty result into a null
     * item.
     */
    fun getLatestFromPatient(userId: Int, patientId: Long): Observable<Record?> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    "userid = ? AND patient = ? AND $WHERE_QUERY_VISIBLE $ORDER_BY_MOST_RECENT LIMIT 1",
                    userId.toString(), patientId.toString()).firstOrNull()
        }
    }

    fun getLatestFromUser(userId: Int, province: String): Observable<Record?> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    "userid = ? AND province = ? AND $WHERE_QUERY_VISIBLE $ORDER_BY_MOST_RECENT LIMIT 1",
                    userId.toString(), province).firstOrNull()
        }
    }

    /**
     * Flags possible duplicates: records of the same user and patient, minus the skipped ids,
     * whose billing item has one of the given codes and whose service date falls in the inclusive
     * range.
     */
    fun listPatientDuplicate(recordsIdsToSkip: List<Long>, userId: Int, patientId: Long, billingCodes: List<String>, date: androidx.core.util.Pair<Date, Date>): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    """
          userid = ? 
          AND id NOT IN (${SqlHelper.idsLongListToQuery(recordsIdsToSkip)})
          AND patient = ?
          AND billingItem IN (
              SELECT id FROM billing_item WHERE code IN (${SqlHelper.idsListToQuery(billingCodes)})
            )
          AND dateOfService >= ${date.first?.time} AND dateOfService <= ${date.second?.time}
          AND $WHERE_QUERY_VISIBLE
        """,

                    userId.toString(), patientId.toString()
            )
        }
    }

    /**
     * Returns at most the three newest visible records in the interval that have an endTime, for
     * the given province.
     */
    fun listLatestFromDateWithEndTime(userId: Int, date: DateInterval, province: String): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    """
          userid = $userId
          AND dateOfService >= ${date.start.time} AND dateOfService <= ${date.end.time}
          AND endTime NOT NULL
          AND province = ?
          AND $WHERE_QUERY_VISIBLE $ORDER_BY_MOST_RECENT LIMIT 3
        """, province)
        }
    }

    /**
     * The limit is bound as a string parameter; this query applies neither the visibility filter
     * nor any ordering.
     */
    fun list(userId: Int, limit: Int): Observable<List<Record>> {
        return Observable.fromCallable { SugarRecord.find(Record::class.java, "userId = ? LIMIT ?", userId.toString(), limit.toString()) }
    }

    /**
     * Joins patient to drop records of removed patients, then sorts by "lastname, firstname"
     * ignoring case and by newest date within a patient, so "doe, Jane" comes before "Smith, Al".
     */
    fun listAfterDate(userId: Int, date: Date): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.findWithQuery(Record::class.java,
                    """
        SELECT record.* FROM record
          JOIN patient ON record.patient = patient.id
          WHERE userid = $userId
            AND dateOfService >= ${date.time} 
            AND $WHERE_QUERY_VISIBLE
            AND (patient.removed IS NULL OR patient.removed = 0)
          ORDER BY (patient.lastname || ', ' || patient.firstname) COLLATE NOCASE, dateOfService DESC    
        """.trimIndent()
            )
        }
    }

    /**
     * Ordered by ascending id, which keeps rows in insertion order.
     */
    fun listFromEncounter(encounterGuid: String): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    "encounter_guid = ? AND $WHERE_QUERY_VISIBLE $ORDER_BY_ID", encounterGuid)
        }
    }

    /**
     * Runs synchronously and has no user filter, so it scans every user's records; the !! on
     * either date throws if the pair holds a null. Both date bounds are inclusive.
     */
    fun scopeForRule(recordIdsToSkip: List<Long>, billingItemIds: String, province: String, dates: androidx.core.util.Pair<Date, Date>): List<Record> {
        val whereQuery = """
      id NOT IN (${SqlHelper.idsLongListToQuery(recordIdsToSkip)}) 
        AND ${whereBillingItems(province, billingItemIds)} 
        AND $WHERE_QUERY_VISIBLE 
        AND dateOfService >= ? AND dateOfService <= ?
      """.trimIndent()

        return SugarRecord.find(Record::class.java,
                whereQuery,
                dates.first!!.time.toString(),
                dates.second!!.time.toString()
        ).toList()
    }

    /**
     * The bind arguments must follow the order of the ? marks: patient first, then the start and
     * end times.
     */
    fun scopeForRuleByPatient(patientId: Long, recordIdsToSkip: List<Long>, billingItemIds: String, province: String, dates: androidx.core.util.Pair<Date, Date>): List<Record> {
        val whereQuery = """
        patient = ? 
          AND id NOT IN (${SqlHelper.idsLongListToQuery(recordIdsToSkip)}) 
          AND ${whereBillingItems(province, billingItemIds)} 
          AND $WHERE_QUERY_VISIBLE 
          AND dateOfService >= ? AND dateOfService <= ?"""

        return SugarRecord.find(Record::class.java,
                whereQuery,
                patientId.toString(),
                dates.first!!.time.toString(),
                dates.second!!.time.toString()
        ).toList()
    }

    /**
     * Paged query: LIMIT takes pageSize and OFFSET takes offset, so offset 40 with pageSize 20
     * yields the 41st to 60th rows. The join lets ORDER_BY_PATIENT_LAST_NAME refer to patient
     * columns, and records without a patient (null or 0) are excluded.
     */
    fun getClaimsWithinInterval(userId: Long, startDate: Date, endDate: Date, offset: Int, pageSize: Int, sort: Record.Sort): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.findWithQuery(Record::class.java,
                    """
          SELECT record.* FROM record 
            INNER JOIN patient ON record.patient = patient.id 
            WHERE record.userId = ? 
              AND dateOfService >= ? AND dateOfService <= ? 
              AND patient IS NOT NULL 
              AND patient != 0 
              AND $WHERE_QUERY_VISIBLE 
            ${getSortQuery(sort)} 
            LIMIT ? OFFSET ?""",
                    userId.toString(),
                    startDate.time.toString(),
                    endDate.time.toString(),
                    pageSize.toString(),
                    offset.toString()
            )
        }
    }

    /**
     * Uses the raw SQLite database because Sugar's finders return models, not aggregates; unlike
     * getClaimsWithinInterval, the end date is exclusive here.
     */
    fun getTotalBilled(userId: Long, startDate: Date, endDate: Date): Observable<Int> {
        return Observable.fromCallable {
            val sugarDb = SugarContext.getSugarContext().sugarDb
            val database = sugarDb.readableDatabase

            val cursor = database.rawQuery("""
          SELECT SUM(amountBilled) AS total FROM record 
            WHERE userId = ? 
              AND dateOfService >= ? 
              AND dateOfService < ? 
              AND patient IS NOT NULL 
              AND patient != 0 
              AND $WHERE_QUERY_VISIBLE
          """.trimIndent(),
                    arrayOf<String>(
                            userId.toString(),
                            startDate.time.toString(),
                            endDate.time.toString()
                    )
            )

            // An aggregate query normally yields one row; the cursor is closed on both branches
            // before the value is returned.
            val result = if (cursor.moveToNext()) {
                // The column is looked up by the "total" alias given in the SELECT.
                val index = cursor.getColumnIndex("total")
                val total = cursor.getInt(index)
                cursor.close()
                total
            } else {
                cursor.close()
                0
            }

            result
        }
    }

    /**
     * Nothing is written until the Completable is subscribed.
     */
    fun save(record: Record): Completable {
        return Completable.fromAction { record.save() }
    }

    /**
     * Saves one at a time; if one save throws, the rest are skipped and the Completable errors,
     * and earlier saves are not undone by this code.
     */
    fun save(records: List<Record>): Completable {
        return Completable.fromAction { records.forEach { it.save() } }
    }

    /**
     * Records for province "ON" keep their billing item in onBillingItem, while other provinces
     * use billingItem.
     */
    private fun whereBillingItems(province: String, itemIds: String): String {
        return if (province == "ON") {
            "onBillingItem IN (${SqlHelper.idsStringToQuery(itemIds)}) "
        } else {
            "billingItem IN (${SqlHelper.idsStringToQuery(itemIds)}) "
        }
    }

    /**
     * Returns at most countLimit records of this patient, newest first, that carry one of the
     * billing codes and are dated strictly after dateLimit; SQLite column names ignore case, so
     * dateofservice matches dateOfService.
     */
    fun listFromPatientWithBcCodes(patientId: Long, billingCodes: List<String>, dateLimit: Date, countLimit: Int): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java,
                    """
          patient = ? 
            AND billingItem IN (
              SELECT id FROM billing_item WHERE code IN (${SqlHelper.idsListToQuery(billingCodes)})
            ) 
            AND dateofservice > ? 
            AND $WHERE_QUERY_VISIBLE 
          ${getSortQuery(Record.Sort.MOST_RECENT)}
          LIMIT ?
        """.trimIndent(),
                    patientId.toString(),
                    dateLimit.time.toString(),
                    countLimit.toString()
            )
        }
    }

    /**
     * Selects rows marked for upload, or rows with no server recordId yet, skipping any flagged as
     * deleted.
     */
    fun needToUpload(): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java, "(syncstatus = ? OR recordId is NULL) AND (deleted IS NULL OR deleted != 1)", SyncableModel.NEED_UPLOAD.toString())
        }
    }

    /**
     * Only rows that already hold a recordId are returned.
     */
    fun needToDelete(): Observable<List<Record>> {
        return Observable.fromCallable {
            SugarRecord.find(Record::class.java, "syncstatus = ? AND recordId is NOT NULL", SyncableModel.NEED_DELETE.toString())
        }
    }

    /**
     * Picks the record whose sync status has waited longest without reaching ALREADY_SYNC; rows
     * with no sync_status_updated_at are never chosen.
     */
    fun getOldestUnsynced(): Observable<Record?> {
        return Observable.fromCallable {
            SugarRecord.findWithQuery(
                Record::class.java,
                "SELECT * FROM record WHERE syncstatus != ? AND sync_status_updated_at IS NOT NULL ORDER BY sync_status_updated_at ASC LIMIT 1",
                SyncableModel.ALREADY_SYNC.toString()
            ).firstOrNull()
        }
    }

    /**
     * The when is exhaustive, so adding a Record.Sort value will not compile until it gets a
     * branch here.
     */
    private fun getSortQuery(sort: Record.Sort): String {
        return when (sort) {
            Record.Sort.MOST_RECENT -> ORDER_BY_MOST_RECENT
            Record.Sort.PATIENT_LAST_NAME -> ORDER_BY_PATIENT_LAST_NAME
        }
    }

    companion object {
        /**
         * Each fragment ends with a space so the fragments can be concatenated directly, as in
         * "$WHERE_QUERY_VISIBLE $ORDER_BY_MOST_RECENT LIMIT 1".
         */
        private const val ORDER_BY_MOST_RECENT = "ORDER BY dateOfService DESC "
        private const val ORDER_BY_ID = "ORDER BY id "
        /**
         * Refers to the patient table, so it works only in queries that join patient, as
         * getClaimsWithinInterval does.
         */
        private const val ORDER_BY_PATIENT_LAST_NAME = "ORDER BY patient.lastName "
        /**
         * Not const because it is built from PaymentStatus.Cancelled.rawValue; the outer
         * parentheses keep it intact when joined with AND.
         */
        private val WHERE_QUERY_VISIBLE = "((deleted IS NULL OR deleted = 0) AND status <> ${PaymentStatus.Cancelled.rawValue}) "
    }
}
