/*
 * Selection screen that lists natures of injury, built on the shared SelectionActivity. The
 * injected presenter supplies the items page by page or filtered by a query. The controller wraps
 * each ListItem in a NatureOfInjuryItemViewModel_ and sends taps back through itemClickListener
 * with the underlying NatureOfInjury. Injection has to run before the base onCreate.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject

class NaturesOfInjuryActivity : SelectionActivity<NatureOfInjury>() {

    object Factory {
        fun getIntent(context: Context) = Intent(context, NaturesOfInjuryActivity::class.java)
    }

    @Inject
    lateinit var naturesOfInjuryPresenter: NaturesOfInjuryPresenter

    override fun getPresenter(): SelectionPresenter<NatureOfInjury> = naturesOfInjuryPresenter
    override fun getController(): BaseListController<NatureOfInjury> = controller

    /**
     * Created with the activity instance and returned by getController, so the base class always
     * works with the same controller.
     */
    private val controller: BaseListController<NatureOfInjury> =
        object : BaseListController<NatureOfInjury>() {
            override fun buildItemModel(
                section: ListSection, item: ListItem<NatureOfInjury>
            ): NatureOfInjuryItemViewModel_ =
                NatureOfInjuryItemViewModel_().item(item).clickListener(View.OnClickListener {
                    // The safe call means a tap does nothing while no itemClickListener is set.
                    itemClickListener?.invoke(item.item)
                })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that naturesOfInjuryPresenter is set if the base onCreate calls
        // getPresenter. Reading a lateinit property before it is set throws.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
}
