/*
 * Base screen for picking one or more Parcelable items, where a subclass supplies the presenter
 * and the list controller. onCreate links list taps, load-more and removals from the selected list
 * to the presenter. It then starts the presenter with the items and limit read from the launching
 * intent. The presenter answers through the View methods, which push sections, search results and
 * the selection into the controller and adapters. finishWithResult returns the final selection
 * under RESULT_ITEMS.
 */
package com.belmetix.dr_bill.ui.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.KeyboardManager
import com.belmetix.dr_bill.ui.common.SearchUiSetup
import com.belmetix.dr_bill.ui.common.lists.AllListSection
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration
import com.belmetix.dr_bill.ui.common.lists.FavouritesListSection
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.common.lists.MultipleSelectionAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_selection.*

abstract class SelectionActivity<I : Parcelable> : BaseActivity(), SelectionPresenter.View<I> {

  // Intent extra keys a caller sets when launching a subclass; a missing max-selections extra
  // counts as 1.
  object Factory {
    const val EXTRA_SELECTED_ITEMS = "selected_items"
    const val EXTRA_MAX_SELECTIONS = "max_selections"
  }

  companion object {
    const val RESULT_ITEMS = "items"
  }

  @Inject
  lateinit var searchUiSetup: SearchUiSetup

  @Inject
  lateinit var keyboardManager: KeyboardManager

  // onCreate copies this function into the selected-list adapter once, so a subclass must set it
  // before that point. The same holds for the two empty texts below.
  var labelGenerator : (I) -> String = {
    it.toString()
  }

  var emptyTitleText = ""
  var emptyDescriptionText = ""

  // A missing extra gives an empty list, and toList hands the presenter a read-only copy.
  private val initialSelectedItems by lazy {
    val itemsArray : ArrayList<I> = intent?.getParcelableArrayListExtra(Factory.EXTRA_SELECTED_ITEMS) ?: arrayListOf()
    itemsArray.toList()
  }

  // Defaults to 1; a value of 3, for example, shows the Done item and puts 3 in the selected
  // header.
  private val maxSelections by lazy {
    intent?.getIntExtra(Factory.EXTRA_MAX_SELECTIONS, 1) ?: 1
  }

  private lateinit var selectedAdapter: MultipleSelectionAdapter<I>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enableToolbarBack()

    list.layoutManager = LinearLayoutManager(this)
    list.addItemDecoration(DividerItemDecoration(this))

    // A tap sends the item to the presenter and closes the keyboard.
    getController().itemClickListener = {
      getPresenter().onItemSelected(it)
      keyboardManager.close()
    }
    getController().loadMoreListener = {
      getPresenter().onLoadMoreItems()
    }
    list.adapter = getController().getAdapter()

    selectedAdapter = MultipleSelectionAdapter<I>().apply {
      listener = {
        getPresenter().onItemUnselected(it)
      }
      this.labelGenerator = this@SelectionActivity.labelGenerator
    }
    selectedList.adapter = selectedAdapter
    selectedList.layoutManager = FlexboxLayoutManager(this)
    selectedList.isNestedScrollingEnabled = false

    emptyTitle.text = emptyTitleText
    emptyDescription.text = emptyDescriptionText

    // Start runs last, so any View call the presenter makes from start finds the adapters and
    // texts already in place.
    getPresenter().start(this, initialSelectedItems, maxSelections)
  }

  override fun onDestroy() {
    super.onDestroy()
    getPresenter().stop()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_selection, menu)
    searchUiSetup.setup(getPresenter(), menu.findItem(R.id.selection_search))

    menu.findItem(R.id.selection_done).run {
      // With maxSelections of 1 the item stays hidden, so a single pick must end through the
      // presenter after onItemSelected.
      isVisible = maxSelections > 1

      setOnMenuItemClickListener {
        getPresenter().onDoneClicked()
        true
      }
    }

    return super.onCreateOptionsMenu(menu)
  }

  override fun getLayoutRes(): Int {
    return R.layout.activity_selection
  }

  abstract fun getPresenter(): SelectionPresenter<I>

  abstract fun getController(): BaseListController<I>

  override fun setAllItems(items: List<ListItem<I>>) {
    getController().addSection(AllListSection, items)
  }

  override fun setFavourites(favouriteItems: List<ListItem<I>>) {
    getController().addSection(FavouritesListSection, favouriteItems)
  }

  override fun addSection(otherItems: List<ListItem<I>>, type: ListSection) {
    getController().addSection(type, otherItems)
  }

  override fun setSearchResults(items: List<ListItem<I>>?) {
    getController().apply {
      searchData = items
    }
    // Posting the scroll lets the list take in the new search data first, then brings the top
    // result into view.
    list.post {
      list.scrollToPosition(0)
    }
  }

  override fun setAllItemsLoaded(areAllItemsLoaded: Boolean) {
    getController().hasMoreToLoad = !areAllItemsLoaded
  }

  override fun setEmptyVisibility(isVisible: Boolean) {
    empty.isVisible = isVisible
  }

  override fun setSelectedItems(selectedItems: List<I>) {
    selectedAdapter.updateList(selectedItems)
  }

  override fun setSelectedLayoutVisibility(isVisible: Boolean) {
    selectedLayout.isVisible = isVisible

    if (isVisible) {
      selectedLabel.text = getString(R.string.selection_selected_title, maxSelections)
    }
  }

  override fun setSelectedEmptyVisibility(isVisible: Boolean) {
    selectedEmpty.isVisible = isVisible
  }

  override fun closeSearch() {
    toolbar?.collapseActionView()
  }

  // Wraps the items in a new ArrayList, because putParcelableArrayListExtra needs one, then sets
  // RESULT_OK and closes the screen.
  override fun finishWithResult(selectedItems: List<I>) {
    val resultIntent = Intent().apply {
      putParcelableArrayListExtra(RESULT_ITEMS, ArrayList<I>(selectedItems))
    }
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
  }

}
