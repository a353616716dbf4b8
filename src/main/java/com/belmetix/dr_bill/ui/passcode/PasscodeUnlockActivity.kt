/*
 * Shows the passcode screen in ENTER_PASSCODE mode. Back calls finishAffinity, which finishes this
 * activity and the ones below it in the task instead of returning to them. Factory builds the
 * explicit launch intent.
 */
package com.belmetix.dr_bill.ui.passcode

import android.content.Context
import android.content.Intent
import com.belmetix.dr_bill.R

class PasscodeUnlockActivity : PasscodeBaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_passcode_unlock
    }

    override val mode: PasscodePresenter.Mode = PasscodePresenter.Mode.ENTER_PASSCODE

    override fun onBackPressed() {
        finishAffinity()
    }

    object Factory {
        fun getIntent(context: Context): Intent {
            return Intent(context, PasscodeUnlockActivity::class.java)
        }
    }
}
