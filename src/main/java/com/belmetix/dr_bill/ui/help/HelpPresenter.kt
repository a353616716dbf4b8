/*
 * Loads help content for the active province and drives a view through loading, error and loaded
 * states. Each onShown signal looks up the province, skips it if that province is already loaded,
 * then fetches content into a Loaded or Error state. A second subscription renders every state
 * change to the view. stop clears both subscriptions, while state and retries keep their values
 * for the next start.
 */
package com.belmetix.dr_bill.ui.help

import com.belmetix.dr_bill.common.Operation
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.help.Help
import com.belmetix.dr_bill.domain.GetHelpContent
import com.belmetix.dr_bill.domain.settings.GetActiveProvince

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class HelpPresenter @Inject constructor(
        private val getHelpContent: GetHelpContent,
        private val getActiveProvince: GetActiveProvince,
        private val errorHandler: ErrorHandler
) {
    private val subscriptions = CompositeSubscription()
    /**
     * A BehaviorSubject replays the latest signal, so an onShown call made before start still
     * triggers a load once start subscribes.
     */
    private val retries = BehaviorSubject.create<Unit>()
    /**
     * Starting at Loading shows the loader right away. Loaded content kept across stop and start
     * is replayed to the new view, and the filter then skips reloading it.
     */
    private var state = BehaviorSubject.create<State>(State.Loading)

    sealed class State {
        object Loading : State()
        object Error : State()
        class Loaded(val province: String, val help: Help) : State()
    }

    interface View {
        fun showLoader()
        fun hideLoader()
        fun setIfErrorIsVisible(isVisible: Boolean)
        fun showContent(help: Help)
    }

    fun start(view: View) {
        // switchMap drops an in-flight fetch when a new province arrives. For example, with A
        // loaded, another onShown for A does nothing, while switching to B emits Loading and
        // fetches B.
        retries
                .flatMap { getActiveProvince.get() }
                // Skip reloading when content for this province is already shown
                .filter { province -> (state.value as? State.Loaded)?.province != province }
                .doOnNext { state.onNext(State.Loading) }
                .switchMap { province -> getHelpContent.get().map { province to it } }
                .subscribe { (province, operation) ->
                    view.hideLoader()
                    // Only Success records a province, so after an Error the next onShown passes
                    // the filter and retries.
                    when (operation) {
                        is Operation.Success -> state.onNext(State.Loaded(province, operation.result))
                        is Operation.Failure -> {
                            errorHandler.logInternal(operation.throwable)
                            state.onNext(State.Error)
                        }
                    }
                }
                .addTo(subscriptions)

        state.subscribe {
            when (it) {
                is State.Loading -> view.showLoader()
                else -> view.hideLoader()
            }
            view.setIfErrorIsVisible(it is State.Error)
            when (it) {
                is State.Loaded -> view.showContent(it.help)
                else -> {}
            }
        }
        .addTo(subscriptions)
    }

    fun onShown() {
        retries.onNext(Unit)
    }

    fun stop() {
        // clear unsubscribes both chains but keeps the composite usable, so start can be called
        // again.
        subscriptions.clear()
    }
}
