/*
 * Subscription record with raw string dates; only id and plan are non-null.
 */
package com.belmetix.dr_bill.data.models

data class Subscription(
    val id: Long,
    val startedAt: String?,
    val endedAt: String?,
    val currentCycleStart: String?,
    val currentCycleEnd: String?,
    val active: Boolean?,
    val plan: ServicePlan
)
