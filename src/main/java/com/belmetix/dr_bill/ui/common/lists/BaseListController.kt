/*
 * Turns sectioned items into Epoxy models. When searchData is non-null, only search results are
 * built. Otherwise each section is built in ascending order, header first and then its items,
 * followed by a loading row. The searchData and hasMoreToLoad setters and addSection request a
 * rebuild. Changing data directly does not. Subclasses supply each row through buildItemModel.
 */
package com.belmetix.dr_bill.ui.common.lists

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

abstract class BaseListController<T : Any> : EpoxyController() {

    var data: MutableMap<ListSection, List<ListItem<T>>> = mutableMapOf()

    /**
     * Any non-null value, even an empty list, hides every section until it is set back to null.
     */
    var searchData: List<ListItem<T>>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreToLoad: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var itemClickListener: ((T) -> Unit)? = null
    var loadMoreListener: (() -> Unit)? = null

    override fun buildModels() {
        searchData?.also { searchData ->
            buildSearchDataModel(searchData)
            return
        }

        buildDataModel()
    }

    open fun buildDataModel() {
        // With no sections, not even the loading row is built.
        if (data.isEmpty()) {
            return
        }

        data.keys
                .sortedBy { it.order }
                .forEach { section ->
                    val sectionData = data[section] ?: emptyList()

                    // The "all" section header is shown even when it has no items
                    SimpleSectionItemViewModel_()
                            .id(section.id)
                            .title(section.nameRes)
                            .placeHolder(section.placeHolder)
                            .addIf(sectionData.any() || section is AllListSection, this@BaseListController)

                    // Each item id joins the section id and the item's hash code, so the same item
                    // in two sections gets distinct ids.
                    sectionData.forEach { item ->
                        buildItemModel(section, item)
                                .id(section.id + item.hashCode())
                                .addTo(this)
                    }
                }

        // Binding this row, when the list reaches it, calls loadMoreListener while more data
        // remains.
        LoadingItemViewModel_()
                .id("loading")
                .onBind { _, _, _ ->
                    if (hasMoreToLoad) {
                        loadMoreListener?.invoke()
                    }
                }
                .addIf(hasMoreToLoad, this)
    }

    open fun buildSearchDataModel(searchData: List<ListItem<T>>) {
        searchData.forEach { item ->
            buildItemModel(SearchListSection, item)
                    .id(SearchListSection.id + item.hashCode())
                    .addTo(this)
        }
    }

    abstract fun buildItemModel(section: ListSection, item: ListItem<T>): EpoxyModel<*>

    /**
     * Replaces any list already stored under that section.
     */
    fun addSection(section: ListSection, item: List<ListItem<T>>) {
        data[section] = item
        requestModelBuild()
    }
}
