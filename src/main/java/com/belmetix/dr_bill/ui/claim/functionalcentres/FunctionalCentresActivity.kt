/*
 * Shows a searchable list of functional centres and returns the one the user taps to the caller.
 * Callers build the launch intent with getIntent, passing the current selection's name and the
 * names to show as known. onCreate injects dependencies and wires the list to the controller, then
 * starts the presenter, which calls back setKnown and setItems. A tap finishes with RESULT_OK and
 * the chosen centre under RESULT_ITEM.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.SearchUiSetup
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration
import com.belmetix.dr_bill.ui.common.lists.ListItem
import java.util.ArrayList
import javax.inject.Inject

class FunctionalCentresActivity : BaseActivity(), FunctionalCentresPresenter.View {

    @Inject
    lateinit var presenter: FunctionalCentresPresenter

    @Inject
    lateinit var searchUiSetup: SearchUiSetup

    /**
     * Lazy, so the intent is read on first use in onCreate and not during construction.
     */
    private val selectedName by lazy {
        intent?.getStringExtra(EXTRA_SELECTED)
    }

    private val knownNames by lazy {
        // A missing extra yields an empty list, so the presenter always receives a non-null list.
        intent?.getStringArrayListExtra(EXTRA_KNOWN)?.toList() ?: emptyList()
    }

    private val controller = FunctionalCentreController()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter is used, because lateinit fields throw if they are read before
        // assignment.
        activityComponent.inject(this)

        enableToolbarBack()

        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerItemDecoration(this))
        list.adapter = controller.adapter
        controller.itemClickListener = { item ->
            finishWithResult(item)
        }

        // Called last so the adapter and click listener are already in place when results arrive.
        presenter.start(this, selectedName, knownNames)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_functional_centres, menu)
        val item = menu.findItem(R.id.functional_centres_search)
        (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                controller.searchQuery = query
                return true
            }

            // Each keystroke filters in the same way as submitting the query.
            override fun onQueryTextChange(query: String?) = onQueryTextSubmit(query)

        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun getLayoutRes(): Int = R.layout.activity_selection

    override fun setKnown(known: List<ListItem<FunctionalCentre>>) {
        controller.known = known
    }

    override fun setItems(items: List<ListItem<FunctionalCentre>>) {
        controller.items = items
    }

    private fun finishWithResult(selected: FunctionalCentre) {
        val data = Intent().apply {
            putExtra(RESULT_ITEM, selected)
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {

        private const val EXTRA_SELECTED = "selected"

        private const val EXTRA_KNOWN = "known"

        const val RESULT_ITEM = "result"

        fun getIntent(context: Context, selected: FunctionalCentre?, known: List<String>? = null) : Intent {
            return Intent(context, FunctionalCentresActivity::class.java).apply {
                // Only the name is sent, because the presenter marks the selection by comparing
                // names.
                putExtra(EXTRA_SELECTED, selected?.name)
                // Wrapped in an ArrayList so it can be read back with getStringArrayListExtra. A
                // null list becomes an empty list.
                putExtra(EXTRA_KNOWN, ArrayList(known ?: emptyList()))
            }
        }
    }
}
