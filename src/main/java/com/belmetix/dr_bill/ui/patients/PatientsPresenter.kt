/*
 * Keeps the patients screen's sort order and timezone in step with saved preferences and the
 * active profile. start pushes any saved sort to the view and asks for the profile timezone once.
 * sortChanged saves only real changes. stop cancels the timezone request and detaches the view.
 */
package com.belmetix.dr_bill.ui.patients

import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.preferences.UiPreferences
import com.belmetix.dr_bill.domain.GetProfile
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientsPresenter @Inject constructor(
    private val getProfile: GetProfile,
    private val uiPreferences: UiPreferences
) {
    interface View {
        fun setTimezone(timezone: String)
        fun setPatientsSort(sort: Patient.Sort)
    }

    private var view: View? = null
    private val subscriptions = CompositeSubscription()
    /**
     * Holds the last sort applied so sortChanged can skip repeats. It stays null when nothing was
     * saved, so the first pick is always saved.
     */
    private var currentSort: Patient.Sort? = null

    fun start(view: View) {
        this.view = view

        val sort = uiPreferences.getPatientsSort()
        sort?.let { view.setPatientsSort(it) }
        currentSort = sort

        // Only the first profile emission is used, and any error falls back to the fixed Los
        // Angeles zone, so the view still gets a timezone.
        getProfile.getActive()
                .first()
                .map { profile -> profile.timezone }
                .onErrorReturn { "America/Los_Angeles" }
                .subscribe { timezone -> view.setTimezone(timezone) }
                .addTo(subscriptions)
    }

    fun stop() {
        subscriptions.clear()
        view = null
    }

    fun sortChanged(sort: Patient.Sort) {
        if (sort == currentSort) {
            return
        }

        currentSort = sort
        uiPreferences.setPatientsSort(sort)
        view?.setPatientsSort(sort)
    }
}
