/*
 * Ties the shared physician sync to province code "ON", so every page request carries that code,
 * and reports Physician.OnPhysician as the synced entity type.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician
import javax.inject.Inject

class OnPhysicianSyncController @Inject constructor(
        apiService: ApiService,
        gson: Gson,
        repository: PhysicianRepository
) : PhysicianSyncController("ON", apiService, gson, repository) {

    override val entity get() = Physician.OnPhysician::class.java
}
