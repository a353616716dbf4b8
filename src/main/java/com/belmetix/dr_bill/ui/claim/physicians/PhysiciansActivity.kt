/*
 * Lets the user pick a physician from a paged, searchable list limited to one province, or create
 * a new one. The province arrives in the launching intent and is given to the injected presenter
 * before the base SelectionActivity's onCreate runs. It is also passed on to the create screen. A
 * physician returned from that screen is sent straight back as the result.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_physicians.*

class PhysiciansActivity : SelectionActivity<Physician>() {

    // Read once, on first access, and null when the extra is absent. The key must match
    // Factory.EXTRA_PROVINCE.
    private val province: String? by lazy {
        intent?.getStringExtra("province")
    }

    @Inject
    lateinit var physiciansPresenter: PhysiciansPresenter

    override fun getPresenter(): SelectionPresenter<Physician> = physiciansPresenter
    override fun getController(): BaseListController<Physician> = controller

    private val controller = object : BaseListController<Physician>() {
        override fun buildItemModel(section: ListSection, item: ListItem<Physician>) =
            PhysicianItemViewModel_()
                .item(item)
                .clickListener(View.OnClickListener { itemClickListener?.invoke(item.item) })
    }

    override fun getLayoutRes(): Int = R.layout.activity_physicians

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)

        // When the extra is missing, the activity is finished and the presenter's province stays
        // unset.
        province?.let { physiciansPresenter.province = it } ?: finish()

        super.onCreate(savedInstanceState)

        create.setOnClickListener { onCreateClicked() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK -> {
                // A created physician is returned as a single-element list. Without the extra, no
                // result is set here.
                data?.getParcelableExtra<Physician>("physician")?.let { physician ->
                    finishWithResult(listOf(physician))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onCreateClicked() {
        PhysicianCreateActivity.Factory.getIntent(this, province)
            .let { startActivityForResult(it, REQUEST_CREATE) }
    }

    object Factory {
        private const val EXTRA_PROVINCE = "province"

        fun getIntent(context: Context, province: String): Intent {
            return Intent(context, PhysiciansActivity::class.java)
                .putExtra(EXTRA_PROVINCE, province)
        }
    }

    companion object {
        /**
         * Matches the create screen's result in onActivityResult.
         */
        private const val REQUEST_CREATE = 11
    }
}
