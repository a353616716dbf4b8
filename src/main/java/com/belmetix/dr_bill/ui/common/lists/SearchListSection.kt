/*
 * Shared ListSection singleton with id "search" and the default order and placeholder.
 */
package com.belmetix.dr_bill.ui.common.lists

object SearchListSection : ListSection(id = "search", nameRes = Int.MAX_VALUE)
