/*
 * Shows the post-sign-up welcome screen. It reads the SignUpData passed by Factory.getIntent and
 * hands it to the presenter. The presenter calls back updateTextWithProvider to fill in the
 * message, and the button leads through doneClicked to openLogin. If the extra is missing, the
 * activity finishes and the presenter is never started.
 */
package com.belmetix.dr_bill.ui.signup

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.changeTextStyle
import com.belmetix.dr_bill.common.positionInText
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import javax.inject.Inject

class SignUpWelcomeActivity : BaseActivity(), SignUpWelcomePresenter.View {

    @Inject
    lateinit var presenter: SignUpWelcomePresenter

    override fun getLayoutRes() = R.layout.activity_sign_up_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because presenter is lateinit and is used right below.
        activityComponent.inject(this)

        intent.getParcelableExtra<SignUpData>(Factory.DATA_KEY)?.let {
            presenter.start(this, it)
        } ?: finish()

        findViewById<MaterialButton>(R.id.getStarted).setOnClickListener {
            presenter.doneClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun updateTextWithProvider(provider: String) {
        val text = getString(R.string.sign_up_welcome_connect_account, provider)
        // The bold StyleSpan is applied at the position computed for WEB_SITE inside the formatted
        // message, not at the provider name.
        val position = WEB_SITE.positionInText(text)
        val spannableString = text.changeTextStyle(position, StyleSpan(Typeface.BOLD))

        findViewById<TextView>(R.id.textConnectAccount).text = spannableString
    }

    override fun openLogin(email: String, password: String) {
        val intent = LoginActivity.Factory.getAutomaticIntent(this, email, password)
        // finishAffinity below also closes the activities under this one in the same task that
        // share its affinity, so back cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    object Factory {

        /**
         * The same key is used by getIntent to write the data and by onCreate to read it.
         */
        const val DATA_KEY = "sign_up_data"

        fun getIntent(context: Context, data: SignUpData): Intent {
            val intent = Intent(context, SignUpWelcomeActivity::class.java)
            intent.putExtra(DATA_KEY, data)
            return intent
        }
    }

    companion object {

        private const val WEB_SITE = "billing-app.example"
    }
}
