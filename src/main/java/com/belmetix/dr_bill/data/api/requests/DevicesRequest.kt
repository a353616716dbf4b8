package com.belmetix.dr_bill.data.api.requests

/**
 * Registers this device's push token with the backend (POST devices).
 */
data class DevicesRequest(val token: String)
