/*
 * Serves diagnosis lists for a province, either paged, filtered by text, or limited to the ids
 * stored on a billing item. The billing item lookup runs synchronously on the caller's thread
 * before any stream exists.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.DiagnosisRepository
import com.belmetix.dr_bill.data.models.Diagnosis
import rx.Observable
import javax.inject.Inject

@Open
class GetDiagnoses @Inject constructor(
        private val schedulers: Schedulers,
        private val repository: DiagnosisRepository,
        private val billingItemRepository: BillingItemRepository) {

    fun get(province: String, offset: Int, limit: Int): Observable<List<Diagnosis>> {
        return repository.list(province, offset, limit)
                .compose(schedulers.apply())
    }

    fun getForBillingItem(province: String, billingItemId: Long): Observable<List<Diagnosis>> {
        // getById runs eagerly when this method is called, not on subscription, so it blocks the
        // calling thread.
        val item = billingItemRepository.getById(province, billingItemId)
        val result = when {
            item.hasDiagnoses() -> {
                // The empty-string fallback covers a null diagnoses field and keeps the call well
                // typed.
                repository.listWithIds(province, item.diagnoses ?: "")
                        .compose(schedulers.apply())
            }
            else -> Observable.just(emptyList())
        }

        return result
    }

    fun getFiltered(province: String, query: String, limit: Int): Observable<List<Diagnosis>> {
        // Unlike the other methods here, this stream and the empty-list branch above are not
        // passed through schedulers.apply().
        return repository.filter(province, query, limit)
    }
}
