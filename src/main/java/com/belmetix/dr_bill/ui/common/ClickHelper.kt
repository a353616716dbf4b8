package com.belmetix.dr_bill.ui.common

import android.view.MotionEvent
import android.view.View

fun View.setOnClickListenerInsideRecycler(listener: (() -> Unit)?) {
    // Consumes every touch so the recycler doesn't intercept it, and triggers the click itself
    setOnTouchListener { view: View, motionEvent: MotionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL && motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
            // Fires on every ACTION_UP, but on ACTION_CANCEL only for an unknown tool type, since
            // && binds tighter than ||.
            view.performClick()
        }

        true
    }

    setOnClickListener {
        listener?.invoke()
    }
}
