/*
 * Base for the app's custom views. On construction it sizes itself to full width and wrapped
 * height, inflates the subclass layout into itself and binds ButterKnife. Each viewComponent read
 * builds a new component from the host activity's component, so the view's context must be a
 * BaseActivity.
 */
package com.belmetix.dr_bill.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import butterknife.ButterKnife
import com.belmetix.dr_bill.common.di.ViewComponent
import com.belmetix.dr_bill.common.di.ViewModule

abstract class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    protected abstract fun getLayoutRes(): Int

    /**
     * A new ViewComponent and ViewModule are made on every read.
     */
    protected val viewComponent: ViewComponent
        get() = baseActivity.activityComponent.plus(ViewModule(this))

    /**
     * The cast throws if the context is not an Activity.
     */
    protected val activity: Activity get() = context as Activity

    protected val baseActivity: BaseActivity
        get() = context as? BaseActivity ?:
        throw IllegalStateException("${javaClass.simpleName} inherit from " +
                "BaseView therefore should be part of a BaseActivity")

    /**
     * Runs during the superclass constructor, so getLayoutRes is called before the subclass's own
     * property initializers have run.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, getLayoutRes(), this)
        ButterKnife.bind(this)
    }

}
