/*
 * Shows an agreement of the type given in the launching intent inside a WebView, and returns the
 * agreement's id to the caller once the user accepts it. onCreate injects the dependencies, wires
 * the buttons and checkbox to the presenter, then starts the presenter. The presenter calls back
 * through the View methods to set the title, load the page, toggle the loader, report errors and
 * finish. Callers build the launch intent with getIntent and read RESULT_AGREEMENT_ID from the
 * result.
 */
package com.belmetix.dr_bill.ui.agreement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.AgreementType
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import kotlinx.android.synthetic.main.activity_agreement.*
import javax.inject.Inject

class AgreementActivity : BaseActivity(), AgreementPresenter.View {

    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var presenter: AgreementPresenter

    /**
     * Read on first use in onCreate; the extra must be present, because a null from
     * getSerializableExtra fails the non-null cast and throws.
     */
    private val agreementType: AgreementType by lazy {
        intent.getSerializableExtra(EXTRA_AGREEMENT_TYPE) as AgreementType
    }

    override fun getLayoutRes() = R.layout.activity_agreement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before any injected field below, including the presenter, is used.
        activityComponent.inject(this)
        enableToolbarBack()

        // JavaScript is switched on so the agreement page loaded by showContent can run its
        // scripts.
        contents.settings.javaScriptEnabled = true
        contents.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                contentProgress.progress = newProgress
                // The bar stays visible during loading (for example at 40) and is hidden once
                // progress reaches exactly 100.
                contentProgress.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
            }
        }

        downloadPdf.setOnClickListener { presenter.downloadPdfClicked() }

        accept.setOnClickListener { presenter.acceptClicked() }

        // Accept can be pressed only while the confirmation box is ticked, and unticking disables
        // it again.
        confirm.setOnCheckedChangeListener { _, _ -> accept.isEnabled = confirm.isChecked }

        // The presenter starts last, so every listener and the web view are ready before it can
        // call back.
        presenter.start(this, agreementType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the presenter's subscriptions stops a pending load from calling back into this
        // finished activity, and dismissing the loader keeps it from outliving the screen.
        presenter.stop()
        loaderManager.dismiss()
    }

    override fun setAgreementTitle(title: String) {
        setTitle(title)

        // The checkbox label embeds the same title through the agreement_confirm format string.
        confirm.text = getString(R.string.agreement_confirm, title)
    }

    override fun showContent(contentUrl: String) {
        contents.loadUrl(contentUrl)
    }

    override fun downloadPdf(url: String) {
        // Hands the PDF link to whatever app handles viewing that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun setIsLoading(isLoading: Boolean) {
        if (isLoading) {
            loaderManager.show(R.string.loading)
        } else {
            loaderManager.dismiss()
        }
    }

    override fun showError(error: ServiceError) {
        messageDisplayer.show(error)
    }

    override fun finishWithAccept(agreementId: Long) {
        val resultIntent = Intent().apply {
            this.putExtra(RESULT_AGREEMENT_ID, agreementId)
        }
        // The caller receives RESULT_OK with the accepted agreement's id under
        // RESULT_AGREEMENT_ID.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        /**
         * getIntent writes the type under this key and the lazy agreementType reads it back.
         */
        private val EXTRA_AGREEMENT_TYPE = "agreement_type"

        const val RESULT_AGREEMENT_ID = "agreement_id"

        fun getIntent(context: Context, agreementType: AgreementType) = Intent(context, AgreementActivity::class.java).apply {
            putExtra(EXTRA_AGREEMENT_TYPE, agreementType)
        }
    }
}
