/*
 * Declares facility lookup by code, paged listing, and text filtering capped at a limit, all
 * returning Observables.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.data.models.Facility
import rx.Observable

interface FacilityRepository {
  fun getByCode(code: String?) : Observable<Facility?>
  fun list(offset: Int, limit: Int) : Observable<List<Facility>>
  fun filter(query: String, limit: Int) : Observable<List<Facility>>
}
