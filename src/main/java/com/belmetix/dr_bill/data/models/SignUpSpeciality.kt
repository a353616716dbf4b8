/*
 * Plain record of a sign-up speciality with its title, province, code and active flag.
 */
package com.belmetix.dr_bill.data.models

data class SignUpSpeciality(
    val id: Long,
    val title: String,
    val province: String,
    val code: String,
    val active: Boolean
)
