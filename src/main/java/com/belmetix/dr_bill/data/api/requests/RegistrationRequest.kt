/*
 * Maps SignUpData into a nested user request body that carries a single profile entry built from
 * the sign-up number, speciality and province.
 */
package com.belmetix.dr_bill.data.api.requests

import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.ui.signup.SignUpData

data class RegistrationRequest(
    val user: User
) {
  /**
   * A null password becomes an empty string in both the password and the confirmation, and a null
   * speciality id becomes -1, so these fields are never sent as null.
   */
  constructor(data: SignUpData) : this(
      User(
          data.firstName,
          data.lastName,
          data.email,
          data.phoneNumber,
          data.category,
          data.password ?: "",
          data.password ?: "",
          listOf(
              User.ProfileAttributes(
                  data.number,
                  data.specialityId ?: -1L,
                  data.province
              )
          ),
          data.acceptedAgreementIds
      )
  )

  data class User(
      val firstName: String,
      val lastName: String,
      val email: String,
      val phoneNumber: String,
      @SerializedName("sign_up_category") val category: String,
      val password: String,
      val passwordConfirmation: String,
      @SerializedName("profiles_attributes") val attributes: List<ProfileAttributes>,
      val acceptedAgreementsIds: List<Long>
  ) {
    // These entries are sent as a list under profiles_attributes. The SignUpData constructor
    // always supplies exactly one.
    data class ProfileAttributes(
        @SerializedName("practitioner_num") val practitionerNumber: String,
        val specialityId: Long,
        val province: String
    )
  }
}
