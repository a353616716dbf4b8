/*
 * Hosts the sign-up step where the user picks and confirms a password, using the SignUpData parcel
 * passed in the intent. Edits to both fields go to the presenter, which answers through the View
 * methods by toggling the fields' end icons and the menu's next item. Tapping next asks the
 * presenter to register, after which one of two welcome screens opens. Only the ON screen is
 * started for a result, so a failure code from it surfaces here as a try-again message.
 */
package com.belmetix.dr_bill.ui.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_sign_up_password.*
import javax.inject.Inject

class SignUpPasswordActivity : BaseActivity(), SignUpPasswordPresenter.View {

    /**
     * Callers build the launch intent here, so the extra key always matches the one onCreate
     * reads.
     */
    object Factory {
        const val DATA_KEY = "sign_up_data"

        fun getIntent(context: Context, data: SignUpData): Intent {
            return Intent(context, SignUpPasswordActivity::class.java).apply {
                putExtra(DATA_KEY, data)
            }
        }
    }

    companion object {
        private const val WELCOME_ON_REQUEST_CODE = 1
    }

    @Inject lateinit var presenter: SignUpPasswordPresenter
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var menuReadyCaller: MenuReadyCaller

    override fun getLayoutRes(): Int
        = R.layout.activity_sign_up_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        enableToolbarBack()

        // Both icons start hidden; presenter.start then recomputes them from the still-empty
        // fields.
        passwordLayout.isEndIconVisible = false
        passwordConfirmationLayout.isEndIconVisible = false

        // Each edit passes the field's full text to the presenter, which revalidates both fields
        // together.
        password.addTextChangedListener(SimpleTextWatcher(presenter::passwordChanged))
        passwordConfirmation.addTextChangedListener(SimpleTextWatcher(presenter::passwordConfirmationChanged))

        val data = intent.getParcelableExtra<SignUpData>(Factory.DATA_KEY)
        // Without the parcel there is no email or data to register with, so the screen closes
        // instead of starting the presenter.
        data?.let { presenter.start(this, it) } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's pending register subscription, so its callbacks do not reach a
        // destroyed view.
        presenter.stop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sign_up_password, menu)
        // Marks the menu ready, so enable-state changes queued earlier by setNextEnabled can be
        // applied to it.
        menuReadyCaller.markMenuAsReady(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sign_up_next   -> { presenter.nextClicked(); true }
            else                -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the ON welcome screen is launched with this request code, and a RESULT_FIRST_USER
        // reply from it shows a try-again login error.
        if (requestCode == WELCOME_ON_REQUEST_CODE && resultCode == Activity.RESULT_FIRST_USER) {
            messageDisplayer.show(R.string.login_error_try_again)
        }
    }

    override fun setEmail(email: String) {
        emailText.text = email
    }

    override fun setPasswordValid(isPasswordValid: Boolean, isPasswordConfirmationValid: Boolean) {
        passwordLayout.isEndIconVisible = isPasswordValid
        passwordConfirmationLayout.isEndIconVisible = isPasswordConfirmationValid
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        // The first validate() call comes from presenter.start inside onCreate, before the options
        // menu exists, so the change goes through menuReadyCaller instead of touching the menu
        // directly.
        menuReadyCaller.onMenuReady { it.findItem(R.id.sign_up_next).isEnabled = isEnabled }
    }

    override fun openGeneralWelcomeScreen(data: SignUpData) {
        startActivity(SignUpWelcomeActivity.Factory.getIntent(this, data))
    }

    override fun openONWelcomeScreen(data: SignUpData) {
        startActivityForResult(SignUpWelcomeOnActivity.Factory.getIntent(this, data), WELCOME_ON_REQUEST_CODE)
    }

    override fun showLoading(@StringRes stringRes: Int) {
        loaderManager.show(stringRes)
    }

    override fun hideLoading() {
        loaderManager.dismiss()
    }

    override fun showError(error: ServiceError) {
        messageDisplayer.show(error)
    }

}
