/*
 * Hosts the claim editing form as the passive view of ClaimPresenter. The form stays hidden until
 * the first updateClaim fills it, and the presenter then adjusts it through the View callbacks
 * (set…, update…, show…). User edits go back to the presenter through listeners wired once in
 * setupListeners. Picker screens are opened with startActivityForResult, and onActivityResult
 * sorts their replies by request code and forwards them to the presenter. The save menu item is
 * reached through menuReadyCaller, and the latest AlertDialog is kept in alertDialog so onDestroy
 * can dismiss it.
 */
package com.belmetix.dr_bill.ui.claim

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.getStringFromResId
import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.data.models.AreaOfInjury
import com.belmetix.dr_bill.data.models.BcSubmissionCode
import com.belmetix.dr_bill.data.models.BusinessArrangement
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.data.models.GroupNumber
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.belmetix.dr_bill.data.models.PayeeNumber
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.ServiceLocation
import com.belmetix.dr_bill.data.models.SideOfInjury
import com.belmetix.dr_bill.data.models.Speciality
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity
import com.belmetix.dr_bill.ui.claim.fields.BcSubmissionCodeFieldView
import com.belmetix.dr_bill.ui.claim.fields.BusinessArrangementFieldView
import com.belmetix.dr_bill.ui.claim.fields.ChoosePatientView
import com.belmetix.dr_bill.ui.claim.fields.GroupNumberFieldView
import com.belmetix.dr_bill.ui.claim.fields.PayeeNumberFieldView
import com.belmetix.dr_bill.ui.claim.fields.ServiceLocationFieldView
import com.belmetix.dr_bill.ui.claim.fields.SideOfInjuryFieldView
import com.belmetix.dr_bill.ui.claim.fields.SpecialityFieldView
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.common.setIsEnabledAndChildren
import com.belmetix.dr_bill.ui.common.WarningPatientPrivateInsuranceView
import com.belmetix.dr_bill.ui.common.fields.DateInputView
import com.belmetix.dr_bill.ui.common.fields.SelectionFieldView
import com.belmetix.dr_bill.ui.common.fields.TimeInputView

import java.util.Date

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_claim.*

import rx.subscriptions.CompositeSubscription

class ClaimActivity : BaseActivity(), ClaimPresenter.View {
  @Inject lateinit var presenter: ClaimPresenter
  @Inject lateinit var messageDisplayer: MessageDisplayer
  @Inject lateinit var loaderManager: LoaderManager
  @Inject lateinit var stringProvider: StringProvider
  @Inject lateinit var claimFormHolder: ClaimFormHolder
  @Inject lateinit var menuReadyCaller: MenuReadyCaller

  /**
   * Read lazily from the launch intent; it is null when the extra is missing or is not a
   * ClaimUseCase, and onCreate then finishes without starting the presenter.
   */
  private val useCase: ClaimUseCase? by lazy {
    intent?.getParcelableExtra(Factory.EXTRA_USE_CASE) as? ClaimUseCase
  }

  private var subscriptions = CompositeSubscription()
  internal var saveButton: MenuItem? = null
  private var alertDialog: AlertDialog? = null
  /**
   * Holds the claim's province once updateClaim runs; until then the delete dialogs and the
   * facility picker use this default.
   */
  private var province = "BC"
  /**
   * Set by the first setupListeners call so that later updateClaim calls do not attach a second
   * set of listeners and watchers.
   */
  private var listenersSetupDone = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    activityComponent.inject(this)
    enableToolbarBack()

    // Hidden until updateClaim has filled every field, so the user never sees an empty or
    // half-bound form.
    formContainer.visibility = View.GONE

    // Label generators only format the options; the option lists themselves come later from the
    // presenter's set… callbacks, except the side-of-injury list, which is the full enum.
    sideOfInjuryField.labelGenerator = { getString(it.stringRes) }
    sideOfInjuryField.options = SideOfInjury.values().toList()
    serviceLocField.labelGenerator = {
      "${it.code} - ${getStringFromResId(it.stringResId)}"
    }

    groupNumberField.labelGenerator = { it.toString() }
    payeeNumberField.labelGenerator = { it.toString() }
    businessArrangementField.labelGenerator = { it.toString() }
    specialityField.labelGenerator = { it.toString() }
    // A code with a label resource shows as "<code> - <label>", while one with a null labelResId
    // shows only its code.
    submissionCodeField.labelGenerator = {
      val labelResId = it.labelResId
      if (labelResId != null) {
        "${it.code} - ${getString(labelResId)}"
      } else {
        it.code
      }
    }

    // The presenter is started last, after every label generator is in place, so any options it
    // pushes are formatted at once.
    useCase?.let { presenter.start(this, it) } ?: finish()
  }

  override fun onDestroy() {
    super.onDestroy()

    presenter.stop()
    subscriptions.clear()
    loaderManager.dismiss()

    // The dialog is dismissed and the reference dropped only while it is still showing; a dialog
    // that is already closed keeps its reference.
    with(alertDialog) {
      if (this?.isShowing == true) {
        this?.dismiss()
        alertDialog = null
      }
    }
  }

  override fun getLayoutRes() = R.layout.activity_claim

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_claim, menu)

    saveButton = menu.findItem(R.id.claim_save)
    // Marks the menu as ready so listeners passed in setSaveEnabled can reach the save item, which
    // may not exist yet when the presenter first calls.
    menuReadyCaller.markMenuAsReady(menu)

    return true
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // With no claim in claimFormHolder the screen finishes at once, whatever the result, and
    // nothing is handed to the presenter.
    if (!claimFormHolder.hasClaim) {
      finish()
      return
    }

    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        // Pickers that return an "items" list send only the first element; an empty list therefore
        // reaches the presenter as null.
        PICK_PHYSICIAN -> data?.getParcelableArrayListExtra<Physician?>("items")
            ?.let { presenter.physicianPicked(it.firstOrNull()) }

        PICK_FACILITY -> data?.getParcelableArrayListExtra<Facility?>("items")
            ?.let { presenter.facilityPicked(it.firstOrNull()) }

        // The functional-centre picker returns a single parcelable under "result" rather than a
        // list, so a missing value skips the presenter call entirely.
        PICK_FUNCTIONAL_CENTRE -> data?.getParcelableExtra<FunctionalCentre?>("result")
            ?.let { presenter.functionalCentrePicked(it) }

        PICK_NATURE_OF_INJURY -> data?.getParcelableArrayListExtra<NatureOfInjury?>("items")
            ?.let { presenter.natureOfInjuryPicked(it.firstOrNull()) }

        PICK_RURAL_PREMIUM_LOCATION ->
          data?.getParcelableArrayListExtra<RuralPremiumLocation?>("items")
              ?.let { presenter.ruralPremiumLocationPicked(it.firstOrNull()) }

        PICK_AREA_OF_INJURY -> data?.getParcelableArrayListExtra<AreaOfInjury?>("items")
            ?.let { presenter.areaOfInjuryPicked(it.firstOrNull()) }

        // Diagnoses are the one multi-select result, so the whole list is passed on, not just the
        // first item.
        PICK_DIAGNOSIS -> data?.getParcelableArrayListExtra<Diagnosis?>("items")
            ?.let { presenter.diagnosesPicked(it.toList()) }

        // The duplicate-times screen returns edited times, and the presenter saves the claim with
        // them rather than treating them as a field change.
        DUPLICATE_TIMES -> data?.getParcelableExtra<ClaimTimeInfo?>("result_times")
            ?.let { presenter.saveModifiedClaim(it) }

        PICK_PATIENT_REQUEST_CODE -> data?.let {
          // Two extra keys are accepted for the patient id; when neither is present the presenter
          // receives -1.
          val patientId = if (it.hasExtra("PATIENT_ID")) {
            it.getLongExtra("PATIENT_ID", -1)
          } else {
            it.getLongExtra("patientId", -1)
          }
          presenter.patientPicked(patientId)
        }

        else -> super.onActivityResult(requestCode, resultCode, data)
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Back goes through the presenter, which may ask to discard; the real back action runs only from
   * showDiscardDialog.
   */
  override fun onBackPressed() {
    presenter.pressBack()
  }

  override fun updateClaim(claim: Claim) {
    // Stored for the dialogs and pickers that need the province after this call returns.
    province = claim.province

    choosePatient.setPatient(claim.patient)
    typesLayout.run {
      // Each type button carries its RecordType raw value as tag (set in setTypes); with no match,
      // for example a null recordType, the first button is checked.
      val defaultSelection = children.firstOrNull { it.tag == claim.recordType?.rawValue }
          ?: this[0]
      check(defaultSelection.id)
    }
    dateOfInjury.setValue(claim.dateOfInjury, claim.timezone)
    areaOfInjury.setValue(claim.areaOfInjury?.displayText)
    sideOfInjuryField.selected = claim.sideOfInjury ?: SideOfInjury.NotApplicable
    natureOfInjuryField.setValue(claim.natureOfInjury?.displayText)
    // Only the EditText fields use setTextIfNeeded, because re-setting identical text would fire
    // their TextWatchers again once the listeners are attached.
    wsbcNumberEdit.setTextIfNeeded(claim.wsbcClaimNumber)
    // One line per diagnosis, built from the code and the title with its first letter capitalized;
    // two diagnoses therefore fill two lines.
    diagnosesField.setValue(claim.diagnoses.joinToString("\n") { code ->
      getString(R.string.diagnosis_with_number, code.code, code.title.capitalize())
    })
    facilityField.setValue(claim.facility?.name)
    functionalCentreField.setValue(claim.functionalCentre?.toString())
    updateServiceLocation(claim.serviceLocation)
    dateEdit.setValue(claim.dateOfService, claim.timezone)
    admissionDateEdit.setValue(claim.patientAdmissionDate, claim.timezone)
    referringPhysicianEdit.setValue(claim.patientReferringPhysician?.name)
    callTimeEdit.setValue(claim.callTime, claim.timezone)
    afterHourSwitch.isChecked = claim.isAfterHours
    callOutSwitch.isChecked = claim.isCallOut
    noteEdit.setTextIfNeeded(claim.note)

    updateBusinessArrangement(claim.businessArrangement)
    updateSpeciality(claim.speciality)

    // The speciality label text depends on the province and is reused inside the "not available"
    // notice so both read the same.
    val speciality = stringProvider.getWithProvince(claim.province, "speciality", true)
    specialityField.label = speciality
    specialityNANotice.text = getString(R.string.claim_speciality_not_available, speciality)

    submissionCodeField.selected = claim.submissionCode
    ruralPremiumLocationField.setValue(claim.ruralPremiumLocation?.name)

    // Listeners are wired after every field has its value, so filling the form on the first update
    // does not call back into the presenter.
    setupListeners(claim.timezone)

    formContainer.visibility = View.VISIBLE
  }

  override fun updateServiceLocation(serviceLocation: ServiceLocation?) {
    serviceLocField.selected = serviceLocation
  }

  override fun updateBusinessArrangement(arrangement: BusinessArrangement?) {
    businessArrangementField.selected = arrangement
  }

  /**
   * A null value leaves the current selection untouched; otherwise the option equal to value, with
   * a non-null value of its own, is selected.
   */
  override fun updateGroupNumber(value: GroupNumber?) {
    if (value != null) {
      val option = groupNumberField.options.first { it?.value != null && it == value }
      groupNumberField.selected = option
    }
  }

  override fun updatePayeeNumber(value: PayeeNumber?) {
    payeeNumberField.selected = value
  }

  override fun updateSpeciality(speciality: Speciality?) {
    specialityField.selected = speciality
  }

  override fun updateGeneralStartTime(startTime: Date?, timezone: String?) {
    generalStartTime.setValue(startTime, timezone)
    // The end-time picker takes the start time as its reference, so it is updated whenever the
    // start changes.
    generalEndTime.setNewRefTime(startTime)
  }

  override fun updateGeneralEndTime(endTime: Date?, timezone: String?, startTime: Date?) {
    generalEndTime.setValue(endTime, timezone, startTime)
  }

  override fun setServiceLocations(serviceLocations: List<ServiceLocation>) {
    serviceLocField.options = serviceLocations
  }

  override fun setWsbcFieldsVisibility(areVisible: Boolean) {
    wsbcFields.isVisible = areVisible
  }

  override fun setDeleteVisibility(canDelete: Boolean) {
    delete.isVisible = canDelete
  }

  override fun setSaveEnabled(canSaveRecord: Boolean) {
    // The enabled state is not applied to saveButton directly; it is wrapped in a listener and
    // handed to menuReadyCaller.
    menuReadyCaller.onMenuReady(SaveEnabledMenuListener(this, canSaveRecord))
  }

  override fun setFacilityVisibility(isVisible: Boolean) {
    facilityField.isVisible = isVisible
  }

  override fun setFunctionalCentreVisibility(isVisible: Boolean) {
    functionalCentreField.isVisible = isVisible
  }

  override fun setNoteVisibility(isVisible: Boolean) {
    noteLayout.isVisible = isVisible
  }

  override fun setPremiumFieldsVisibility(isVisible: Boolean) {
    premiumFields.isVisible = isVisible
  }

  override fun setGeneralTimesVisibility(isVisible: Boolean) {
    generalTimes.isVisible = isVisible
  }

  override fun setCallTimeVisibility(isVisible: Boolean) {
    // Uses INVISIBLE rather than GONE, so the call-time field keeps its space in the layout when
    // hidden, unlike the other visibility setters here.
    callTimeEdit.isInvisible = !isVisible
  }

  override fun setContinuingCareEnabled(isEnabled: Boolean) {
    afterHourSwitch.isEnabled = isEnabled
  }

  override fun setCallOutEnabled(isEnabled: Boolean) {
    callOutSwitch.isEnabled = isEnabled
  }

  override fun setPremiumsMessage(message: String) {
    // A blank message such as "" or "  " hides the view instead of showing empty space.
    premiumsMessage.isVisible = message.isNotBlank()
    premiumsMessage.text = message
  }

  @SuppressLint("InflateParams")
  override fun setTypes(types: List<RecordType>) {
    // Rebuilds the type toggle buttons from scratch; each carries its rawValue as tag so
    // updateClaim can find it again.
    typesLayout.run {
      removeAllViews()

      // A single type needs no choice, so the toggle row and its divider are shown only for two or
      // more types.
      isVisible = types.size >= 2
      typesDivider.isVisible = types.size >= 2
      types.forEach { type ->
        (layoutInflater.inflate(R.layout.item_claim_type, typesLayout, false) as Button).apply {
          setText(type.stringRes)
          tag = type.rawValue
          setOnClickListener { presenter.typeChanged(type) }
        }.also { button ->
          typesLayout.addView(button, LinearLayout.LayoutParams(0, resources.getDimension(R.dimen.form_button_group_height).roundToInt()).apply {
            weight = 1f
          })
        }
      }

      // The first button starts checked; updateClaim later re-checks the one matching the claim's
      // record type.
      check(typesLayout[0].id)
    }
  }

  override fun setBusinessArrangements(arrangements: List<BusinessArrangement>) {
    // Business arrangements show as soon as there is one, while group numbers, payee numbers and
    // specialities below show only when there is more than one to choose from.
    businessArrangementField.isVisible = arrangements.isNotEmpty()
    businessArrangementField.options = arrangements
  }

  override fun setGroupNumbers(groupNumbers: List<GroupNumber>) {
    groupNumberField.isVisible = groupNumbers.size > 1
    groupNumberField.options = groupNumbers
  }

  override fun setPayeeNumbers(payeeNumbers: List<PayeeNumber>) {
    payeeNumberField.isVisible = payeeNumbers.size > 1
    payeeNumberField.options = payeeNumbers
  }

  override fun setSpecialities(specialities: List<Speciality?>) {
    specialityField.isVisible = specialities.size > 1
    specialityDivider.isVisible = specialities.size > 1
    specialityField.options = specialities
  }

  override fun setSpecialityNotAvailableVisibility(isVisible: Boolean) {
    specialityNANotice.isVisible = isVisible
  }

  override fun setSubmissionCodes(codes: List<BcSubmissionCode>) {
    submissionCodeField.isVisible = codes.any()
    submissionCodeField.options = codes
  }

  override fun setRuralPremiumLocationVisibility(isVisible: Boolean) {
    ruralPremiumLocationField.isVisible = isVisible
  }

  override fun setDateOfServiceEnabled(isEnabled: Boolean) {
    dateEdit.setIsEnabledAndChildren(isEnabled)
  }

  override fun setPatientEnabled(isEnabled: Boolean) {
    choosePatient.setIsEnabledAndChildren(isEnabled)
  }

  /**
   * Type buttons, WSBC fields, speciality and the boundableFields container are switched on or off
   * together, children included.
   */
  override fun setBoundableFieldsEnabled(isEnabled: Boolean) {
    typesLayout.setIsEnabledAndChildren(isEnabled)
    wsbcFields.setIsEnabledAndChildren(isEnabled)
    specialityField.setIsEnabledAndChildren(isEnabled)
    boundableFields.setIsEnabledAndChildren(isEnabled)
  }

  override fun showDeleteConfirmDialog() {
    // Kept in alertDialog so onDestroy or a later discard dialog can dismiss it; the presenter
    // receives a null explanation here.
    alertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.claim_delete_dialog_title)
        .setMessage(getString(R.string.claim_delete_confirm_text,
            stringProvider.getWithProvince(province, "provider_name")))
        .setPositiveButton(R.string.delete_caps) { _, _ ->
          presenter.deleteConfirmed(null)
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  @SuppressLint("InflateParams")
  override fun showDeleteExplanationDialog() {
    val insurer = stringProvider.getWithProvince(province, "provider_name")

    // Inflated with no parent because the dialog supplies its own container.
    val view = layoutInflater.inflate(R.layout.dialog_delete_claim, null)
    view.findViewById<TextView>(R.id.dialog_delete_claim_text).text =
        getString(R.string.claim_delete_explanation_text, insurer, insurer)
    alertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.claim_delete_dialog_title)
        .setView(view)
        .setPositiveButton(R.string.delete_caps) { _, _ ->
          val input = view.findViewById<EditText>(R.id.delete_reason_input)
          val reason = input.text.toString()

          // Surrounding whitespace is trimmed before the check and before sending, so "  " counts
          // as empty. The builder's button still closes the dialog, leaving only the error
          // message.
          if (reason.trim().isEmpty()) {
            showErrors(listOf(getString(R.string.claim_delete_reason_empty)))
          } else {
            presenter.deleteConfirmed(explanation = reason.trim())
          }

        }
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  /**
   * The current diagnoses, billing items and province go to the picker, which returns under
   * PICK_DIAGNOSIS to onActivityResult.
   */
  override fun openDiagnoses(claim: Claim, maxSelections: Int) {
    startActivityForResult(
        DiagnosesActivity.Factory.getIntent(this,
            claim.diagnoses, claim.billingItems, claim.province, maxSelections), PICK_DIAGNOSIS)
  }

  override fun openPhysicians(province: String) {
    startActivityForResult(
        PhysiciansActivity.Factory.getIntent(this, province), PICK_PHYSICIAN)
  }

  override fun openFunctionalCentres(selected: FunctionalCentre?, known: List<String>?) {
    startActivityForResult(
        FunctionalCentresActivity.getIntent(this, selected, known),
        PICK_FUNCTIONAL_CENTRE)
  }

  override fun openRuralPremiumLocations() {
    startActivityForResult(
        RuralPremiumLocationsActivity.getIntent(this),
        PICK_RURAL_PREMIUM_LOCATION)
  }

  /**
   * Only one warning is shown at a time; each call replaces the text, and hideWarning clears it.
   */
  override fun showWarning(warning: ClaimPresenter.Warning) {
    warningLayout.visibility = View.VISIBLE
    warningText.text = when (warning) {
      is ClaimPresenter.Warning.PaymentStatusDisallowsSave -> {
        getString(R.string.claim_status_disables_save, getStringFromResId(warning.paymentStatus.stringResId))
      }

      is ClaimPresenter.Warning.DifferentActiveProvince -> {
        getString(R.string.claim_province_not_active, warning.claimProvince)
      }

      is ClaimPresenter.Warning.BillingRule -> warning.message
    }
  }

  override fun hideWarning() {
    warningLayout.visibility = View.GONE
    warningText.text = ""
  }

  /**
   * Several errors are joined into one message with one error per line.
   */
  override fun showErrors(errors: List<String>) {
    messageDisplayer.show(errors.joinToString("\n"))
  }

  override fun showLoading(messageRes: Int) {
    loaderManager.show(messageRes)
  }

  override fun closeWithOk() {
    closeActivity(Activity.RESULT_OK)
  }

  override fun closeWithCancel() {
    closeActivity(Activity.RESULT_CANCELED)
  }

  /**
   * Choosing to enter times opens the duplicate-times screen, whose result comes back under
   * DUPLICATE_TIMES and is saved by the presenter.
   */
  override fun showDuplicateError(duplicates: List<Record>, claimInfo: ClaimTimeInfo) {
    alertDialog = AlertDialog.Builder(this)
        .setTitle(R.string.duplicate_claim)
        .setMessage(R.string.identical_claim_warning)
        .setPositiveButton(R.string.enter_times) { _, _ ->
          showEnterTimeActivity(duplicates, claimInfo)
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  override fun showWarningPrivateInsurance(visible: Boolean) {
    warningPatientPrivateInsurance.isVisible = visible
  }

  private fun showEnterTimeActivity(duplicates: List<Record>, claimInfo: ClaimTimeInfo) {
    startActivityForResult(
        DuplicateTimesActivity.Factory.getIntent(this, duplicates, claimInfo),
        DUPLICATE_TIMES)
  }

  override fun disableQuickButtonsStartTime() {
    // Removes the quick buttons from the start-time input only; the end time keeps its own
    // setting.
    generalStartTime.quickButtonsType = TimeInputView.QuickButtonsType.NONE
  }

  override fun showDiscardNewClaim() {
    showDiscardDialog(R.string.discard_claim_new_claim_message)
  }

  override fun showDiscardClaimModification() {
    showDiscardDialog(R.string.discard_claim_modification_message)
  }

  private fun showDiscardDialog(@StringRes message: Int) {
    // Closes any open dialog first so a second back press does not stack two dialogs.
    if (alertDialog?.isShowing == true) {
      alertDialog?.dismiss()
    }

    alertDialog = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(getString(R.string.discard)) { _, _ -> super.onBackPressed() }
        .setNegativeButton(R.string.cancel, null)
        .show()
  }

  override fun showWarningPhysicianInactive(visible: Boolean) {
    deletedPhysician.isVisible = visible
  }

  /**
   * Binds every field's pick, clear, open and text callbacks to the matching presenter method, or
   * to a picker launch.
   */
  private fun setupListeners(timezone: String) {
    // Listeners are attached only once, on the first claim update
    if (listenersSetupDone) {
      return
    }
    listenersSetupDone = true

    dateOfInjury.pickListener = presenter::dateOfInjuryChanged
    // The maximum dates come from the timezone of the claim seen on the first call; later claims
    // with another timezone do not change them.
    dateOfInjury.setMaxValue(CalendarUtils.dateForTimezone(timezone))
    sideOfInjuryField.onSelectedListener = presenter::sideOfInjuryChanged
    wsbcNumberEdit.addTextChangedListener(
        SimpleTextWatcher(presenter::wsbcNumberChanged))
    serviceLocField.onSelectedListener = presenter::serviceLocationPicked
    noteEdit.addTextChangedListener(SimpleTextWatcher(presenter::noteChanged))
    generalStartTime.pickListener = presenter::generalStartTimeChanged
    // Clearing a time or date sends null through the same presenter method that receives picked
    // values.
    generalStartTime.clearListener = { presenter.generalStartTimeChanged(null) }
    generalEndTime.pickListener = presenter::generalEndTimeChanged
    generalEndTime.clearListener = { presenter.generalEndTimeChanged(null) }
    callTimeEdit.pickListener = presenter::callTimeChanged
    callTimeEdit.clearListener = { presenter.callTimeChanged(null) }
    dateEdit.pickListener = presenter::dateOfServiceChanged
    dateEdit.setMaxValue(CalendarUtils.dateForTimezone(timezone))
    admissionDateEdit.pickListener = presenter::admissionDateChanged
    admissionDateEdit.clearListener = { presenter.admissionDateChanged(null) }
    admissionDateEdit.setMaxValue(CalendarUtils.dateForTimezone(timezone))
    // The presenter decides what to open for diagnoses and later calls openDiagnoses; clearing
    // sends an empty list rather than null.
    diagnosesField.onOpenListener = presenter::diagnosesClicked
    diagnosesField.onClearListener = { presenter.diagnosesPicked(emptyList()) }
    referringPhysicianEdit.onOpenListener = presenter::referringPhysicianClicked
    referringPhysicianEdit.onClearListener = { presenter.physicianPicked(null) }
    // Area of injury, nature of injury and facility pickers are launched directly from here, not
    // through the presenter; their results still reach it in onActivityResult.
    areaOfInjury.onOpenListener = {
      startActivityForResult(AreasOfInjuryActivity.Factory.getIntent(this), PICK_AREA_OF_INJURY)
    }
    areaOfInjury.onClearListener = { presenter.areaOfInjuryPicked(null) }
    natureOfInjuryField.onOpenListener = {
      startActivityForResult(NaturesOfInjuryActivity.Factory.getIntent(this), PICK_NATURE_OF_INJURY)
    }
    natureOfInjuryField.onClearListener = { presenter.natureOfInjuryPicked(null) }
    facilityField.onOpenListener = {
      startActivityForResult(FacilitiesActivity.Factory.getIntent(this, province), PICK_FACILITY)
    }
    facilityField.onClearListener = { presenter.facilityPicked(null) }
    functionalCentreField.onOpenListener = presenter::functionalCentreClicked
    functionalCentreField.onClearListener = { presenter.functionalCentrePicked(null) }
    businessArrangementField.onSelectedListener = presenter::businessArrangementPicked
    groupNumberField.onSelectedListener = presenter::groupNumberPicked
    payeeNumberField.onSelectedListener = presenter::payeeNumberPicked
    specialityField.onSelectedListener = presenter::specialityPicked
    ruralPremiumLocationField.onOpenListener = presenter::ruralPremiumLocationClicked
    ruralPremiumLocationField.onClearListener = { presenter.ruralPremiumLocationPicked(null) }
    delete.setOnClickListener { presenter.deleteClicked() }
    afterHourSwitch.setOnCheckedChangeListener { _, isChecked ->
      presenter.afterHourChanged(isChecked)
    }
    callOutSwitch.setOnCheckedChangeListener { _, isChecked ->
      presenter.callOutChanged(isChecked)
    }
  }

  /**
   * The result code is set before finish so the calling screen receives it.
   */
  private fun closeActivity(result: Int) {
    setResult(result)
    finish()
  }

  /**
   * Empty text stands in for null, and setText is called only when the text differs, so the cursor
   * and attached watchers are left alone when nothing changed.
   */
  private fun EditText.setTextIfNeeded(newText: String?) {
    val validText = newText ?: ""

    if (text.toString() != validText) {
      setText(validText)
    }
  }

  /**
   * Builds the launch intent; callers that pass no use case get a new encounter.
   */
  object Factory {
    const val EXTRA_USE_CASE = "use_case"

    fun getIntent(
        context: Context,
        useCase: ClaimUseCase = ClaimUseCase.NewEncounter()): Intent =
        Intent(context, ClaimActivity::class.java).putExtra(EXTRA_USE_CASE, useCase)
  }

  /**
   * Request codes used with startActivityForResult and decoded in onActivityResult; the patient
   * code is ChoosePatientView's own constant so its picker result lands in the patient branch.
   */
  companion object {
    private const val PICK_PHYSICIAN = 7
    private const val PICK_FUNCTIONAL_CENTRE = 5
    private const val PICK_FACILITY = 4
    private const val PICK_RURAL_PREMIUM_LOCATION = 6
    private const val PICK_DIAGNOSIS = 3
    private const val PICK_AREA_OF_INJURY = 1
    private const val PICK_NATURE_OF_INJURY = 2
    private const val DUPLICATE_TIMES = 8
    private const val PICK_PATIENT_REQUEST_CODE = ChoosePatientView.PICK_PATIENT
  }
}
