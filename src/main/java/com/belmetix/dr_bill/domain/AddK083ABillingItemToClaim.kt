package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder
import javax.inject.Inject
import rx.Observable

class AddK083ABillingItemToClaim @Inject constructor(
    private val billingItemRepository: BillingItemRepository,
    private val errorHandler: ErrorHandler,
    private val schedulers: Schedulers,
    private val claimFormHolder: ClaimFormHolder
) {

    /**
     * Adds K083A, valid on the claim's date of service, with the units from the telehealth
     * calculator. A claim that already has K083A only gets its units replaced. Emits the group on
     * the main thread once the claim holds it; with no claim or no such item nothing is emitted
     * (a missing item is logged).
     */
    fun add(units: Int): Observable<BillingGroup> {
        val claim = claimFormHolder.claim ?: return Observable.empty()

        return billingItemRepository.getByCode(PROVINCE, CODE, claim.dateOfService)
            .map { it ?: throw IllegalStateException("Billing item $CODE not found for ${claim.dateOfService}") }
            .compose(schedulers.apply())
            .map { billingItem ->
                claim.billingGroups.firstOrNull { it.billingItem.code == CODE }
                    ?.also { it.units = units }
                    ?: BillingGroup(claim, billingItem).also { group ->
                        group.units = units
                        claim.billingGroups.add(group)
                    }
            }
            .doOnError { errorHandler.logInternal(it) }
            .onErrorResumeNext(Observable.empty())
    }

    companion object {
        private const val PROVINCE = "ON"
        private const val CODE = "K083A"
    }
}
