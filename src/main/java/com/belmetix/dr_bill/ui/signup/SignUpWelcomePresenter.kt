/*
 * Presenter for the plain welcome screen. start stores the view and data, sends the province-based
 * provider text to the view and tracks the screen. doneClicked forwards the credentials, with ""
 * for a null password, to openLogin.
 */
package com.belmetix.dr_bill.ui.signup

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.ui.common.StringProvider
import javax.inject.Inject

class SignUpWelcomePresenter @Inject constructor(
        private val analytics: Analytics,
        private val stringProvider: StringProvider
) {

    private lateinit var view: View
    private lateinit var data: SignUpData

    fun start(view: View, data: SignUpData) {
        this.view = view
        this.data = data

        view.updateTextWithProvider(stringProvider.getProviderWithProvince(data.province))
        analytics.trackScreenAppeared("Post-Sign Up")
    }

    fun doneClicked() {
        view.openLogin(data.email, data.password ?: "")
    }

    /**
     * Empty because this presenter holds no subscriptions to release.
     */
    fun stop() {}

    interface View {

        fun updateTextWithProvider(provider: String)

        fun openLogin(email: String, password: String)
    }
}
