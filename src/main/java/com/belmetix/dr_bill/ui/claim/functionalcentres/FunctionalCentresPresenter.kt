/*
 * Loads all functional centres and hands the view two lists: every centre, and the subset whose
 * names appear in knownNames. Each entry is flagged selected if its name equals selectedName.
 * Subscriptions are collected so that stop can cancel pending loads.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.domain.GetFunctionalCentres
import com.belmetix.dr_bill.ui.common.lists.ListItem
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

@PerActivity
class FunctionalCentresPresenter @Inject constructor(
    private val getFunctionalCentres: GetFunctionalCentres) {

    interface View {
        fun setKnown(known: List<ListItem<FunctionalCentre>>)
        fun setItems(items: List<ListItem<FunctionalCentre>>)
    }

    private var view: View? = null
    private val subscriptions = CompositeSubscription()

    fun start(view: View, selectedName: String?, knownNames: List<String>) {
        this.view = view

        getFunctionalCentres.list(0, Int.MAX_VALUE)
                .subscribe({ items ->
                    val all = items.map { ListItem(item = it, isSelected = it.name == selectedName) }
                    // known keeps the order of all, not the order of knownNames, and shares the
                    // same ListItem instances.
                    val known = all.filter { knownNames.contains(it.item.name) }

                    view.setKnown(known)
                    view.setItems(all)
                }, { })
                .addTo(subscriptions)
    }

    fun stop() {
        // clear unsubscribes but keeps the composite usable, so start can subscribe again
        // afterwards.
        subscriptions.clear()
    }
}
