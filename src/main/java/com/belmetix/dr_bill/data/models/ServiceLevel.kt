/*
 * Service tiers, each carrying its lowercase string as value.
 */
package com.belmetix.dr_bill.data.models

enum class ServiceLevel(val value: String) {
    Self("self"),
    Full("full"),
    Premium("premium"),
}
