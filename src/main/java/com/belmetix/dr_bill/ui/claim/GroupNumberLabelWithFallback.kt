/*
 * Function value mapping a GroupNumber to what labelWithFallback returns.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.data.models.GroupNumber

internal val GroupNumberLabelWithFallback = GroupNumber::labelWithFallback
