/*
 * Collects email and password and hands them to GoSecureLoginPresenter, which answers through the
 * View methods. The toolbar's next item reads both fields and calls nextClicked, and the help
 * button calls helpClicked. Each result becomes a dialog, a short message, a web page or a move to
 * GoSecureAccountCompleteActivity. At most one dialog is kept in alertDialog, and each new dialog
 * dismisses the one before it.
 */
package com.belmetix.dr_bill.ui.gosecurelogin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.openUrlInWeb

import javax.inject.Inject

class GoSecureLoginActivity : BaseActivity(), GoSecureLoginPresenter.View {

  /**
   * Holds the last dialog shown, so that a new dialog can replace it and onDestroy can dismiss it.
   */
  private var alertDialog: AlertDialog? = null

  @Inject lateinit var menuReadyCaller: MenuReadyCaller
  @Inject lateinit var messageDisplayer: MessageDisplayer
  @Inject lateinit var presenter: GoSecureLoginPresenter

  object Factory {
    fun getIntent(context: Context): Intent {
      return Intent(context, GoSecureLoginActivity::class.java)
    }
  }

  override fun getLayoutRes() = R.layout.activity_go_secure_login

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before presenter.start and before any click reaches the lateinit
    // presenter.
    activityComponent.inject(this)

    enableToolbarBack()
    findViewById<MaterialButton>(R.id.needHelp).setOnClickListener { presenter.helpClicked() }
    presenter.start(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.stop()

    // Only a dialog that is still showing is dismissed and its reference cleared.
    alertDialog?.let {
      if (it.isShowing) {
        it.dismiss()
        alertDialog = null
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_go_secure_login, menu)
    // Tells menuReadyCaller the menu is ready once its items have been inflated.
    menuReadyCaller.markMenuAsReady(menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.go_secure_next -> {

        presenter.nextClicked(findViewById<TextInputEditText>(R.id.email).text.toString(),
            findViewById<TextInputEditText>(R.id.password).text.toString())

        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun showHelp(url: String) {
    openUrlInWeb(url)
  }

  override fun showAccountCompleted() {
    // Opens the completion screen, reports RESULT_OK to the caller and finishes, so going back
    // does not return to this form.
    startActivity(GoSecureAccountCompleteActivity.Factory.getIntent(this))
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun showErrorCredentials() {
    alertDialog?.dismiss()
    alertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.go_secure_submission_failed_title)
        .setMessage(R.string.go_secure_submission_failed_message)
        .setNeutralButton(R.string.ok, null)
        .show()
  }

  override fun showIncorrectPassword(message: String) {
    alertDialog?.dismiss()
    // The positive button resubmits the current field values straight through submitCredentials,
    // without the password check that nextClicked runs.
    alertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.go_secure_invalid_password_title)
        .setMessage(message)
        .setPositiveButton(R.string.submit, { _, _ ->
          presenter.submitCredentials(findViewById<TextInputEditText>(R.id.email).text.toString(),
              findViewById<TextInputEditText>(R.id.password).text.toString())
        })
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  override fun showMessage(message: Int) {
    messageDisplayer.show(message)
  }

}
