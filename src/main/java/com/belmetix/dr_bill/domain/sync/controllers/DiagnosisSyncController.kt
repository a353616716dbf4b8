/*
 * Fetches diagnoses for a since value and page, and saves each record of a response array as a
 * model built by DiagnosisMapper.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.SugarRecord

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.adapter.rxjava.Result

import rx.Observable

class DiagnosisSyncController @Inject constructor(
        private val apiService: ApiService,
        private val mapper: DiagnosisMapper
) : SyncController() {
    override val entity: Class<Diagnosis> get() = Diagnosis::class.java
    /**
     * The literal "ALL" is always sent as the first argument; only since and page vary.
     */
    override fun get(since: String, page: Int): Observable<Result<ResponseBody>> = apiService.getDiagnoses("ALL", since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The block maps one JSON object at a time and saves it directly via SugarRecord; subState
        // is only forwarded to iterateInTransaction.
        iterateInTransaction(response, subState) { SugarRecord.save(mapper.toModel(it)) }
    }
}
