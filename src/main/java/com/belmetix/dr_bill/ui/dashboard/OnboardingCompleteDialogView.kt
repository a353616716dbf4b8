/*
 * Custom view placed inside the onboarding-complete dialog: it gets a MoneyFormatter injected,
 * writes the formatted claims total into a string resource, and forwards taps on its get-started
 * button to an optional callback.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import javax.inject.Inject

class OnboardingCompleteDialogView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {
    override fun getLayoutRes() = R.layout.view_onboarding_complete_dialog

    @Inject lateinit var moneyFormatter: MoneyFormatter

    @BindView(R.id.onboarding_complete_total) lateinit var totalText: TextView

    /**
     * Left null, a tap does nothing; OnboardingView sets it to dismiss the dialog that hosts this
     * view.
     */
    var buttonClickListener: (() -> Unit)? = null

    init {
        viewComponent.inject(this)
    }

    fun setClaimsTotal(total: Int) {
        totalText.text = resources.getString(R.string.onboarding_claims_complete_total,
                moneyFormatter.format(total))
    }

    @OnClick(R.id.auto_fill_button_get_started)
    fun onButtonClick() {
        buttonClickListener?.let { it() }
    }
}
