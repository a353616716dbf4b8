/*
 * Shows the shared passcode screen in a mode the caller picks, with a toolbar back arrow. Factory
 * puts the mode in the launching Intent, and mode reads it back on first use, using SET_PASSCODE
 * when the extra is missing or is not a Mode.
 */
package com.belmetix.dr_bill.ui.passcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmetix.dr_bill.R

class ManagePasscodeActivity : PasscodeBaseActivity() {

    /**
     * Lazy so the Intent is read only when the base class first asks for it, which happens in its
     * onCreate.
     */
    override val mode by lazy {
        intent.getSerializableExtra(KEY_MODE) as? PasscodePresenter.Mode
            ?: PasscodePresenter.Mode.SET_PASSCODE
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_passcode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableToolbarBack()
    }

    object Factory {
        fun getIntent(context: Context, mode: PasscodePresenter.Mode): Intent {
            val intent = Intent(context, ManagePasscodeActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            return intent
        }
    }

    companion object {
        private const val KEY_MODE = "mode"
    }
}
