/*
 * A patient search panel that stays hidden until show is called. It forwards every query edit and
 * submit to the injected presenter and lists the results as clickable rows. It also toggles the
 * no-results and limit messages when the presenter asks. show and hide pair the panel's visibility
 * with starting or stopping the presenter and expanding or collapsing the search field. Picking a
 * patient opens their card and hides the panel.
 */
package com.belmetix.dr_bill.ui.main.search

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.airbnb.epoxy.EpoxyRecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity

import javax.inject.Inject

class SearchMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), SearchMainPresenter.View {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var presenter: SearchMainPresenter

    @LayoutRes override fun getLayoutRes() = R.layout.view_search_main

    init {
        // Injection must come before the listeners below, because they use the presenter.
        viewComponent.inject(this)

        visibility = GONE

        findViewById<SearchView>(R.id.query)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting is treated as another text change, so the presenter receives the same
                // query again.
                override fun onQueryTextSubmit(query: String?) = true.also { onQueryTextChange(query) }
                override fun onQueryTextChange(query: String?) = true.also {
                    presenter.queryChanged(query.orEmpty())
                }
            })

        findViewById<Toolbar>(R.id.searchToolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { hide() }
        }

        // The limit message is filled in once with MAX_RESULTS (10); after that only its
        // visibility changes.
        findViewById<TextView>(R.id.maxResults).text =
            resources.getString(R.string.main_search_max_results, SearchMainPresenter.MAX_RESULTS)
    }

    fun show() {
        visibility = VISIBLE
        presenter.start(this)
        findViewById<SearchView>(R.id.query).onActionViewExpanded()
    }

    fun hide() {
        visibility = GONE
        presenter.stop()
        findViewById<SearchView>(R.id.query).onActionViewCollapsed()
    }

    override fun showResults(patients: List<Patient>) {
        findViewById<EpoxyRecyclerView>(R.id.results).withModels {
            for (patient in patients) {
                patientResultItemView {
                    // Rows are keyed by the patient's hash code, so equal patients share an id.
                    id(patient.hashCode())
                    item(patient)
                    clickListener { openPatient(patient) }
                }
            }
        }
    }

    override fun setNoResultsVisibility(isVisible: Boolean)
        = findViewById<TextView>(R.id.noResults).setVisibility(if (isVisible) VISIBLE else GONE)

    override fun setTooManyResultsVisibility(isVisible: Boolean)
        = findViewById<TextView>(R.id.maxResults).setVisibility(if (isVisible) VISIBLE else GONE)

    internal fun openPatient(patient: Patient) {
        activity.startActivity(PatientCardActivity.Factory.getIntent(context, patient.idNonNull))
        // Hiding after the launch stops the presenter and leaves the panel closed on return.
        hide()
    }

    fun isShowing() = visibility == VISIBLE
}
