/*
 * Loads AB fee modifiers either for the codes stored on a record or for a billing item on a date,
 * and attaches a matching description to each. Both paths end in addDescriptions. The record path
 * always uses the Schedulers transformer, while the item path uses it only when blocking is false.
 * The class is scoped with @PerApplication.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.splitWithoutBlanks
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.FeeModifierCodeWithSuffix
import com.belmetix.dr_bill.data.models.Record
import rx.Observable
import rx.lang.kotlin.filterNotNull
import java.util.Date
import javax.inject.Inject

@Open
@PerApplication
class GetFeeModifiers @Inject constructor(
        private val schedulers: Schedulers,
        private val repository: AbFeeModifierRepository,
        private val descriptionsRepository: AbFeeModifierDescriptionRepository) {

    fun getForRecord(record: Record): Observable<List<AbFeeModifier>> {
        // Each stored code is split into a base and a suffix, and each base is queried separately.
        // Only the first match is kept, tagged with that code's suffix, and codes with no match
        // are dropped. Because flatMap merges the lookups, toList may order the list by completion
        // rather than by code order.
        return Observable.from(record.feeModifierCodesWithPrefix())
                .flatMap {
                    // A record without an AB billing item queries with id -1.
                    repository.getForRecord(record.ab_billing_item?.id ?: -1,
                            record.date_of_service,
                            it.base)
                            .map { modifiers -> modifiers.firstOrNull()?.copy(suffix = it.suffix) }
                            .filterNotNull()
                }
                .toList()
                .flatMap(this::addDescriptions)
                .compose(schedulers.apply())
    }

    /**
     * When blocking is true, the Schedulers transformer is skipped, so the stream runs wherever it
     * is subscribed. explicit is forwarded to the repository unchanged.
     */
    fun getForBillingItem(
            billingItemId: Long,
            date: Date,
            explicit: Boolean = true,
            blocking: Boolean = false): Observable<List<AbFeeModifier>> {

        return repository.getForBillingItem(billingItemId, date, explicit)
                .flatMap(this::addDescriptions)
                .let {
                    if (!blocking) it.compose(schedulers.apply())
                    else it
                }
    }

    /**
     * Fetches descriptions for the whole list in one call, then pairs each modifier with the first
     * description whose code equals its own. Modifiers without a match get a null description.
     */
    private fun addDescriptions(modifiers: List<AbFeeModifier>): Observable<List<AbFeeModifier>> {
        return descriptionsRepository.getForModifiers(modifiers)
                .map { descriptions ->
                    modifiers.map { modifier ->
                        val descr = descriptions.firstOrNull { it.code == modifier.code }
                        modifier.copy(description = descr)
                    }
                }
    }

    /**
     * Splits the record's feeModifierCodes text and builds one code-with-suffix value per piece.
     */
    private fun Record.feeModifierCodesWithPrefix(): List<FeeModifierCodeWithSuffix> {
        return feeModifierCodes.splitWithoutBlanks()
                .map { FeeModifierCodeWithSuffix.build(it) }
    }
}
