/*
 * Marks a fixed set of Ontario billing items as premium before sync. It asks the repository for
 * province "ON" items whose ids are in the companion list, joined with ", ", flags each returned
 * OnBillingItem and saves the list back. setup must run first to inject the lateinit repository.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.models.OnBillingItem

import javax.inject.Inject

import rx.Completable

class OnBillingItemPremiumMigration: Migration() {

    @Inject lateinit var billingItemRepository: BillingItemRepository

    override val type: Type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return billingItemRepository
            .listWithIds(province = "ON", ids = PREMIUM_ITEM_ID.joinToString())
            .doOnNext { items ->
                items.forEach { (it as? OnBillingItem)?.isPremium = true }
                billingItemRepository.save(items)
            }
            .toCompletable()
    }

    companion object {
        private val PREMIUM_ITEM_ID = listOf(
            729L,
            734L, 736L, 738L, 739L,
            897L, 900L, 901L,
            1316L, 1317L, 1319L, 1321L,
            1325L, 1326L, 1328L, 1329L, 1331L,
            1417L,
            2405L,
            3606L,
            11538L, 11542L,
            12820L, 12822L, 12843L)
    }
}
