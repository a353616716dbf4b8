/*
 * Shows one quick-bill template as a button that starts a new claim for a patient. The generated
 * Epoxy model sets the patient id and the template through the two setters. A click records a
 * UiNewClaim analytics event tagged PatientQuickBillGeneral, then launches ClaimActivity with a
 * NewEncounter use case.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill

import android.content.Context
import android.util.AttributeSet
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Analytics.Event.UiNewClaim
import com.belmetix.dr_bill.common.Analytics.Event.UiNewClaim.Location.PatientQuickBillGeneral
import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimUseCase
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_quick_bill_template.view.*

class QuickBillTemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

  @Inject lateinit var analytics: Analytics

  override fun getLayoutRes() = R.layout.item_quick_bill_template

  // This stays -1 until setPatientId runs. openNewClaim reads it at click time, so the most
  // recently set id is used.
  private var patientId: Long = -1

  init {
    viewComponent.inject(this)
  }

  fun setPatientId(patientId: Long) {
    this.patientId = patientId
  }

  fun setTemplate(template: BillingTemplate) {
    button.text = template.name
    // Setting a listener replaces the previous one, so a rebound view opens its new template
    // rather than an earlier one.
    button.setOnClickListener {
      // The analytics event is sent before the claim screen starts.
      trackNewClaim()
      openNewClaim(template)
    }
  }

  private fun trackNewClaim() {
    analytics.track(UiNewClaim(PatientQuickBillGeneral))
  }

  private fun openNewClaim(template: BillingTemplate) {
    // The intent carries a NewEncounter built from the current patientId and the clicked template.
    context.startActivity(
        ClaimActivity.Factory.getIntent(context, ClaimUseCase.NewEncounter(patientId, template)))
  }
}
