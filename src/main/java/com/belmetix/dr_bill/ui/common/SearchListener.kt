/*
 * Receives the search query text from the search UI.
 */
package com.belmetix.dr_bill.ui.common

interface SearchListener {

    fun onQuery(query: String)

}
