/*
 * Function value mapping a BusinessArrangement to whatever getDisplayText returns.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.data.models.BusinessArrangement

internal val BusinessArrangementDisplayText = BusinessArrangement::getDisplayText
