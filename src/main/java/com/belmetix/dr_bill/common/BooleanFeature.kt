/*
 * Contract for flags that expose a string key, which Feature subclasses supply through their
 * constructor.
 */
package com.belmetix.dr_bill.common

interface BooleanFeature {
    val key: String
}
