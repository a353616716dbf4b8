/*
 * Collects the sign-up details (first name, last name, email, phone, a province-specific number
 * and a category) and acts as the View for an injected presenter, which handles validation and
 * navigation. onCreate wires the fields so that each edit sends a full set of trimmed values to
 * the presenter. The presenter answers through the set...Valid, setNextEnabled, updatePhoneNumber
 * and open... callbacks. The Next menu item is reached only through MenuReadyCaller, and
 * onCreateOptionsMenu marks the inflated menu ready on it. presenter.start in onCreate is paired
 * with presenter.stop in onDestroy.
 */
package com.belmetix.dr_bill.ui.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AgreementType
import com.belmetix.dr_bill.data.models.SignUpCategory
import com.belmetix.dr_bill.domain.PhoneNumber
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.agreement.AgreementActivity
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import com.belmetix.dr_bill.ui.common.limitLength
import com.belmetix.dr_bill.ui.signup.fields.SignUpCategoryFieldView
import javax.inject.Inject

class SignUpFieldsActivity : BaseActivity(), SignUpFieldsPresenter.View {

  object Factory {
    const val PROVINCE_KEY = "province"

    /**
     * The province extra picks the number field's hint and is also passed to presenter.start.
     */
    fun getIntent(context: Context, province: String): Intent {
      return Intent(context, SignUpFieldsActivity::class.java)
          .apply {
            putExtra(PROVINCE_KEY, province)
          }
    }
  }

  companion object {
    private const val REQUEST_TERMS_AND_CONDITIONS = 11
  }

  @Inject
  lateinit var menuReadyCaller: MenuReadyCaller

  @Inject
  lateinit var presenter: SignUpFieldsPresenter

  override fun getLayoutRes(): Int = R.layout.activity_sign_up_fields

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activityComponent.inject(this)

    enableToolbarBack()

    // A missing province extra falls back to "BC". Any value other than "AB" or "ON" also gets the
    // BC hint below.
    val province: String = intent.getStringExtra(Factory.PROVINCE_KEY) ?: "BC"

    findViewById<TextInputLayout>(R.id.numberLayout).let {
      it.hint = when (province) {
        "AB" -> getString(R.string.sign_up_number_ab)
        "ON" -> getString(R.string.sign_up_number_on)
        else -> getString(R.string.sign_up_number_bc)
      }
    }

    // End icons serve as validity markers, so they start hidden and the set...Valid callbacks show
    // them.
    findViewById<TextInputLayout>(R.id.firstNameLayout).isEndIconVisible = false
    findViewById<TextInputLayout>(R.id.lastNameLayout).isEndIconVisible = false
    findViewById<TextInputLayout>(R.id.emailLayout).isEndIconVisible = false
    findViewById<TextInputLayout>(R.id.phoneNumberLayout).isEndIconVisible = false
    findViewById<TextInputLayout>(R.id.numberLayout).isEndIconVisible = false

    findViewById<SignUpCategoryFieldView>(R.id.category)
        .labelGenerator = {
          getString(it.stringRes)
        }

    findViewById<SignUpCategoryFieldView>(R.id.category).options = SignUpCategory.values().toList()
    findViewById<SignUpCategoryFieldView>(R.id.category)
        .onSelectedListener = presenter::onCategorySelected
    // start runs after the category listener is set but before the text watchers are added, so
    // text changes made during start do not reach onFieldsChanged.
    presenter.start(this, province)

    // Any change in one of the fields reports all trimmed field values to the presenter
    listOf(
        findViewById<TextInputEditText>(R.id.firstName),
        findViewById<TextInputEditText>(R.id.lastName),
        findViewById<TextInputEditText>(R.id.email),
        findViewById<TextInputEditText>(R.id.phoneNumber),
        findViewById<TextInputEditText>(R.id.number)
    ).forEach { field ->
      field.addTextChangedListener(SimpleTextWatcher {

        // Whichever field changed, all five values are read again, so the presenter always gets a
        // complete snapshot. The phone text is parsed with PhoneNumber.buildFromString before it
        // is sent.
        presenter.onFieldsChanged(SignUpFieldsPresenter.Fields(
            findViewById<TextInputEditText>(R.id.firstName).text.toString().trim(),
            findViewById<TextInputEditText>(R.id.lastName).text.toString().trim(),
            findViewById<TextInputEditText>(R.id.email).text.toString().trim(),
            PhoneNumber.buildFromString(findViewById<TextInputEditText>(R.id.phoneNumber).text.toString().trim()),
            findViewById<TextInputEditText>(R.id.number).text.toString().trim()
        ))
      })
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.stop()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_sign_up_fields, menu)
    menuReadyCaller.markMenuAsReady(menu)

    return super.onCreateOptionsMenu(menu)
  }

  /**
   * setText fires the phone field's text watcher, which sends onFieldsChanged again with the new
   * text. cursorPosition must lie between 0 and number.length, or setSelection throws.
   */
  override fun updatePhoneNumber(number: String, cursorPosition: Int) {
    findViewById<TextInputEditText>(R.id.phoneNumber)
        .setText(number)
    findViewById<TextInputEditText>(R.id.phoneNumber)
        .setSelection(cursorPosition)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when {
      (requestCode == REQUEST_TERMS_AND_CONDITIONS) && (resultCode == Activity.RESULT_OK) -> {
        // A null result intent or a missing extra gives -1, which counts as no agreement and is
        // ignored.
        val scopeId = data?.getLongExtra("agreement_id", -1L) ?: -1L
        if (scopeId != -1L) {
          presenter.termsAndConditionsAccepted(scopeId)
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * The end icon is shown only while the presenter reports the first name valid, and the same
   * holds for the setters below.
   */
  override fun setFirstNameValid(isValid: Boolean) {
    findViewById<TextInputLayout>(R.id.firstNameLayout).isEndIconVisible = isValid
  }

  override fun setLastNameValid(isValid: Boolean) {
    findViewById<TextInputLayout>(R.id.lastNameLayout).isEndIconVisible = isValid
  }

  override fun setEmailValid(isValid: Boolean) {
    findViewById<TextInputLayout>(R.id.emailLayout).isEndIconVisible = isValid
  }

  override fun setPhoneNumberValid(isValid: Boolean) {
    findViewById<TextInputLayout>(R.id.phoneNumberLayout).isEndIconVisible = isValid
  }

  override fun setNumberValid(isValid: Boolean) {
    findViewById<TextInputLayout>(R.id.numberLayout).isEndIconVisible = isValid
  }

  override fun setCategoryValid(isValid: Boolean) {
    // The value is written only while the view is not valid, so the category can go from invalid
    // to valid but later false calls leave it valid.
    if (!findViewById<SignUpCategoryFieldView>(R.id.category).isValid) {
      findViewById<SignUpCategoryFieldView>(R.id.category).isValid = isValid
    }
  }

  override fun setNextEnabled(isEnabled: Boolean) {
    // Each call sets the enabled state and replaces the click listener on the Next item of the
    // menu that MenuReadyCaller supplies.
    menuReadyCaller.onMenuReady {
      it.findItem(R.id.sign_up_next).let {
        it.isEnabled = isEnabled
        it.setOnMenuItemClickListener {
          presenter.onNextClicked()
          // Returning true marks the click as handled.
          true
        }
      }
    }
  }

  override fun setNumberMaxLength(length: Int) {
    // The length comes from the presenter and caps how much can be typed into the number field.
    findViewById<TextInputEditText>(R.id.number).limitLength(length)
  }

  override fun openTermsAndConditions() {
    // The result comes back in onActivityResult under REQUEST_TERMS_AND_CONDITIONS.
    startActivityForResult(AgreementActivity.getIntent(this, AgreementType.TermsAndConditions),
        REQUEST_TERMS_AND_CONDITIONS)
  }

  override fun openSpecialities(data: SignUpData) {
    startActivity(SignUpSpecialitiesActivity.getIntent(this, data))
  }

  override fun showNoNumberRequired(visible: Boolean) {
    // GONE is used rather than INVISIBLE, so the hidden text takes up no layout space.
    findViewById<TextView>(R.id.noNumberYetText).visibility = when (visible) {
      true -> View.VISIBLE
      else -> View.GONE
    }
  }
}
