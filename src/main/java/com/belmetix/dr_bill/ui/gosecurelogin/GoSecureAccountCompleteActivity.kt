/*
 * Shows the confirmation screen after credentials are accepted, with a message chosen by
 * GoSecureAccountCompletePresenter. onCreate injects dependencies, starts the presenter, and the
 * presenter calls back into setTextClaim. onDestroy stops the presenter so its subscription is
 * cleared.
 */
package com.belmetix.dr_bill.ui.gosecurelogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity

import javax.inject.Inject

class GoSecureAccountCompleteActivity : BaseActivity(), GoSecureAccountCompletePresenter.View {

  @Inject lateinit var presenter: GoSecureAccountCompletePresenter

  override fun getLayoutRes() = R.layout.activity_go_secure_account_complete

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection must run before presenter.start, because the lateinit presenter is only set here.
    activityComponent.inject(this)
    presenter.start(this)

    findViewById<MaterialButton>(R.id.getStarted).setOnClickListener { finish() }
  }

  override fun onDestroy() {
    super.onDestroy()

    presenter.stop()
  }

  override fun setTextClaim(textId: Int) {
    findViewById<TextView>(R.id.textCreateClaim).setText(textId)
  }

  object Factory {
    fun getIntent(context: Context): Intent {
      return Intent(context, GoSecureAccountCompleteActivity::class.java)
    }
  }

}
