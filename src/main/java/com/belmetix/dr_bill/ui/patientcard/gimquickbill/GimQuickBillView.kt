/*
 * Android custom view that shows the GIM quick bill for a patient: the last complex-consult record
 * plus follow-up buttons, hidden until there is something to bill. It implements the presenter's
 * View interface. setPatient starts the presenter, ButterKnife forwards button clicks to it, and
 * the presenter calls back to fill in labels, toggle the loader and report a created follow-up.
 * Detaching from the window stops the presenter and dismisses the loader.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.patientcard.RecordItemView

import javax.inject.Inject

class GimQuickBillView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : BaseView(context, attrs, defStyleAttr), GimQuickBillPresenter.View {

    @Inject lateinit var presenter: GimQuickBillPresenter
    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var messageDisplayer: MessageDisplayer

    @BindView(R.id.quick_bill_follow_up_hospital) lateinit var hospitalFollowUp: Button
    @BindView(R.id.quick_bill_follow_up_office) lateinit var officeFollowUp: Button
    @BindView(R.id.quick_bill_last_complex_record) lateinit var lastComplexRecord: RecordItemView
    @BindView(R.id.quick_bill_follow_up_label) lateinit var followUpLabel: TextView
    @BindView(R.id.quick_bill_follow_up_normal) lateinit var normalFollowUp: Button

    /**
     * Set by the host to receive each follow-up the presenter creates. When it is null, only the
     * message is shown.
     */
    @JvmField var followUpCreatedCallback: ((Record) -> Unit)? = null

    init {
        // lastComplexRecord is read two lines below, so it must already be bound when this init
        // block runs.
        viewComponent.inject(this)
        // Hidden until the presenter reports an applicable complex consult
        setIsEnabled(false)
        lastComplexRecord.setDuplicateEnabled(false)
    }

    override fun getLayoutRes(): Int = R.layout.view_gim_quick_bill

    /**
     * Each call starts another load; the presenter keeps only the latest consult, but earlier
     * subscriptions stay in its CompositeSubscription until stop.
     */
    fun setPatient(patient: Patient) {
        presenter.start(this, patient)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.stop()
        // The loader is dismissed here because a follow-up call cleared by stop never reaches
        // setIsFollowingUp(false).
        loaderManager.dismiss()
    }

    @OnClick(R.id.quick_bill_follow_up_normal)
    fun onFollowUpNormalClick() {
        presenter.onNormalFollowUpClick()
    }

    @OnClick(R.id.quick_bill_follow_up_office)
    fun onFollowUpOfficeClick() {
        presenter.onOfficeFollowUpClick()
    }

    @OnClick(R.id.quick_bill_follow_up_hospital)
    fun onFollowUpHospitalClick() {
        presenter.onHospitalFollowUpClick()
    }

    override fun setIsEnabled(enabled: Boolean) {
        // The container is looked up on each call rather than bound. With enabled false, the whole
        // quick bill, buttons included, becomes GONE.
        val container: LinearLayout = findViewById(R.id.container)
        container.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showComplexConsult(record: Record) {
        lastComplexRecord.setItem(record)
    }

    override fun setFollowUpLabel(stringRes: Int) {
        followUpLabel.setText(stringRes)
    }

    override fun showNormalFollowUp(code: String) {
        normalFollowUp.apply {
            visibility = View.VISIBLE
            // The follow-up code is passed as the format argument of the string resource.
            text = resources.getString(R.string.quick_bill_follow_up_normal, code)
        }
    }

    override fun showHospitalFollowUp(code: String) {
        hospitalFollowUp.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.quick_bill_follow_up_hospital, code)
        }
    }

    override fun showOfficeFollowUp(code: String) {
        officeFollowUp.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.quick_bill_follow_up_office, code)
        }
    }

    override fun setIsFollowingUp(isLoading: Boolean) {
        if (isLoading) {
            // The loader shows a fixed message while a follow-up call runs.
            loaderManager.show(R.string.quick_bill_following_up)
        } else {
            loaderManager.dismiss()
        }
    }

    override fun notifyFollowUpCreated(followUp: Record) {
        messageDisplayer.show(R.string.quick_bill_follow_up_created)
        // The message is shown even when no callback is set.
        followUpCreatedCallback?.invoke(followUp)
    }
}
