/*
 * Looks up billing items for a province by id, as a date-scoped page or by text query, and gives
 * the concrete BillingItem class used for that province. Each stream gets the shared scheduler
 * transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.models.BillingItem
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass
import rx.Observable

@PerApplication
class GetBillingItems @Inject constructor(
  private val schedulers: Schedulers,
  private val repository: BillingItemRepository
) {

  fun get(province: String, id: Long): Observable<BillingItem> =
    Observable.fromCallable {
      repository.getById(province, id)
    }.compose(schedulers.apply())

  fun list(province: String, date: Date, offset: Int, limit: Int): Observable<List<BillingItem>>
    = repository.list(province, date, offset, limit).compose(schedulers.apply())

  fun filter(province: String, date: Date, query: String, limit: Int): Observable<List<BillingItem>> =
    repository.filter(province, date, query, limit).compose(schedulers.apply())

  /**
   * Unlike the other methods this is synchronous; it converts the repository's Java Class to a
   * KClass.
   */
  fun getClass(province: String): KClass<out BillingItem> = repository.getClassForProvince(province).kotlin
}
