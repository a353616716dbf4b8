/*
 * Alberta variant of PhysicianSyncController. It passes "AB" and its dependencies to the parent.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician

import javax.inject.Inject

class AbPhysicianSyncController @Inject constructor(
        apiService: ApiService,
        gson: Gson,
        repository: PhysicianRepository
) : PhysicianSyncController("AB", apiService, gson, repository)  {
    /**
     * Narrows the entity type to Physician.AbPhysician.
     */
    override val entity: Class<Physician.AbPhysician> get() = Physician.AbPhysician::class.java
}
