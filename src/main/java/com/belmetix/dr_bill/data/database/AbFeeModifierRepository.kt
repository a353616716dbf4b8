/*
 * Saves AbFeeModifier rows and finds those that apply to a billing item on a given date, ordered
 * by code. One query filters by a list of codes and the other by the explicit flag.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.orm.SugarRecord
import java.util.Date
import javax.inject.Inject
import rx.Observable

@PerApplication
class AbFeeModifierRepository @Inject constructor() {

    companion object {

        private const val ORDER_QUERY = "ORDER BY code "
    }

    fun save(modifiers: List<AbFeeModifier>) = SugarRecord.saveInTx(modifiers)

    fun save(modifier: AbFeeModifier) = SugarRecord.saveInTx(modifier)

    /**
     * Dates are compared as epoch-millisecond strings. A row applies when effective_at is null or
     * earlier than date, and ends_at is null or later than date. Both bounds are exclusive, so a
     * modifier starting exactly at date is left out.
     */
    fun getForRecord(abBillingItemId: Long, date: Date, codes: String) = Observable.fromCallable {
        val modifierCodes = SqlHelper.idsStringToQuery(codes)

        SugarRecord.find(AbFeeModifier::class.java, "ab_billing_item_id = ? " +
                "AND (effective_at IS NULL OR effective_at < ?) " +
                "AND (ends_at IS NULL OR ends_at > ?) " +
                "AND code IN ($modifierCodes) $ORDER_QUERY",
                abBillingItemId.toString(), date.time.toString(), date.time.toString())
    }

    fun getForBillingItem(abBillingItemId: Long, date: Date, explicit: Boolean) = Observable.fromCallable {
        val dateL = date.time.toString()
        SugarRecord.find(AbFeeModifier::class.java, "ab_billing_item_id = ? " +
                "AND (effective_at IS NULL OR effective_at < ?) " +
                "AND (ends_at IS NULL OR ends_at > ?) " +
                "AND is_explicit = ? $ORDER_QUERY",
                abBillingItemId.toString(), dateL, dateL, if (explicit) "1" else "0")
    }

    fun getById(id: Long) = Observable.fromCallable {
        SugarRecord.findById(AbFeeModifier::class.java, id)
    }
}
