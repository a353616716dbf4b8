/*
 * Checks sign-up form input field by field and reports the result of each check as a Boolean in
 * ValidFields, whose formIsComplete decides if the whole form can be sent. validateFields runs
 * every check on its own; a null fields object makes each field check false and treats the number
 * as empty. The physician number length for a province comes from PhysicianRules, and
 * maxLengthNumber returns the same length that the number check requires.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.core.EmailRules
import com.belmetix.dr_bill.data.models.SignUpCategory
import com.belmetix.dr_bill.domain.PhoneNumber
import com.belmetix.dr_bill.ui.signup.SignUpFieldsPresenter
import javax.inject.Inject

class SignUpFieldsRules
@Inject constructor(
    private val physicianRules: PhysicianRules
) {
    fun validateFields(
        fields: SignUpFieldsPresenter.Fields?,
        province: String,
        category: SignUpCategory?
    ): ValidFields {

        val correctFirstName = correctFirstName(fields?.firstName)
        val correctLastName = correctLastName(fields?.lastName)
        val correctEmail = correctEmail(fields?.email)
        val correctPhoneNumber = correctPhoneNumber(fields?.phoneNumber)
        val correctNumber = correctNumber(fields?.number, province)
        val correctCategory = correctCategory(category)
        val requireNumber = requireNumber(province, category)
        // True when fields, the number or its text is null or blank, so ValidFields can accept a
        // missing number where none is required.
        val emptyNumber = fields?.number?.isBlank() ?: true

        return ValidFields(
            firstName = correctFirstName,
            lastName = correctLastName,
            email = correctEmail,
            phoneNumber = correctPhoneNumber,
            category = correctCategory,
            number = correctNumber,
            requireNumber = requireNumber,
            emptyNumber = emptyNumber
        )
    }

    // Gives the same length that correctNumber demands, so an input limit built from it matches
    // the check.
    fun maxLengthNumber(province: String): Int {
        return physicianRules.getNumberLength(province)
    }

    private fun correctFirstName(firstName: String?): Boolean {
        // Null or whitespace-only input counts as missing and gives false.
        return firstName?.isNotBlank() ?: false
    }

    private fun correctLastName(lastName: String?): Boolean {
        return lastName?.isNotBlank() ?: false
    }

    private fun correctEmail(email: String?): Boolean {
        return email?.let { rawEmail ->
            try {
                EmailRules.isValid(rawEmail)
            } catch (error: UnsatisfiedLinkError) {
                // Simple fallback check when the native validator is unavailable
                rawEmail.length >= 5 && rawEmail.contains("@")
            }
        } ?: false
    }

    private fun correctPhoneNumber(phoneNumber: PhoneNumber?): Boolean {
        return phoneNumber?.isValid() ?: false
    }

    private fun correctNumber(number: String?, province: String): Boolean {
        // Needs exactly the province's length and digits only: with a length of 5, "12345" passes
        // while "1234" and "1234a" fail.
        return number != null && number.length == physicianRules.getNumberLength(province) && number.all { it.isDigit() }
    }

    private fun correctCategory(category: SignUpCategory?): Boolean = category != null

    private fun requireNumber(province: String, category: SignUpCategory?): Boolean {
        // A number is required unless the province is "ON" and the category is NewPhysician; "ON"
        // with a null category still requires it.
        return province != "ON" || category != SignUpCategory.NewPhysician
    }

    // All defaults are false, so ValidFields() means nothing has passed.
    data class ValidFields(
        val firstName: Boolean = false,
        val lastName: Boolean = false,
        val email: Boolean = false,
        val phoneNumber: Boolean = false,
        val category: Boolean = false,
        val number: Boolean = false,
        val requireNumber: Boolean = false,
        private val emptyNumber: Boolean = false
    ) {
        /**
         * Computed once at construction. For example, "ON" with NewPhysician and a blank number is
         * complete, but a half-typed invalid number is not, because emptyNumber is then false.
         */
        val formIsComplete: Boolean = firstName && lastName && email && phoneNumber && category &&
                ((!requireNumber && emptyNumber) || number)
    }
}
