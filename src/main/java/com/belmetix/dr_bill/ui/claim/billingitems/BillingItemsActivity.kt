/*
 * Hosts the billing item selection screen. Factory builds the launching intent with the province
 * and date of service, and onCreate passes those to the injected presenter. The list controller
 * builds one BillingItemViewModel_ per item. Tapping a row passes its BillingItem to
 * itemClickListener, while tapping its star asks the presenter to toggle the favourite.
 */
package com.belmetix.dr_bill.ui.claim.billingitems

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import java.util.Date
import javax.inject.Inject

class BillingItemsActivity : SelectionActivity<BillingItem>() {

    object Factory {
        const val KEY_PROVINCE = "province"
        const val KEY_DATE_OF_SERVICE = "date_of_service"

        fun getIntent(context: Context, province: String, dateOfService: Date): Intent {
            return Intent(context, BillingItemsActivity::class.java).apply {
                putExtra(KEY_PROVINCE, province)
                putExtra(KEY_DATE_OF_SERVICE, dateOfService)
            }
        }
    }

    @Inject lateinit var billingItemsPresenter: BillingItemsPresenter
    @Inject lateinit var stringProvider: StringProvider

    override fun getPresenter(): SelectionPresenter<BillingItem> {
        return billingItemsPresenter
    }

    private val controller = object : BaseListController<BillingItem>() {
        override fun buildItemModel(section: ListSection, item: ListItem<BillingItem>): BillingItemViewModel_ {
            return BillingItemViewModel_()
                    .item(item)
                    .clickListener { itemClickListener?.invoke(item.item) }
                    .starClickListener { billingItemsPresenter.onItemFavourite(item) }
        }
    }

    override fun getController(): BaseListController<BillingItem> {
        return controller
    }

    /**
     * Falls back to "BC" when the intent has no province extra.
     */
    private val province by lazy { intent?.getStringExtra(Factory.KEY_PROVINCE) ?: "BC" }
    /**
     * Expects the Date extra written by Factory.getIntent, and reads it only on first access in
     * onCreate.
     */
    private val dateOfService by lazy { intent?.getSerializableExtra(Factory.KEY_DATE_OF_SERVICE) as Date }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, since the presenter and string provider fields are lateinit
        // and are used on the next lines.
        activityComponent.inject(this)
        // The presenter fields are set before super.onCreate so they are in place before the base
        // class's creation logic runs.
        billingItemsPresenter.province = province
        billingItemsPresenter.dateOfService = dateOfService

        super.onCreate(savedInstanceState)
        title = stringProvider.getWithProvince(province, "billing_item", true)
    }
}
