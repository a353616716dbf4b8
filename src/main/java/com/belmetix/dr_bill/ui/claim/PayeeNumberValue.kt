/*
 * Function value reading the value property of a given PayeeNumber.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.data.models.PayeeNumber

internal val PayeeNumberValue = PayeeNumber::value
