/*
 * Configures a diagnosis picker on top of the generic SelectionActivity. The Factory builds the
 * launching Intent, and onCreate copies its province and billing-item extras into the injected
 * presenter before the base class starts. The list controller turns each ListItem into a row model
 * whose clicks reach the shared item listener and whose star toggles reach the presenter.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject

class DiagnosesActivity : SelectionActivity<Diagnosis>() {
    @Inject
    lateinit var diagnosisPresenter: DiagnosesPresenter

    private val controller = object : BaseListController<Diagnosis>() {
        override fun buildItemModel(section: ListSection, item: ListItem<Diagnosis>): DiagnosisItemViewModel_ {
            return DiagnosisItemViewModel_()
                .item(item)
                .clickListener { itemClickListener?.invoke(item.item) }
                .starClickListener { diagnosisPresenter.onItemFavourite(item) }
        }
    }

    /**
     * Falls back to "BC" when there is no intent or no province extra, which includes a null
     * province passed to the Factory.
     */
    private val province: String by lazy {
        intent?.getStringExtra(Factory.KEY_PROVINCE) ?: "BC"
    }

    /**
     * Despite the key name, this extra holds the BillingItem objects themselves, and a missing
     * extra yields an empty list.
     */
    private val billingItems: List<BillingItem> by lazy {
        intent?.getParcelableArrayListExtra<BillingItem>(Factory.KEY_BILLING_ITEM_IDS)?.toList() ?: emptyList()
    }

    override fun getPresenter(): SelectionPresenter<Diagnosis> = diagnosisPresenter

    override fun getController(): BaseListController<Diagnosis> = controller

    /**
     * Injection and the presenter assignments come before super.onCreate, so the presenter's
     * lateinit fields are set before the base class can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        diagnosisPresenter.province = province
        diagnosisPresenter.billingItems = billingItems

        labelGenerator = { it.code }

        super.onCreate(savedInstanceState)
    }

    object Factory {
        const val KEY_BILLING_ITEM_IDS = "billing_item_ids"
        const val KEY_PROVINCE = "province"

        fun getIntent(
                context: Context,
                selectedItems: List<Diagnosis>,
                billingItems: List<BillingItem>,
                province: String?,
                maxSelections: Int): Intent =
                Intent(context, DiagnosesActivity::class.java).apply {
                    putExtra("selected_items", ArrayList(selectedItems))
                    putExtra(KEY_BILLING_ITEM_IDS, ArrayList(billingItems))
                    putExtra(KEY_PROVINCE, province)
                    putExtra("max_selections", maxSelections)
                }
    }
}
