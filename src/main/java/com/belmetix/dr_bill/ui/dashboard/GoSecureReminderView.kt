/*
 * A reminder card prompting the user to connect GoSecure, hidden until the presenter reports it
 * should be shown. The host forwards onStart, onStop and onResume to the presenter. When the card
 * is shown, its connect button calls the host's connectNowListener.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

import javax.inject.Inject

class GoSecureReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), GoSecureReminderPresenter.View {

    var connectNowListener: (() -> Unit)? = null

    @Inject
    lateinit var presenter: GoSecureReminderPresenter

    init {
        viewComponent.inject(this)
        // Hidden from the start, so the card never flashes before the first status check answers.
        visibility = View.GONE
    }

    override fun getLayoutRes(): Int = R.layout.view_go_secure_reminder

    fun onStart() {
        presenter.start(this)
    }

    fun onStop() {
        presenter.stop()
    }

    fun onResume() {
        presenter.checkGoSecureStatus()
    }

    override fun showView(enable: Boolean) {
        visibility = if (enable) View.VISIBLE else View.GONE
        if (enable) {
            // The click listener is set again each time the card is shown. setOnClickListener
            // replaces the old one, so repeated shows don't stack handlers.
            findViewById<MaterialButton>(R.id.connectButton).setOnClickListener {
                // If no listener was set, the click does nothing.
                connectNowListener?.invoke()
            }
        }
    }
}
