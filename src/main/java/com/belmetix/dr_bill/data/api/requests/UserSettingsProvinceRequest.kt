/*
 * Holds one default province string; no annotation sets its key, so the serializer's naming rule
 * decides it.
 */
package com.belmetix.dr_bill.data.api.requests

data class UserSettingsProvinceRequest(val defaultProvince: String)
