/*
 * Fetches help content from ApiService, converts each response with toHelp, and wraps the result
 * with toOperation before applying the shared schedulers.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Operation
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.toOperation
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.help.Help
import javax.inject.Inject
import rx.Observable

@Open
class GetHelpContent @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService
) {

    fun get(): Observable<Operation<Help>> {
        // The conversion runs before toOperation, so the value inside the Operation is already a
        // Help.
        val apiCall = apiService.getHelpContent()
            .map { it.toHelp() }
            .toOperation()

        return apiCall.compose(schedulers.apply())
    }
}
