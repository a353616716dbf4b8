/*
 * Holds a fee modifier code with long and short descriptions. Gson fills it from JSON keys, it
 * maps to the AB_FEE_MODIFIER_DESCRIPTION table, and it passes between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in the same order: id, code, long
 * description, then short description.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.orm.annotation.Table

@Table(name = "AB_FEE_MODIFIER_DESCRIPTION")
data class AbFeeModifierDescription(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("description") val descriptionLong: String,
    @SerializedName("short_description") val descriptionShort: String
) : Parcelable {

    constructor() : this(-1L, "", "","")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(descriptionLong)
        parcel.writeString(descriptionShort)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AbFeeModifierDescription> {
        /**
         * Reads the values back in the order writeToParcel wrote them. Each !! throws if a string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AbFeeModifierDescription {
            return AbFeeModifierDescription(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AbFeeModifierDescription?> {
            return arrayOfNulls(size)
        }
    }
}
