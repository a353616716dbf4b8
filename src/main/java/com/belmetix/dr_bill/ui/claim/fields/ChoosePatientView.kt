/*
 * Shows the chosen patient and, when tapped, offers a bottom sheet with three ways to get one:
 * pick an existing patient, create a new one, or snap a label. Each choice starts an activity for
 * a result under the same request code. The result therefore arrives in the hosting activity's
 * onActivityResult, not in this view.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import butterknife.OnClick

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity

class ChoosePatientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

  override fun getLayoutRes(): Int = R.layout.view_choose_patient

  fun setPatient(patient: Patient?) {
    // Null clears the field, and a label-snap patient shows a fixed string instead of a name.
    findViewById<TextInputEditText>(R.id.textView).setText(when {
      patient == null          -> ""
      patient.is_label_snap -> resources.getString(R.string.patient_label_snap)
      else                     -> patient.fullName
    })
  }

  @OnClick(R.id.textView)
  fun onTextClicked() {
    val bottomSheet = BottomSheetDialog(context)
    val navigationView = NavigationView(context)
    navigationView.inflateMenu(R.menu.choose_patient)
    bottomSheet.setContentView(navigationView)
    bottomSheet.show()

    // Any item closes the sheet, including an id none of the branches match; returning true has
    // the item shown as selected.
    navigationView.setNavigationItemSelectedListener {
      when (it.itemId) {
        R.id.choose_patient_existing -> openPatientPicker()
        R.id.choose_patient_new -> openNewPatient()
        R.id.choose_patient_new_label -> openNewPatientLabel()
      }

      bottomSheet.dismiss()

      return@setNavigationItemSelectedListener true
    }
  }

  /**
   * All three launchers share PICK_PATIENT, so the request code alone cannot tell which path
   * produced the result.
   */
  private fun openPatientPicker() = activity
      .startActivityForResult(PatientsActivity.Factory.getIntentToPick(context), PICK_PATIENT)


  private fun openNewPatient() = activity
      .startActivityForResult(PatientEditActivity.Factory.getIntent(context), PICK_PATIENT)

  private fun openNewPatientLabel() = activity.startActivityForResult(
      Intent(context, PatientLabelActivity::class.java), PICK_PATIENT)


  companion object {
    // Request code that the host's onActivityResult has to match.
    const val PICK_PATIENT = 301
  }
}
