/*
 * Drives a pick-from-list screen: a subclass supplies paged, filtered, favourite and extra items
 * as RxJava Observables, and the presenter merges them with the current selection into ListItem
 * rows it pushes to the View. start must run first because it sets the lateinit view, then
 * requests favourites, other items and the first page. Each data arrival or selection change
 * re-renders all lists through updateViewItems. All subscriptions go into one
 * CompositeSubscription, which stop clears.
 */
package com.belmetix.dr_bill.ui.selection

import com.belmetix.dr_bill.ui.common.SearchListener
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import rx.Observable
import rx.Subscription
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

abstract class SelectionPresenter<I> : SearchListener {

    /**
     * Clearing it in stop unsubscribes pending page loads, favourites, other items and searches
     * together.
     */
    protected val subscriptions = CompositeSubscription()
    /**
     * Read by updateViewItems once otherItems is non-empty, so it must be set before then or the
     * read throws.
     */
    protected open lateinit var otherListType: ListSection
    protected val favouriteItems = mutableListOf<I>()

    private lateinit var view: View<I>
    private val selectedItems = mutableListOf<I>()
    /**
     * Pages loaded so far; its size is the offset for the next page, e.g. 100 after two full
     * pages.
     */
    private val itemsRetrieved = mutableListOf<I>()
    private val otherItems = mutableListOf<I>()

    private var isLoading = false
    /**
     * A value of 1 means single choice: a tap returns that item at once.
     */
    private var maxSelections = 1
    private var searchSubscription: Subscription? = null

    companion object {
        private const val PAGE_SIZE = 50
    }

    open fun getOtherItems() = Observable.just(emptyList<I>())
    open fun getFavourites() = Observable.just(emptyList<I>())
    /**
     * false sorts before true, so favourites lead: [a, b(fav)] becomes [b, a].
     */
    open protected fun getSearchOrder(): Comparator<ListItem<I>> = compareBy { !it.isFavourite }

    abstract fun getFilteredItems(query: String, limit: Int): Observable<List<I>>
    abstract fun getItems(offset: Int, limit: Int): Observable<List<I>>

    /**
     * Must be called before any other method, since every other path reads view.
     */
    fun start(view: View<I>, initialSelectedItems: List<I>, maxSelections: Int) {
        this.view = view
        this.maxSelections = maxSelections

        selectedItems.addAll(initialSelectedItems)

        view.setSelectedLayoutVisibility(maxSelections > 1)
        updateViewSelectedItems()

        view.setAllItemsLoaded(false)
        getAndSetFavourites()
        getAndSetSearchOtherItems()
        onLoadMoreItems()
    }

    fun stop() {
        subscriptions.clear()
    }

    fun onLoadMoreItems() {
        // Blocks overlapping page requests; the flag is cleared on both success and error.
        if (isLoading) return

        isLoading = true
        getItems(itemsRetrieved.size, PAGE_SIZE)
                .subscribe({ items ->
                    if (items.size < PAGE_SIZE) {
                        view.setAllItemsLoaded(true)
                    }
                    itemsRetrieved += items
                    updateViewItems()
                    view.setEmptyVisibility(itemsRetrieved.isEmpty())
                    isLoading = false
                }, {
                    isLoading = false
                })
                .addTo(subscriptions)
    }

    /**
     * Toggles the item; adding is ignored when the limit is reached, e.g. a fourth tap with 3 of 3
     * selected.
     */
    fun onItemSelected(item: I) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else if (selectedItems.size < maxSelections) {
            selectedItems.add(item)
        }

        // In single mode the tapped item is returned even when the tap removed it.
        if (maxSelections == 1) {
            view.finishWithResult(listOf(item))
        } else {
            updateViewSelectedItems()
            updateViewItems()
            view.closeSearch()
        }
    }

    fun onItemUnselected(item: I) {
        selectedItems.remove(item)
        if (isMultipleSelection()) {
            updateViewSelectedItems()
            updateViewItems()
        }
    }

    fun onDoneClicked() {
        view.finishWithResult(selectedItems)
    }

    override fun onQuery(query: String) {
        // Strips all control characters and spaces, not only Unicode whitespace
        val formattedQuery = query.trim { it <= ' ' }
        // Dropping the previous search subscription keeps a slower, older query from overwriting
        // newer results.
        searchSubscription?.let { subscriptions.remove(it) }
        searchSubscription = null
        // An empty query clears results and restores the selected panel for multi-select.
        if (formattedQuery.isEmpty()) {
            view.setSearchResults(null)
            view.setSelectedLayoutVisibility(isMultipleSelection())
            return
        }

        // Only the first emission is used, sorted by getSearchOrder, which subclasses may
        // override.
        searchSubscription = getFilteredItems(formattedQuery, PAGE_SIZE)
                .take(1)
                .map { toListItems(it).sortedWith(getSearchOrder()) }
                .subscribe {
                    view.setSearchResults(it)
                    // The selected panel stays hidden while search results are shown.
                    view.setSelectedLayoutVisibility(false)
                }
                .addTo(subscriptions)
    }

    private fun getAndSetFavourites() {
        getFavourites()
                .subscribe { items ->
                    favouriteItems.clear()
                    favouriteItems += items
                    updateViewItems()
                }
                .addTo(subscriptions)
    }

    private fun getAndSetSearchOtherItems() {
        getOtherItems()
                .subscribe { items ->
                    this.otherItems.clear()
                    this.otherItems += items
                    updateViewItems()
                }
                .addTo(subscriptions)
    }

    private fun getSearchResults(query: String): List<ListItem<I>> {
        val items = getFilteredItems(query, PAGE_SIZE).toBlocking().first()
        return toListItems(items).sortedWith(compareBy { !it.isFavourite })
    }

    private fun isMultipleSelection(): Boolean {
        return maxSelections > 1
    }

    private fun updateViewSelectedItems() {
        view.setSelectedItems(selectedItems)
        view.setSelectedEmptyVisibility(selectedItems.isEmpty())
    }

    protected fun updateViewItems() {
        view.setAllItems(toListItems(itemsRetrieved))
        view.setFavourites(toListItems(favouriteItems))
        // The extra section is added only when other items exist.
        if (otherItems.isNotEmpty()) {
            view.addSection(toListItems(otherItems), otherListType)
        }
    }

    private fun toListItems(items: List<I>): List<ListItem<I>> {
        return items.map { ListItem(it, selectedItems.contains(it), favouriteItems.contains(it)) }
    }

    interface View<I> {
        fun setSearchResults(items: List<ListItem<I>>?)
        fun setAllItems(items: List<ListItem<I>>)
        fun setFavourites(favouriteItems: List<ListItem<I>>)
        fun addSection(otherItems: List<ListItem<I>>, type: ListSection)
        fun setSelectedItems(selectedItems: List<I>)
        fun setAllItemsLoaded(areAllItemsLoaded: Boolean)
        fun setEmptyVisibility(isVisible: Boolean)
        fun setSelectedEmptyVisibility(isVisible: Boolean)
        fun setSelectedLayoutVisibility(isVisible: Boolean)
        fun closeSearch()
        fun finishWithResult(selectedItems: List<I>)
    }
}
