/*
 * Shows the help screen as a list of sections and drives it through an injected presenter and
 * loader. The init block injects the dependencies and starts the presenter, which then calls back
 * into showLoader, hideLoader, showContent and setIfErrorIsVisible. Detaching stops the presenter
 * and dismisses the loader, and attaching again restarts it. showContent rebuilds every list row
 * from the given Help each time it runs.
 */
package com.belmetix.dr_bill.ui.help

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.help.Help
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.lists.dividerItemView
import com.belmetix.dr_bill.ui.common.lists.simpleSectionItemView
import com.belmetix.dr_bill.ui.common.lists.spacerItemView
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.view_help.view.*
import javax.inject.Inject

class HelpView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(context, attrs, defStyle),
        HelpPresenter.View,
        MainActivity.MainTabView {

    @Inject lateinit var loaderManager: LoaderManager

    @Inject lateinit var presenter: HelpPresenter

    /**
     * This is set only on detach, so the first attach does not start the presenter a second time
     * after init has already started it.
     */
    private var presenterStopped = false

    init {
        viewComponent.inject(this)
        presenter.start(this)

        helpList.layoutManager = LinearLayoutManager(context)
    }

    override fun getLayoutRes() = R.layout.view_help

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (presenterStopped) {
            presenterStopped = false
            presenter.start(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.stop()
        presenterStopped = true
        // Dismissing here keeps a loader shown during loading from outliving the view.
        loaderManager.dismiss()
    }

    override fun onShown() = presenter.onShown()

    override fun showLoader() = loaderManager.show(R.string.help_loading)

    override fun hideLoader() = loaderManager.dismiss()

    override fun showContent(help: Help) {
        helpList.withModels {
            // Each section emits a heading row (or a top spacer when the heading is blank), one
            // row per item, a bottom spacer and a divider. For example, a headed section with 3
            // items gives 6 rows.
            help.sections.forEachIndexed { i, section ->
                if (section.heading.isNullOrBlank()) {
                    spacerItemView {
                        // Spacer and divider ids pair a fixed prefix with the section index, so
                        // their ids stay distinct between sections.
                        id("spacer_top", i.toLong())
                        height(R.dimen.margin_small)
                    }
                } else {
                    simpleSectionItemView {
                        id(section.hashCode())
                        title(section.heading)
                    }
                }

                section.items.forEach { item ->
                    helpItemView {
                        id(item.action.hashCode())
                        item(item)
                    }
                }

                spacerItemView {
                    id("spacer_bottom", i.toLong())
                    height(R.dimen.margin_small)
                }

                dividerItemView { id("divider", i.toLong()) }
            }
        }
    }

    override fun setIfErrorIsVisible(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden error view takes no layout space.
        errorNetwork.visibility = if (isVisible) VISIBLE else GONE
    }
}
