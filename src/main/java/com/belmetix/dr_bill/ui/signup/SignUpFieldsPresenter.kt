/*
 * Drives a sign-up form from the view's field edits to the hand-off of the collected data. start
 * must be called first: it stores the view and province, begins loading a library through
 * goSecureRules and disables Next until the rules report a complete form. Every edit to the fields
 * or the category re-runs validation and pushes each field's state back to the view. Next reads a
 * feature flag once and either shows terms and conditions or goes straight to specialities.
 * Accepting the terms also goes to specialities, this time carrying the agreement id.
 */
package com.belmetix.dr_bill.ui.signup

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.data.models.SignUpCategory
import com.belmetix.dr_bill.domain.PhoneNumber
import com.belmetix.dr_bill.domain.rules.GoSecureRules
import com.belmetix.dr_bill.domain.rules.SignUpFieldsRules
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class SignUpFieldsPresenter @Inject constructor(
        private val featureManager: FeatureManager,
        private val analytics: Analytics,
        private val signUpFieldsRules: SignUpFieldsRules,
        private val goSecureRules: GoSecureRules
) {

    private lateinit var view: View
    private val subscriptions = CompositeSubscription()

    private lateinit var province: String
    /**
     * Null until the first onFieldsChanged. validateFields passes it to the rules as it is, and
     * openSpecialities does nothing while it is null.
     */
    private var fields: Fields? = null
    private var category: SignUpCategory? = null

    /**
     * view and province are lateinit, so calling any other method before this one throws
     * UninitializedPropertyAccessException.
     */
    fun start(view: View, province: String) {
        this.view = view
        this.province = province

        loadCoreLibrary()

        view.setNextEnabled(false)
        view.setNumberMaxLength(signUpFieldsRules.maxLengthNumber(province))

        analytics.trackScreenAppeared("Sign Up")
    }

    /**
     * clear unsubscribes the library load and any pending flag read but leaves the container
     * usable, so start can subscribe again later.
     */
    fun stop() {
        subscriptions.clear()
    }

    fun onFieldsChanged(fields: Fields) {
        this.fields = fields

        addPhoneNumberSeparator(fields.phoneNumber)

        validateFields()
    }

    fun onNextClicked() {
        // take(1) reacts only to the first flag value. Results that are neither Enabled nor
        // Disabled do nothing, so Next appears to have no effect.
        featureManager.getBoolean(Feature.SignUpTermsAndConditions)
                .take(1)
                .subscribe { result ->
                    if (result is FeatureResult.BooleanResult.Enabled) {
                        view.openTermsAndConditions()
                    } else if (result is FeatureResult.BooleanResult.Disabled) {
                        openSpecialities()
                    }
                }
                .addTo(subscriptions)
    }

    fun termsAndConditionsAccepted(agreementId: Long) {
        openSpecialities(agreementId)
    }

    fun onCategorySelected(newCategory: SignUpCategory?) {
        category = newCategory
        validateFields()
    }

    private fun validateFields() {
        signUpFieldsRules.validateFields(fields, province, category).let { validatedFields ->
            view.setFirstNameValid(validatedFields.firstName)
            view.setLastNameValid(validatedFields.lastName)
            view.setEmailValid(validatedFields.email)
            view.setPhoneNumberValid(validatedFields.phoneNumber)
            view.setNumberValid(validatedFields.number)
            view.setCategoryValid(validatedFields.category)

            // The rules say whether a number is required, and the view is told the inverse,
            // whether to show that none is needed.
            view.showNoNumberRequired(!validatedFields.requireNumber)

            view.setNextEnabled(validatedFields.formIsComplete)
        }
    }

    private fun addPhoneNumberSeparator(phoneNumber: PhoneNumber) {
        // The cursor goes at the end of the formatted text, which is the digit count plus the
        // separators already passed. For example, 5 digits give 6 and 8 digits give 10.
        var cursorPosition = phoneNumber.number.size

        // Shift the cursor past the separators shown in the formatted number
        cursorPosition += when(cursorPosition) {
            in 0..3 -> 0
            in 4..6 -> 1
            else -> 2
        }

        view.updatePhoneNumber(phoneNumber.displayNumber(), cursorPosition)
    }

    private fun openSpecialities(agreementId: Long? = null) {
        fields?.let { fields ->
            view.openSpecialities(
                SignUpData(
                    province = province,
                    firstName = fields.firstName,
                    lastName = fields.lastName,
                    email = fields.email,
                    phoneNumber = fields.phoneNumber.rawNumber,
                    number = fields.number,
                    category = category?.rawValue ?: SignUpCategory.NewPhysician.rawValue,
                    acceptedAgreementIds = agreementId?.let(::listOf) ?: emptyList()
                )
            )
        }
    }

    private fun loadCoreLibrary() {
        goSecureRules.loadLibrary()
            .subscribe()
            .addTo(subscriptions)
    }

    data class Fields(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val phoneNumber: PhoneNumber = PhoneNumber(),
        val number: String = ""
    )

    interface View {
        fun setNextEnabled(isEnabled: Boolean)

        fun setNumberMaxLength(length: Int)

        fun setFirstNameValid(isValid: Boolean)

        fun setLastNameValid(isValid: Boolean)

        fun setEmailValid(isValid: Boolean)

        fun setPhoneNumberValid(isValid: Boolean)

        fun setNumberValid(isValid: Boolean)

        fun setCategoryValid(isValid: Boolean)

        fun showNoNumberRequired(visible: Boolean)

        fun updatePhoneNumber(number: String, cursorPosition: Int)

        fun openSpecialities(data: SignUpData)

        fun openTermsAndConditions()
    }
}
