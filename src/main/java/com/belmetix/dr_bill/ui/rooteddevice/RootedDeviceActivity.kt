/*
 * Shows a screen that, on creation, hands itself to RootedDevicePresenter, which logs the user out
 * if still authenticated while a loader is shown. The OK button calls finishAffinity, closing this
 * activity and those below it in the same task.
 */
package com.belmetix.dr_bill.ui.rooteddevice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import javax.inject.Inject

class RootedDeviceActivity : BaseActivity(), RootedDevicePresenter.View {

  object Factory {
    fun getIntent(context: Context): Intent {
      return Intent(context, RootedDeviceActivity::class.java)
    }
  }

  @Inject
  lateinit var presenter: RootedDevicePresenter

  @Inject
  lateinit var loaderManager: LoaderManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection must come before presenter.start, because start needs the presenter and may call
    // showLogoutLoader, which uses loaderManager.
    activityComponent.inject(this)

    presenter.start(this)

    findViewById<MaterialButton>(R.id.okButton).setOnClickListener {
      finishAffinity()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    loaderManager.dismiss()
    presenter.stop()
  }

  override fun getLayoutRes(): Int {
    return R.layout.activity_rooted_device
  }

  override fun showLogoutLoader() {
    loaderManager.show(R.string.logging_out)
  }

  override fun hideLogoutLoader() {
    loaderManager.dismiss()
  }
}
