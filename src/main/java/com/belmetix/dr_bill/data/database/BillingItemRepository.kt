/*
 * Reads and writes billing items for a province, picking the entity class, table and optional
 * category join from the province code. Queries are written against the word TABLE, and
 * findWithQuery swaps in the real table name before running them through Sugar ORM. List, filter
 * and code lookups keep only items in force on the given date and share one ordering per province.
 * Most reads are deferred in Observable.fromCallable, while getById and getByCodeBlocking run at
 * once.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.AbBillingItem
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.orm.SugarRecord
import rx.Observable
import java.util.Date
import javax.inject.Inject

@Open
class BillingItemRepository @Inject constructor() {

    /**
     * Save utilities
     */

    fun save(billingItem: BillingItem) {
        SugarRecord.save(billingItem)
    }

    fun save(billingItems: List<BillingItem>) {
        SugarRecord.saveInTx(billingItems)
    }

    /**
     * Retrieve billing item(s)
     */

    fun list(province: String, date: Date, offset: Int, limit: Int): Observable<List<BillingItem>> = Observable.fromCallable {
        // The date is passed twice in epoch milliseconds, once for each DATE_QUERY placeholder,
        // ahead of limit and offset.
        findWithQuery(province, "$DATE_QUERY ${getOrderQuery(province)} LIMIT ? OFFSET ?", "${date.time}", "${date.time}", "$limit", "$offset")
    }

    fun listWithIds(province: String, ids: String): Observable<List<BillingItem>> = Observable.fromCallable {
        findWithQuery(province, "TABLE.id IN ($ids) ${getOrderQuery(province)}")
    }

    fun filter(province: String, date: Date, query: String, limit: Int): Observable<List<BillingItem>> {
        return Observable.fromCallable {
            // Search words are inlined, so only the two dates and the limit bind to placeholders.
            findWithQuery(province, "${getSearchQuery(query)} AND $DATE_QUERY ${getOrderQuery(province)} LIMIT ?", "${date.time}", "${date.time}", "$limit")
        }
    }

    fun getById(province: String, id: Long) = SugarRecord.findById(getClassForProvince(province), id)

    fun getByCode(province: String, code: String, date: Date): Observable<BillingItem?> = Observable.fromCallable {
        getByCodeBlocking(province, code, date)
    }

    fun getByCodeBlocking(province: String, code: String, date: Date) : BillingItem? {
        val query = "code = ? AND $DATE_QUERY"
        val dateStr = "${date.time}"
        return findWithQuery(province, query, code, dateStr, dateStr).firstOrNull()
    }

    /**
     * Utilities
     */
    @Suppress("UNCHECKED_CAST")
    fun getClassForProvince(province: String): Class<BillingItem> {
        // Any province other than AB or ON, not only BC, maps to BcBillingItem.
        return when (province) {
            "AB" -> AbBillingItem::class.java as Class<BillingItem>
            "ON" -> OnBillingItem::class.java as Class<BillingItem>
            else -> BcBillingItem::class.java as Class<BillingItem>
        }
    }

    private fun getTableName(province: String): String {
        return when (province) {
            "AB" -> "AB_BILLING_ITEM"
            "ON" -> "ON_BILLING_ITEM"
            else -> "BILLING_ITEM"
        }
    }

    private fun findWithQuery(province: String, query: String, vararg arguments: String): MutableList<BillingItem> {
        val klass = getClassForProvince(province)
        val tableName = getTableName(province)
        val sqlCommand = "SELECT TABLE.* FROM TABLE ${getJoinCategory(province)} WHERE $query".replace("TABLE", tableName)
        return SugarRecord.findWithQuery(klass, sqlCommand, *arguments)
    }

    private fun getJoinCategory(province: String): String {
        return when (province) {
            "BC", "ON" -> JOIN_ITEM_CATEGORY
            else -> " "
        }
    }

    /**
     * The category ordering refers to item_category, so it uses the same province test as
     * getJoinCategory, which adds that join.
     */
    private fun getOrderQuery(province: String): String {
        return when (province) {
            "BC", "ON" -> ORDER_QUERY_WITH_CATEGORY
            else -> ORDER_QUERY_SIMPLE
        }
    }

    private fun getSearchQuery(query: String): String {
        val words = SqlHelper.splitAndEscapeQuery(query)
        val searchQuery = StringBuilder("")

        // Each word must appear somewhere in search_field, with the words joined by AND.
        words.mapIndexed { index, word ->
            if (index != 0) searchQuery.append("AND ")
            searchQuery.append("search_field LIKE '%")
            searchQuery.append(word)
            searchQuery.append("%' ")
        }

        return searchQuery.toString()
    }

    companion object {
        /**
         * Both bounds are strict and NULL means open-ended: an item effective at 1000 is excluded
         * at date 1000 but included at 1001.
         */
        private const val DATE_QUERY = "(TABLE.effective_date IS NULL OR TABLE.effective_date < ?) AND (TABLE.expiration_date IS NULL OR TABLE.expiration_date > ?) "
        /**
         * SQLite sorts a comparison as 0 or 1, so items whose category has a position come first;
         * within equal positions, category 0 comes before other categories, then the rest sort by
         * category and code.
         */
        private const val ORDER_QUERY_WITH_CATEGORY = "ORDER BY item_category.position IS NULL, item_category.position ASC, TABLE.category <> 0, TABLE.category ASC, TABLE.code ASC "
        private const val ORDER_QUERY_SIMPLE = "ORDER BY TABLE.code ASC "
        private const val JOIN_ITEM_CATEGORY = "LEFT JOIN item_category ON item_category.id = TABLE.category "
    }

}
