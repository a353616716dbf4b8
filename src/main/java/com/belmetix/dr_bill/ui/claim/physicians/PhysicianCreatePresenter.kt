/*
 * Validates and saves a new physician for the form screen. start must be called first to store the
 * view and province, and it sets the number length limit. saveClicked checks all fields, looks up
 * the number in the repository for that province, and either reports a duplicate or saves and
 * finishes. Lookup subscriptions are kept in one CompositeSubscription, which stop clears.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.rules.PhysicianRules
import com.belmetix.dr_bill.ui.common.StringProvider
import javax.inject.Inject
import rx.Single
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PhysicianCreatePresenter @Inject constructor(
    private val schedulers: Schedulers,
    private val physicianRules: PhysicianRules,
    private val physicianRepository: PhysicianRepository,
    private val analytics: Analytics,
    private val stringProvider: StringProvider
) {
    private val subscriptions = CompositeSubscription()
    /**
     * Set only by start. Calling saveClicked before start throws.
     */
    private lateinit var view: View
    private var province = "BC"
    /**
     * The value is computed on its first use, inside the duplicate callback, which runs after
     * start. It therefore uses the province that start stored, not the "BC" default.
     */
    private val numberString by lazy {
        stringProvider.getWithProvince(province, "practitioner_number")
    }

    fun start(view: View, province: String) {
        this.view = view
        this.province = province
        analytics.sendActionPerformed("Create Physician Started", null)
        view.limitNumberLength(physicianRules.getNumberLength(province))
    }

    fun stop() {
        subscriptions.clear()
    }

    fun saveClicked(firstName: String, lastName: String, number: String) {
        // Every field is checked without returning early, so all missing or invalid fields are
        // marked in a single pass.
        var hasError = false
        if (firstName.isBlank()) {
            hasError = true
            view.setFirstNameError(stringProvider.get(R.string.physician_field_missing))
        }

        if (lastName.isBlank()) {
            hasError = true
            view.setLastNameError(stringProvider.get(R.string.physician_field_missing))
        }

        if (number.isBlank()) {
            hasError = true
            view.setNumberError(stringProvider.get(R.string.physician_field_missing))
        } else if (!physicianRules.validateNumber(province, number)) {
            hasError = true
            val numberLength = physicianRules.getNumberLength(province)
            view.setNumberError(
                stringProvider.getQuantitized(
                    R.plurals.physician_number_invalid,
                    numberLength,
                    numberLength
                )
            )
        }

        if (hasError) return

        // The lookup runs through schedulers.applyForSingle, and it is only reached when every
        // field passed validation.
        Single.fromCallable { physicianRepository.get(province, number) }
            .compose(schedulers.applyForSingle())
            .subscribe {
                // A null result means no physician with this number exists in the province, so
                // saving goes ahead. Any match is reported as a duplicate-number error instead.
                if (it == null) savePhysician(firstName, lastName, number)
                else view.setNumberError(
                    stringProvider.get(
                        R.string.physician_number_already_exists,
                        numberString,
                        numberString
                    )
                )
            }
            .addTo(subscriptions)
    }

    /**
     * The physician's guid is read for analytics after the save. The view then closes with the new
     * record.
     */
    private fun savePhysician(firstName: String, lastName: String, number: String) {
        val physician = Physician()
        physician.first_name = firstName
        physician.last_name = lastName
        physician.number = number
        physician.province = province
        physicianRepository.save(physician)
        analytics.sendActionPerformed("Practitioner Created", physician.guid)
        view.finishWithResult(physician)
    }

    /**
     * The activity implements this contract. All UI changes made by the presenter go through these
     * methods.
     */
    interface View {
        fun setFirstNameError(error: String)
        fun setLastNameError(error: String)
        fun setNumberError(error: String)
        fun limitNumberLength(max: Int)
        fun finishWithResult(physician: Physician)
    }
}
