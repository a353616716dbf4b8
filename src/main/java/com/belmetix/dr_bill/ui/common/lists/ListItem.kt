/*
 * Immutable list entry that wraps an item with selection and favourite flags.
 */
package com.belmetix.dr_bill.ui.common.lists

data class ListItem<T>(
    val item: T,
    val isSelected: Boolean = false,
    val isFavourite: Boolean = false
)
