/*
 * RootDetection records value as the support attribute; Unknown's null value is never recorded.
 */
package com.belmetix.dr_bill.background.root

enum class RootState(val value: Boolean?) {
    NotRooted(false),
    Rooted(true),
    Unknown(null)
}
