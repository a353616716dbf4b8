/*
 * Click listener fixed to one RecordType at construction; every click passes that type to the
 * presenter's typeChanged.
 */
package com.belmetix.dr_bill.ui.claim

import android.view.View

import com.belmetix.dr_bill.data.models.RecordType

internal class RecordTypeClickListener(
    private val type: RecordType,
    private val activity: ClaimActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter.typeChanged(type)
    }
}
