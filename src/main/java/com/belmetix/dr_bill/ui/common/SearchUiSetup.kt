/*
 * Connects a menu item's SearchView to one of three targets: a Filterable's filter, a Filter
 * directly, or a SearchListener. Each overload installs the same inner listener, which sends both
 * submitted and changed query text to its callback, so the target runs on every keystroke as well
 * as on submit.
 */
package com.belmetix.dr_bill.ui.common

import android.view.MenuItem
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.SearchView
import javax.inject.Inject

class SearchUiSetup @Inject constructor() {

    /**
     * The filter is read once here, so the SearchView keeps using that same Filter instance.
     */
    fun setup(filterable: Filterable, searchItem: MenuItem) {
        val filter = filterable.filter
        setup(filter, searchItem)
    }

    fun setup(filter: Filter, searchItem: MenuItem) {
        getSearchView(searchItem)
            .setOnQueryTextListener(QueryFilterListener { query -> filter.filter(query) })
    }

    fun setup(listener: SearchListener, searchItem: MenuItem) {
        getSearchView(searchItem)
                .setOnQueryTextListener(QueryFilterListener(listener::onQuery))
    }

    private fun getSearchView(searchItem: MenuItem): SearchView {
        // The menu item's action view must be an androidx SearchView; any other type makes this
        // cast throw.
        return searchItem.actionView as SearchView
    }

    private inner class QueryFilterListener(private val callback: (String) -> Unit) : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            callback(query)
            // Returning true marks the submit as handled by this listener.
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            return onQueryTextSubmit(query)
        }

    }

}
