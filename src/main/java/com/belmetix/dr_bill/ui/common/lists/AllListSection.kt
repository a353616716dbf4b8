/*
 * Singleton "all" list section; BaseListController shows its header even when it has no items.
 */
package com.belmetix.dr_bill.ui.common.lists

import com.belmetix.dr_bill.R

object AllListSection : ListSection("all", R.string.all_items, Int.MAX_VALUE)
