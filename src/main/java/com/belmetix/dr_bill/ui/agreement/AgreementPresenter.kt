/*
 * Loads one agreement, feeds it to an attached View and turns the user's button presses into view
 * actions. start must be called first. It keeps the view, fetches the agreement through the
 * service and caches the result, and downloadPdfClicked and acceptClicked depend on that cached
 * result. stop cancels any fetch still in flight.
 */
package com.belmetix.dr_bill.ui.agreement

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.Agreement
import com.belmetix.dr_bill.data.models.AgreementType
import com.belmetix.dr_bill.domain.AgreementsService
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class AgreementPresenter @Inject constructor(
        private val agreementsService: AgreementsService,
        private val errorHandler: ErrorHandler,
        private val analytics: Analytics
) {

    private var view: View? = null
    /**
     * Null until the fetch succeeds, and both click handlers do nothing while it is null.
     */
    private var agreement: Agreement? = null
    private val subscriptions = CompositeSubscription()

    fun start(view: View, agreementType: AgreementType) {
        this.view = view

        // Loading is turned off only on success; on failure the view is finished instead.
        view.setIsLoading(true)
        agreementsService.get(agreementType)
            .subscribe({
                view.setIsLoading(false)
                this.agreement = it
                view.setAgreementTitle(it.title)
                view.showContent(it.url)
            }, {
                // The failure goes through errorHandler with agreement_load_error before being
                // shown, and the screen then closes because there is nothing to display.
                view.showError(errorHandler.logAndGetUserError(it, R.string.agreement_load_error))
                view.finish()
            })
            .addTo(subscriptions)

        // Tracked on every start, whether or not the load succeeds.
        analytics.trackScreenAppeared("Terms and Conditions")
    }

    fun stop() {
        // clear unsubscribes everything added so far but, unlike unsubscribe, leaves the composite
        // usable for a later start.
        subscriptions.clear()
    }

    fun downloadPdfClicked() {
        // Nothing happens before the agreement loads, or when it has no pdfUrl.
        agreement?.pdfUrl?.let { view?.downloadPdf(it) }
    }

    fun acceptClicked() {
        agreement?.let { view?.finishWithAccept(it.id) }
    }

    interface View {

        fun setIsLoading(isLoading: Boolean)

        fun finish()

        fun finishWithAccept(agreementId: Long)

        fun showError(error: ServiceError)

        fun setAgreementTitle(title: String)

        fun showContent(contentUrl: String)

        fun downloadPdf(url: String)
    }
}
