/*
 * Mutable flag holder recording whether a sync subscription was cancelled.
 */
package com.belmetix.dr_bill.domain.sync

class SyncSubscriptionState {
    var cancelled: Boolean = false
}
