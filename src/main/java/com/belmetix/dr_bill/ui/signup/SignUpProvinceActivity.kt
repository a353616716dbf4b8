/*
 * Lets the user pick one of three province rows and, when the toolbar done action is tapped, opens
 * the sign-up fields screen with a two-letter province code. Each row click marks its own row
 * selected and clears the other two, then enables the done item. The views' selected state is the
 * only record of the choice, and openSignUpFields reads it back from them. The done item is
 * captured in onCreateOptionsMenu, so row clicks only enable it once the menu exists.
 */
package com.belmetix.dr_bill.ui.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import javax.inject.Inject

class SignUpProvinceActivity : BaseActivity() {

    @Inject lateinit var analytics: Analytics

    /**
     * Null until onCreateOptionsMenu runs; the row handlers use a safe call, so a click before
     * then changes only the row selection.
     */
    private var doneMenuItem: MenuItem? = null

    object Factory {
        fun getIntent(context: Context): Intent {
            return Intent(context, SignUpProvinceActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)

        enableToolbarBack()

        findViewById<LinearLayout>(R.id.provinceBC).setOnClickListener { onBcClick() }
        findViewById<LinearLayout>(R.id.provinceON).setOnClickListener { onOnClick() }
        findViewById<LinearLayout>(R.id.provinceAB).setOnClickListener { onAbClick() }

        analytics.trackScreenAppeared("Province Selection")
    }

    override fun getLayoutRes(): Int = R.layout.activity_sign_up_province

    /**
     * After the default back handling, LoginActivity is started explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        startActivity(LoginActivity.Factory.getIntent(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sign_up_province, menu)

        // Kept in a field so the row click handlers can enable it later.
        val doneMenuItem = menu.findItem(R.id.sign_up_done)
        doneMenuItem.setOnMenuItemClickListener {
            openSignUpFields()
            true
        }

        this.doneMenuItem = doneMenuItem

        return super.onCreateOptionsMenu(menu)
    }

    private fun onBcClick() {
        findViewById<LinearLayout>(R.id.provinceBC).isSelected = true
        findViewById<LinearLayout>(R.id.provinceON).isSelected = false
        findViewById<LinearLayout>(R.id.provinceAB).isSelected = false

        doneMenuItem?.isEnabled = true
    }

    private fun onOnClick() {
        findViewById<LinearLayout>(R.id.provinceBC).isSelected = false
        findViewById<LinearLayout>(R.id.provinceON).isSelected = true
        findViewById<LinearLayout>(R.id.provinceAB).isSelected = false

        doneMenuItem?.isEnabled = true
    }

    private fun onAbClick() {
        findViewById<LinearLayout>(R.id.provinceBC).isSelected = false
        findViewById<LinearLayout>(R.id.provinceON).isSelected = false
        findViewById<LinearLayout>(R.id.provinceAB).isSelected = true

        doneMenuItem?.isEnabled = true
    }

    private fun openSignUpFields() {
        // Checks ON first, then AB, and falls back to "BC" in every other case, including when no
        // row is selected.
        val province = when {
            findViewById<LinearLayout>(R.id.provinceON).isSelected -> "ON"
            findViewById<LinearLayout>(R.id.provinceAB).isSelected -> "AB"
            else -> "BC"
        }
        startActivity(SignUpFieldsActivity.Factory.getIntent(this, province))
    }
}
