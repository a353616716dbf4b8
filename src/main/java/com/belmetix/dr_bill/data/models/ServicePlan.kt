/*
 * Immutable subscription plan record with an id and optional display fields.
 */
package com.belmetix.dr_bill.data.models

data class ServicePlan(
    val id: Long,
    val name: String?,
    val description: String?,
    val hexColor: String?,
    val serviceLevel: String?,
    val prettyName: String?,
    val price: String?
)
