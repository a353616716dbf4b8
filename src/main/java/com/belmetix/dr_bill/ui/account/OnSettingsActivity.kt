/*
 * Shows the ON settings screen with a back-enabled toolbar and one button that opens the GoSecure
 * login screen. Factory builds the intent that other screens use to open this one.
 */
package com.belmetix.dr_bill.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity

class OnSettingsActivity : BaseActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_on_settings

    object Factory {
        fun getIntent(context: Context) =
            Intent(context, OnSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        enableToolbarBack()

        findViewById<MaterialButton>(R.id.goSecureButton)
            .setOnClickListener { openGoSecure() }
    }

    private fun openGoSecure() {
        // Starts login as a new activity on top, so going back returns to this settings screen.
        val intent = GoSecureLoginActivity.Factory.getIntent(this)
        startActivity(intent)
    }
}
