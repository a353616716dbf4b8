/*
 * Finds ServiceLocation enum entries by province and by code.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.ServiceLocation
import javax.inject.Inject
import rx.Observable

@Open
class ServiceLocationRepository @Inject constructor() {

    /**
     * Emits one list holding the entries of the given province, in enum order.
     */
    fun getAll(province: String) = Observable.fromCallable { ServiceLocation.values().toList() }
            .flatMap { Observable.from(it) }
            .filter { it.province == province }
            .toList()

    /**
     * A null or empty code falls back to ABFacility for "AB" only; a null province matches the
     * code in any province.
     */
    fun getByCode(code: String?, province: String?) =
            if (code == null || code.isEmpty()) {
                if (province == "AB") ServiceLocation.ABFacility else null
            } else ServiceLocation.values().find {
                it.code == code && (province == null || province == it.province)
            }
}
