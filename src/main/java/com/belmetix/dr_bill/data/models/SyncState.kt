/*
 * Sync cursor holding two string timestamps and a page number that defaults to 1.
 */
package com.belmetix.dr_bill.data.models

data class SyncState(
    val since: String,
    val inFlightSince: String,
    val page: Int = INITIAL_PAGE
) {
    companion object {
        const val INITIAL_PAGE = 1
    }
}
