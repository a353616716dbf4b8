/*
 * Converts record kind names to province codes and back through one fixed table, defaulting to BC
 * in either direction.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject

@PerApplication
class RecordProvinceKindMapper @Inject constructor() {

    private val mapping: Map<String, String> by lazy { mapOf(
        "BcBillingRecord" to "BC",
        "OnBillingRecord" to "ON",
        "AbBillingRecord" to "AB"
    ) }

    fun kindToProvince(kind: String) =
        mapping[kind] ?: "BC"

    /**
     * An unknown province recurses once with "BC", which is in the table, so the result is
     * "BcBillingRecord".
     */
    fun provinceToKind(province: String): String =
        mapping.filter { it.value == province }.keys.firstOrNull() ?: provinceToKind("BC")
}
