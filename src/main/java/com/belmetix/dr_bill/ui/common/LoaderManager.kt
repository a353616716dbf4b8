/*
 * Keeps at most one indeterminate progress dialog on screen for the activity. The dialog is held
 * in a field, so show replaces any current dialog and dismiss can close it later.
 */
package com.belmetix.dr_bill.ui.common

import android.app.Activity
import android.app.ProgressDialog
import android.content.res.Resources
import com.belmetix.dr_bill.common.di.PerActivity
import javax.inject.Inject

@PerActivity
class LoaderManager @Inject constructor(
        private val activity: Activity,
        private val resources: Resources
) {

    private var progressDialog: ProgressDialog? = null

    /**
     * Dismisses any earlier dialog first, so repeated calls replace the dialog instead of stacking
     * another one.
     */
    fun show(messageRes: Int) {
        progressDialog?.dismiss()

        with(ProgressDialog(activity)) {
            setMessage(resources.getString(messageRes))
            this.isIndeterminate = true
            setCanceledOnTouchOutside(false)
            show()

            progressDialog = this
        }
    }

    /**
     * Does nothing visible when no dialog is held or it is already hidden; the field is cleared in
     * every case.
     */
    fun dismiss() {
        progressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

        progressDialog = null
    }

}
