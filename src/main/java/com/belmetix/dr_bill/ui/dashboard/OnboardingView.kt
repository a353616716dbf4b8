/*
 * Onboarding card that implements OnboardingPresenter.View. It starts hidden, sizes its progress
 * bar and add label from OnboardingService.CLAIMS_GOAL, and shows, updates or hides itself as the
 * presenter pushes state. The host must call onStart and onStop, which start and stop the
 * presenter; onStop also closes any open completion dialog. Changes in the card's visibility are
 * reported through isOnboardingChangeListener, and add-claim taps through
 * newClaimButtonClickListener. completeDialog holds the single completion dialog so that at most
 * one is shown.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.OnboardingService
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import javax.inject.Inject

class OnboardingView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), OnboardingPresenter.View {
    override fun getLayoutRes() = R.layout.view_onboarding

    @Inject lateinit var presenter: OnboardingPresenter
    @Inject lateinit var moneyFormatter: MoneyFormatter

    var isOnboardingChangeListener: ((Boolean) -> Unit)? = null
    var newClaimButtonClickListener: (() -> Unit)? = null

    private var completeDialog: AlertDialog? = null

    init {
        viewComponent.inject(this@OnboardingView)

        // Stays hidden until the presenter's first Ongoing state calls showOnboarding.
        visibility = View.GONE

        val claimsProgress = findViewById<ProgressBar>(R.id.claimsProgress)
        // The claim target also sets addText and progressText.
        claimsProgress.max = OnboardingService.CLAIMS_GOAL

        val addText = findViewById<TextView>(R.id.addText)
        addText.text = resources.getQuantityString(R.plurals.onboarding_claims_add,
                OnboardingService.CLAIMS_GOAL, OnboardingService.CLAIMS_GOAL)

        val newClaimButton = findViewById<Button>(R.id.addClaimButton)
        // The listener is read at click time, so one assigned after construction still takes
        // effect.
        newClaimButton.setOnClickListener { newClaimButtonClickListener?.invoke() }
    }

    override fun showOnboardingDialog(totalAmount: Int) {
        // Dismissing first keeps a repeated Complete state from stacking a second dialog on top of
        // the first.
        completeDialog?.dismiss()
        completeDialog = null

        val view = OnboardingCompleteDialogView(context)

        view.setClaimsTotal(totalAmount)
        // The get-started button closes the dialog and drops the reference, so onStop has nothing
        // left to dismiss.
        view.buttonClickListener = {
            completeDialog?.dismiss()
            completeDialog = null
        }

        // No dialog is shown while the activity is finishing, since it can no longer host a new
        // window.
        if (!activity.isFinishing) {
            completeDialog = AlertDialog.Builder(context)
                    .setView(view)
                    .show()
        }
    }

    override fun showOnboarding(numberClaims: Int, totalAmount: Int) {
        isOnboardingChangeListener?.invoke(true)

        visibility = View.VISIBLE

        val addClaimButton = findViewById<Button>(R.id.addClaimButton)
        // Example: 0 claims shows the button and 2 claims hides it; for the empty case the
        // presenter also calls showAddClaimButton.
        addClaimButton.visibility = if (numberClaims == 0) View.VISIBLE else View.GONE

        val claimTotal = findViewById<TextView>(R.id.claimTotal)
        claimTotal.text = moneyFormatter.format(totalAmount)

        val progressText = findViewById<TextView>(R.id.progressText)
        progressText.text = resources.getString(R.string.onboarding_claims_progress,
                numberClaims, OnboardingService.CLAIMS_GOAL)

        val claimsProgress = findViewById<ProgressBar>(R.id.claimsProgress)
        // The bar's max is CLAIMS_GOAL, set in init, so the fill reads as claims out of the goal.
        claimsProgress.progress = numberClaims
    }

    override fun showProgressOnboarding() {
        val claimsProgress = findViewById<ProgressBar>(R.id.claimsProgress)
        claimsProgress.visibility = View.VISIBLE

        val setupIcon = findViewById<TextView>(R.id.addText)
        setupIcon.visibility = View.VISIBLE

        val progressText = findViewById<TextView>(R.id.progressText)
        progressText.visibility = View.VISIBLE
    }

    override fun showAddClaimButton() {
        val addClaimButton = findViewById<Button>(R.id.addClaimButton)
        addClaimButton.visibility = View.VISIBLE
    }

    override fun hideOnboarding() {
        isOnboardingChangeListener?.invoke(false)

        visibility = View.GONE
    }

    fun onStart() {
        presenter.start(this)
    }

    fun onStop() {
        presenter.stop()

        completeDialog?.dismiss()
        completeDialog = null
    }
}
