/*
 * Function value reading the name property of a Speciality.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.data.models.Speciality

internal val SpecialityName = Speciality::name
