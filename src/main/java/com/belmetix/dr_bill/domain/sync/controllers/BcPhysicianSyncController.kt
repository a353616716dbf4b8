/*
 * British Columbia variant of PhysicianSyncController. It passes "BC" and its dependencies to the
 * parent.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician

import javax.inject.Inject

class BcPhysicianSyncController @Inject constructor(
        apiService: ApiService,
        gson: Gson,
        repository: PhysicianRepository
) : PhysicianSyncController("BC", apiService, gson, repository)  {
    /**
     * Narrows the entity type to Physician.BcPhysician.
     */
    override val entity: Class<Physician.BcPhysician> get() = Physician.BcPhysician::class.java
}
