/*
 * Loads the specialities for the province held in SignUpData and sends either the list or an error
 * to the View. On a selection it copies the data with the chosen speciality id and asks the View
 * to open the password step. start must run before onSpecialityClicked because view and data are
 * lateinit. Each request is added to a CompositeSubscription so stop can cancel it.
 */
package com.belmetix.dr_bill.ui.signup

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.SignUpSpeciality
import com.belmetix.dr_bill.domain.signup.GetSignUpSpecialities
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class SignUpSpecialitiesPresenter @Inject constructor(
        private val getSignUpSpecialities: GetSignUpSpecialities,
        private val errorHandler: ErrorHandler,
        private val analytics: Analytics) {

    private lateinit var view: View
    private lateinit var data: SignUpData
    private val subscriptions = CompositeSubscription()

    interface View {
        fun showSpecialities(specialities: List<SignUpSpeciality>)

        fun showError(error: ServiceError)

        fun openSignUpPassword(data: SignUpData)
    }

    fun start(view: View, data: SignUpData) {
        this.view = view
        this.data = data

        subscriptions.add(getSignUpSpecialities.get(data.province)
                .subscribe({
                    view.showSpecialities(it)
                }) {
                    // Logs the failure and passes on the user-facing error built with the
                    // sign_up_specialities_error string.
                    view.showError(errorHandler.logAndGetUserError(it, R.string.sign_up_specialities_error))
                })

        analytics.trackScreenAppeared("Speciality Selection")
    }

    fun stop() {
        // clear unsubscribes the current requests and leaves the composite usable for later
        // additions.
        subscriptions.clear()
    }

    fun onSpecialityClicked(speciality: SignUpSpeciality) {
        // Replaces the held data, so a repeated click overwrites the previous speciality id.
        data = data.copy(specialityId = speciality.id)
        view.openSignUpPassword(data)
    }
}
