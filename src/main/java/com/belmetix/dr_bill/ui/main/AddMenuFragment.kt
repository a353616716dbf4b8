/*
 * Bottom sheet with three add actions. Each tap reports the matching Event to eventListener and
 * then dismisses the sheet.
 */
package com.belmetix.dr_bill.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity

class AddMenuFragment : BottomSheetDialogFragment() {
    /**
     * Set by the host. When it is null, a tap only dismisses the sheet.
     */
    var eventListener: ((AddMenuFragment.Event) -> Unit)? = null

    enum class Event {
        AddClaim,
        AddPatient,
        AddLabelSnap
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_add_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.inject(this)

        // view is non-null here because onCreateView returned the inflated layout.
        this.view!!.findViewById<LinearLayout>(R.id.addClaim).setOnClickListener {
            closeWithEvent(Event.AddClaim)
        }

        this.view!!.findViewById<LinearLayout>(R.id.addPatient).setOnClickListener {
            closeWithEvent(Event.AddPatient)
        }

        this.view!!.findViewById<LinearLayout>(R.id.addLabelSnap).setOnClickListener {
            closeWithEvent(Event.AddLabelSnap)
        }
    }

    private fun closeWithEvent(event: Event) {
        // The listener runs before dismiss(), while the sheet is still attached.
        eventListener?.invoke(event)

        dismiss()
    }
}
