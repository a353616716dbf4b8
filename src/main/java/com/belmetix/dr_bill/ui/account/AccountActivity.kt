/*
 * Account screen that shows and forwards account settings: it renders what AccountPresenter pushes
 * through the View callbacks, and it sends taps and toggles back to the presenter. Injection in
 * onCreate must come before any listener can reach the presenter. The presenter is attached in
 * onStart and stopped in onDestroy, when the loader and any logout dialog are also dismissed.
 * Province buttons and two-letter codes convert through the paired toProvince/toViewId extensions,
 * and switches set in code have their listeners detached so the presenter is not called back.
 */
package com.belmetix.dr_bill.ui.account

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.core.view.children
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.passcode.ManagePasscodeActivity
import com.belmetix.dr_bill.ui.passcode.PasscodePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_account.*

class AccountActivity : BaseActivity(), AccountPresenter.View {

  // RESULT_LOGOUT is the result code set by finishWithLogout, so the activity that started this
  // screen can tell a logout from a plain back.
  object Factory {
    const val RESULT_LOGOUT = 11

    fun getIntent(context: Context) = Intent(context, AccountActivity::class.java)
  }

  @Inject
  lateinit var presenter: AccountPresenter

  @Inject
  lateinit var messageDisplayer: MessageDisplayer

  @Inject
  lateinit var loaderManager: LoaderManager

  // Tracks the open logout confirmation so a new warning replaces it and onDestroy can dismiss it.
  private var logoutDialog: Dialog? = null

  override fun getLayoutRes(): Int
    = R.layout.activity_account

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The lateinit fields are filled here; a listener firing before this line would throw
    // UninitializedPropertyAccessException.
    activityComponent.inject(this)
    enableToolbarBack()

    // Only a check reaches the presenter. If an uncheck leaves no button checked, the same button
    // is checked again, so one province always stays selected: tapping the checked AB leaves
    // NO_ID, and check(AB) restores it.
    provinceGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
      if (isChecked) {
        presenter.activeProvinceChanged(checkedId.toProvince())
      } else {
        // force selection
        if (provinceGroup.checkedButtonId == View.NO_ID) {
          provinceGroup.check(checkedId)
        }
      }
    }

    hasPasscode.setOnCheckedChangeListener(onHasPasscodeChanged)
    changePasscode.setOnClickListener { presenter.changePasscodeClicked() }
    logout.setOnClickListener { presenter.logoutClicked() }
    onSettingsButton.setOnClickListener { presenter.clickOnSettings() }

    // defaults text
    appVersionName.text = "3.9.2"
  }

  override fun onStart() {
    super.onStart()
    // Hands this view to the presenter each time the screen becomes visible.
    presenter.start(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.stop()
    loaderManager.dismiss()

    logoutDialog?.dismiss()
    logoutDialog = null
  }

  // Buttons are only removed, never re-added. Every child must be one of the three province
  // buttons, because toProvince throws on any other id. Example: ["BC","ON"] removes only
  // provinceAB.
  override fun showProvinces(provinces: List<String>) {
    // copy the children first, removing views shifts the remaining indices
    provinceGroup.children.toList().forEach { view ->
      if (!provinces.contains(view.id.toProvince())) {
        provinceGroup.removeView(view)
      }
    }
  }

  override fun hideProvinces() {
    provinceLabel.visibility = View.GONE
    provinceSection.visibility = View.GONE
    provinceDivider.visibility = View.GONE
  }

  override fun setActiveProvince(province: String) {
    // toViewId throws IllegalArgumentException for any code other than AB, BC or ON.
    provinceGroup.check(province.toViewId())
  }

  override fun setEmail(email: String) {
    accountEmail.text = email
  }

  override fun showONSettings(visible: Boolean) {
    provincialSetting.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun openONSettings() {
    startActivity(OnSettingsActivity.Factory.getIntent(this))
  }

  // Without detaching, setting isChecked here would call presenter.hasPasscodeChanged and echo the
  // presenter's own value back to it.
  override fun setHasPasscode(value: Boolean) {
    // remove listener to avoid unwanted trigger
    hasPasscode.setOnCheckedChangeListener(null)

    hasPasscode.isChecked = value

    // add listener again
    hasPasscode.setOnCheckedChangeListener(onHasPasscodeChanged)
  }

  // Same detach-set-reattach pattern as setHasPasscode, so presenter.hasUseBiometricsChanged is
  // not called.
  override fun setUseBiometrics(value: Boolean) {
    useBiometrics.setOnCheckedChangeListener(null)
    useBiometrics.isChecked = value
    useBiometrics.setOnCheckedChangeListener(onUseBiometricsChanged)
  }

  override fun setChangePasscodeVisible(isVisible: Boolean) {
    changePasscode.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setBiometricsVisible(isVisible: Boolean) {
    useBiometrics.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun enablePasscode() = openPasscodeActivity(PasscodePresenter.Mode.SET_PASSCODE)

  override fun disablePasscode() = openPasscodeActivity(PasscodePresenter.Mode.DISABLE_PASSCODE)

  override fun changePasscode() = openPasscodeActivity(PasscodePresenter.Mode.UPDATE_PASSCODE)

  override fun showUpdatingProvinceLoader() {
    loaderManager.show(R.string.account_updating_province)
  }

  // The same loaderManager also shows the logout loader, so this dismisses whichever loader is
  // showing.
  override fun hideUpdatingProvinceLoader() = loaderManager.dismiss()

  override fun showLogoutLoader() {
    loaderManager.show(R.string.logging_out)
  }

  override fun finishWithLogout() {
    setResult(Factory.RESULT_LOGOUT)
    finish()
  }

  override fun showAppEnvironment(environment: String) {
    appEnvironment.text = environment
    appVersionName.text = "3.9.2 (260)"
    appEnvironment.visibility = View.VISIBLE
  }

  override fun showLogoutWarningNoPendingUploads() {
    val message = getString(R.string.logout_confirm_message_no_pending)
    showLogoutWarning(message)
  }

  override fun showLogoutWarningPendingUploads(amount: Int) {
    val message = getString(R.string.logout_confirm_message_pendings, amount)
    showLogoutWarning(message)
  }

  // The old dialog is dismissed first so at most one warning is open. Only the positive button
  // calls logoutConfirmed; the negative button has no listener and just closes the dialog.
  private fun showLogoutWarning(message: String) {
    logoutDialog?.dismiss()
    logoutDialog = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.logout, { _, _ -> presenter.logoutConfirmed() })
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  // Kept as a field so setHasPasscode can re-attach this exact instance; property initializers run
  // at construction, before onCreate uses it.
  private val onHasPasscodeChanged = object : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
      presenter.hasPasscodeChanged(checked)
    }
  }

  private val onUseBiometricsChanged = object : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
      presenter.hasUseBiometricsChanged(checked)
    }
  }

  private fun openPasscodeActivity(mode: PasscodePresenter.Mode) = startActivity(ManagePasscodeActivity.Factory.getIntent(this, mode))

  // Must stay the inverse of toViewId; an id outside the three buttons throws
  // IllegalArgumentException.
  private fun @receiver:IdRes Int.toProvince() = when (this) {
    R.id.provinceAB -> "AB"
    R.id.provinceBC -> "BC"
    R.id.provinceON -> "ON"
    else -> throw IllegalArgumentException()
  }

  private fun String.toViewId() = when (this) {
    "AB" -> R.id.provinceAB
    "BC" -> R.id.provinceBC
    "ON" -> R.id.provinceON
    else -> throw IllegalArgumentException()
  }
}
