/*
 * Base descriptor for a list section: an id, a title resource, a sort order and a placeholder.
 */
package com.belmetix.dr_bill.ui.common.lists

import androidx.annotation.StringRes

open class ListSection(
    val id: String,
    @StringRes val nameRes: Int,
    val order: Int = 0,
    val placeHolder: String? = null
)
