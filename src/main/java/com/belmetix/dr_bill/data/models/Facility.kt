package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import com.belmetix.dr_bill.data.models.favourites.Favouritable

/**
 * A place of service, implemented per province by BcFacility, OnFacility and AbFacility.
 * code is the number the claim sends (BC facility number, ON master number, AB facility number).
 */
interface Facility : Parcelable, Favouritable {
    val code: String
    val city: String
    val name: String?
    val type: String
    val needsFunctionalCentre: Boolean
}
