/*
 * Renders one encounter row on the patient card: Epoxy calls setEncounter to show the service date
 * and optional number and to decide whether the add and edit buttons appear, while the two
 * callback setters attach click handlers to those buttons. Formatting and permission checks come
 * from injected helpers.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.domain.rules.ClaimRules
import com.belmetix.dr_bill.ui.BaseView
import javax.inject.Inject

class EncounterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    @Inject lateinit var dateTimeManager: DateTimeManager
    @Inject lateinit var claimRules: ClaimRules

    init {
        // Runs during construction, so the lateinit helpers are filled before Epoxy calls
        // setEncounter; reading them earlier would throw.
        viewComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_encounter
    }

    @ModelProp
    fun setEncounter(encounter: Encounter) {
        findViewById<TextView>(R.id.dateOfService)
            .text = dateTimeManager.formatDateForSection(encounter.dateOfService, encounter.timezone)
        // A null number still assigns an empty string, so a reused view never keeps another
        // encounter's number; a number of 42 is passed into the encounter_number string.
        findViewById<TextView>(R.id.number)
            .text = encounter.number?.let { resources.getString(R.string.encounter_number, it) }.orEmpty()

        // ClaimRules decides, per encounter, whether each button is shown.
        findViewById<MaterialButton>(R.id.add)
            .isVisible = claimRules.canAddClaimToEncounter(encounter)

        findViewById<MaterialButton>(R.id.edit)
            .isVisible = claimRules.canEditEncounter(encounter)
    }

    @CallbackProp
    fun setEditClickListener(listener: OnClickListener?) {
        findViewById<MaterialButton>(R.id.edit).setOnClickListener(listener)
    }

    @CallbackProp
    fun setAddClickListener(listener: OnClickListener?) {
        findViewById<MaterialButton>(R.id.add).setOnClickListener(listener)
    }
}
