/*
 * Bundles the request code, the result code and the optional Intent that come back to an activity.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Intent

data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
)
