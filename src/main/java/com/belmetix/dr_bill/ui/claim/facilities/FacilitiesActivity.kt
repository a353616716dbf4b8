/*
 * Shows a selectable list of facilities for one province, built on SelectionActivity. Factory puts
 * the province code into the launching intent. onCreate reads the code back and gives it to the
 * injected FacilitiesPresenter, which the base class gets through getPresenter. The controller
 * builds each row with click and star handlers.
 */
package com.belmetix.dr_bill.ui.claim.facilities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject

class FacilitiesActivity : SelectionActivity<Facility>() {

    object Factory {
        const val EXTRA_PROVINCE = "province"

        fun getIntent(context: Context, province: String): Intent {
            val intent = Intent(context, FacilitiesActivity::class.java)
            intent.putExtra(EXTRA_PROVINCE, province)
            return intent
        }
    }


    // region Inject
    @Inject
    lateinit var facilitiesPresenter: FacilitiesPresenter
    // endregion

    private val controller: BaseListController<Facility> = object : BaseListController<Facility>() {

        // A row click passes the facility to itemClickListener when one is set, and a star click
        // asks the presenter to toggle the favourite.
        override fun buildItemModel(section: ListSection, item: ListItem<Facility>): FacilityItemViewModel_ {
            return FacilityItemViewModel_()
                    .item(item)
                    .clickListener { view ->
                        itemClickListener?.invoke(item.item)
                    }
                    .starClickListener { view ->
                        facilitiesPresenter.onItemFavourite(item)
                    }
        }
    }

    /**
     * Falls back to "ON" when the intent or the extra is missing.
     */
    private val province: String by lazy { intent?.getStringExtra(FacilitiesActivity.Factory.EXTRA_PROVINCE) ?: "ON" }

    override fun getController(): BaseListController<Facility> = controller

    override fun getPresenter(): SelectionPresenter<Facility> {
        return facilitiesPresenter
    }


    // region Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)

        // Injection and the province come before super.onCreate, so the presenter is ready when
        // the base class starts.
        facilitiesPresenter.province = province

        super.onCreate(savedInstanceState)
    }
    // endregion
}
