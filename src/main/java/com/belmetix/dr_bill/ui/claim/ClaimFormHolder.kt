/*
 * Keeps the claim being edited together with a snapshot from duplicateClaim, and announces edits
 * through an RxJava stream. setClaim stores, snapshots and emits; hasChanged compares the current
 * claim against the snapshot.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.Claim

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject

@PerActivity
class ClaimFormHolder @Inject constructor() {
    // Only written through setClaim so the initial snapshot is always taken alongside it
    private var currentClaim: Claim? = null
    private var initialClaim: Claim? = null
    private val claimChanges = PublishSubject.create<Claim>()

    val claim: Claim?
        get() = currentClaim

    val hasClaim: Boolean
        get() = claim != null

    fun setClaim(claim: Claim) {
        currentClaim = claim
        // Re-snapshotting here means hasChanged measures edits from this load onward.
        initialClaim = claim.duplicateClaim()
        markClaimAsChanged()
    }

    fun updateInitialClaim() {
        initialClaim = claim?.duplicateClaim()
    }

    fun claimChanges(): Observable<Claim> {
        // asObservable hides the subject, so only markClaimAsChanged can push values.
        return claimChanges.asObservable()
    }

    fun markClaimAsChanged() {
        // With no claim nothing is emitted; PublishSubject reaches only current subscribers.
        claim?.let { claimChanges.onNext(it) }
    }

    fun hasChanged(): Boolean {
        // Relies on Claim's equals; with both null this returns false.
        return claim != initialClaim
    }
}
