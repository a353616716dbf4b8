/*
 * Shows the list of specialities for the SignUpData passed in the intent and forwards item clicks
 * to the presenter. The presenter loads the list and calls back through the View interface to show
 * items or errors, or to open the password step with updated data. The presenter is started in
 * onCreate and stopped in onDestroy.
 */
package com.belmetix.dr_bill.ui.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.SignUpSpeciality
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration
import com.belmetix.dr_bill.ui.common.lists.RecyclerAdapter
import javax.inject.Inject

class SignUpSpecialitiesActivity : BaseActivity(), SignUpSpecialitiesPresenter.View {

    companion object {
        /**
         * getIntent stores the data under this key and onCreate reads it back with the same key.
         */
        private const val DATA_KEY = "sign_up_data"

        fun getIntent(context: Context, data: SignUpData): Intent {
            return Intent(context, SignUpSpecialitiesActivity::class.java).apply {
                putExtra(DATA_KEY, data)
            }
        }
    }

    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var presenter: SignUpSpecialitiesPresenter

    /**
     * Created lazily on first use, which happens when onCreate attaches it to the list.
     */
    private val adapter by lazy {
        RecyclerAdapter<SignUpSpeciality, SignUpSpecialityItemView>(SignUpSpecialityItemView::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)

        enableToolbarBack()

        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(DividerItemDecoration(this))

        adapter.setItemClickListener { presenter.onSpecialityClicked(it) }

        // Without the extra, the presenter is never started and the screen closes. stop in
        // onDestroy only clears subscriptions and does not touch the unset view or data.
        val data = intent.getParcelableExtra<SignUpData>(DATA_KEY)
        if (data != null) {
            presenter.start(this, data)
        } else {
            finish()
        }
    }

    override fun getLayoutRes() = R.layout.activity_sign_up_specialities

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending load, so a late result is not delivered to this destroyed screen.
        presenter.stop()
    }

    override fun showSpecialities(specialities: List<SignUpSpeciality>) {
        adapter.updateItems(specialities)
    }

    override fun showError(error: ServiceError) {
        messageDisplayer.show(error)
    }

    override fun openSignUpPassword(data: SignUpData) {
        startActivity(SignUpPasswordActivity.Factory.getIntent(this, data))
    }
}
