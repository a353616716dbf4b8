/*
 * Key of a flag that FeatureManager.getJson reads as JSON.
 */
package com.belmetix.dr_bill.common

interface JsonFeature {
    val key: String
}
