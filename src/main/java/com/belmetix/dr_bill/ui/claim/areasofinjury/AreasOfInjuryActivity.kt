/*
 * Plugs areas of injury into the shared selection screen. The base SelectionActivity asks for a
 * presenter and a list controller. This activity returns its injected presenter and a controller
 * that turns each list item into an AreaOfInjuryItemView model. Tapping a row hands the underlying
 * AreaOfInjury to the controller's itemClickListener.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belmetix.dr_bill.data.models.AreaOfInjury
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject

class AreasOfInjuryActivity : SelectionActivity<AreaOfInjury>() {

    @Inject
    lateinit var areasOfInjuryPresenter: AreasOfInjuryPresenter

    private val controller: BaseListController<AreaOfInjury> = object : BaseListController<AreaOfInjury>() {

        override fun buildItemModel(section: ListSection, item: ListItem<AreaOfInjury>): AreaOfInjuryItemViewModel_ {
            return AreaOfInjuryItemViewModel_()
                    .item(item)
                    .clickListener(View.OnClickListener {
                        // itemClickListener is read at tap time, not when the model is built, and
                        // a null listener makes the tap do nothing.
                        itemClickListener?.invoke(item.item)
                    })
        }

    }

    override fun getPresenter(): SelectionPresenter<AreaOfInjury> {
        return areasOfInjuryPresenter
    }

    override fun getController(): BaseListController<AreaOfInjury> {
        return controller
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is already set if the
        // base class calls getPresenter during its own setup.
        activityComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    object Factory {
        fun getIntent(context: Context): Intent {
            return Intent(context, AreasOfInjuryActivity::class.java)
        }
    }

}
