/*
 * Detects duplicates by equals: [1, 2, 1] has them, [1, 2] does not.
 */
package com.belmetix.dr_bill.common

fun <T> List<T>.hasDuplicates(): Boolean = size != distinct().size
