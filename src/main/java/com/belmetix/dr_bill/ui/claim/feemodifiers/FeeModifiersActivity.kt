/*
 * Screen for choosing fee modifiers for one billing item on one date, built on SelectionActivity.
 * Factory.getIntent packs the date, the billing item id, the already chosen modifiers and a cap of
 * three selections into the intent. onCreate reads the id and date back, hands them to the
 * injected presenter and sets labels and empty-state text before the base setup runs. Rows come
 * from an anonymous controller that forwards taps to itemClickListener.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class FeeModifiersActivity : SelectionActivity<AbFeeModifier>() {

    companion object {
        /**
         * Cap on chosen modifiers, sent with the intent as the max_selections extra.
         */
        private const val MAX_SELECTIONS = 3
    }

    object Factory {
        const val EXTRA_BILLING_ITEM_ID = "billing_item_id"
        const val EXTRA_DATE = "date"

        fun getIntent(context: Context,
                      date: Date,
                      billingItem: BillingItem,
                      selectedItems: List<AbFeeModifier>): Intent{
            val intent = Intent(context, FeeModifiersActivity::class.java)
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_BILLING_ITEM_ID, billingItem.id)
            // A new ArrayList is filled with copy() of each selected modifier and stored under the
            // literal key selected_items.
            intent.putExtra("selected_items", ArrayList<AbFeeModifier>().also {
                selectedItems.forEach { modifier ->
                    it.add(modifier.copy())
                }
            })
            intent.putExtra("max_selections", MAX_SELECTIONS)
            return intent
        }
    }

    private val billingItemId by lazy {
        // Becomes -1 when the extra is absent or there is no intent.
        intent?.getLongExtra(FeeModifiersActivity.Factory.EXTRA_BILLING_ITEM_ID, -1L) ?: -1L
    }
    private val date: Date by lazy {
        // A missing date extra makes the screen use the current time.
        intent?.getSerializableExtra(FeeModifiersActivity.Factory.EXTRA_DATE) as Date? ?: Date()
    }

    @Inject lateinit var feeModifiersPresenter: FeeModifiersPresenter
    override fun getPresenter(): SelectionPresenter<AbFeeModifier> = feeModifiersPresenter

    private val controller = object : BaseListController<AbFeeModifier>() {
        // Each row model binds the ListItem and reports the bare AbFeeModifier, not its wrapper,
        // to itemClickListener; taps do nothing while that listener is null.
        override fun buildItemModel(section: ListSection, item: ListItem<AbFeeModifier>): FeeModifierItemViewModel_ =
            FeeModifierItemViewModel_()
                .item(item)
                .clickListener(View.OnClickListener {
                    itemClickListener?.invoke(item.item)
                })
    }

    override fun getController(): BaseListController<AbFeeModifier> = controller

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, presenter setup and the fields below all come before super.onCreate, so they
        // are in place when SelectionActivity's own onCreate runs.
        activityComponent.inject(this)
        feeModifiersPresenter.billingItemId = billingItemId
        feeModifiersPresenter.date = date

        // Each modifier is labelled by its code.
        labelGenerator = { it.code }
        emptyTitleText = getString(R.string.fee_modifiers_empty_title)
        emptyDescriptionText = getString(R.string.fee_modifiers_empty_description)
        super.onCreate(savedInstanceState)
    }
}
