/*
 * Typed flag values: boolean results are two singletons carrying their value; JSON results hold
 * raw text.
 */
package com.belmetix.dr_bill.common

sealed class FeatureResult {
    sealed class BooleanResult(val value: Boolean) : FeatureResult() {
        object Enabled : BooleanResult(true)
        object Disabled : BooleanResult(false)
    }

    data class JsonResult(val value: String) : FeatureResult()
}
