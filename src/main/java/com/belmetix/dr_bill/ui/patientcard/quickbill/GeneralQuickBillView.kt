/*
 * Hosts a quick-bill section as an Epoxy list of template buttons laid out with flexbox.
 * setPatientId restarts the injected presenter, which calls back setIsVisible and
 * showTemplatesButtons. showTemplatesButtons builds one QuickBillTemplateItemView model per
 * template and passes the patient id along. The presenter is stopped before each restart and on
 * detach, so at most one template load is active at a time.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.ui.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_general_quick_bill.view.*

class GeneralQuickBillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), GeneralQuickBillPresenter.View {

  @Inject lateinit var presenter: GeneralQuickBillPresenter

  override fun getLayoutRes() = R.layout.view_general_quick_bill

  init {
    viewComponent.inject(this)
    templateList.layoutManager = object : FlexboxLayoutManager(context) {
      override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        // Wraps whatever params a child brings into FlexboxLayoutManager.LayoutParams, so each
        // item gets flex-aware layout params.
        return FlexboxLayoutManager.LayoutParams(lp)
      }
    }
    // Lets RecyclerView skip re-measuring itself when the item models change.
    templateList.setHasFixedSize(true)
  }

  fun setPatientId(patientId: Long) {
    // Each call replaces the previous subscription; it stays active until stop() clears it.
    presenter.stop()
    presenter.start(this, patientId)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Ends the template subscription so results stop reaching this view once it leaves the window.
    presenter.stop()
  }

  override fun setIsVisible(visible: Boolean) {
    // GONE removes the container from layout entirely, so a hidden section takes up no space.
    container.visibility = if (visible) VISIBLE else GONE
  }

  override fun showTemplatesButtons(patientId: Long, templates: List<BillingTemplate>) {
    // withModels rebuilds the whole model list on each call, so a new template list fully replaces
    // the old buttons.
    templateList.withModels {
      templates.forEach { template ->
        QuickBillTemplateItemViewModel_()
            .id(template.hashCode())
            .patientId(patientId)
            .template(template)
            .addTo(this)
      }
    }
  }
}
