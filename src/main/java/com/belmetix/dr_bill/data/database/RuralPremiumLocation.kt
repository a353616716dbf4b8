/*
 * Holds a named location with a code and a percentage, adds word-by-word search matching, and can
 * be passed through a Parcel. writeToParcel writes name, code and percent in that order, and
 * Creator reads them back in the same order, so both must change together. NONE is a default entry
 * with zero percent.
 */
package com.belmetix.dr_bill.data.database

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class RuralPremiumLocation(
        val name: String,
        val code: String,
        val percent: Float
): Parcelable {

    // Every whitespace-separated word of the query must occur in the name or the code
    fun matches(query: String?) = query?.lowercase(Locale.getDefault())?.split(Regex("\\s+"))?.all {
            name.lowercase(Locale.getDefault()).contains(it) || code.lowercase(Locale.getDefault()).contains(it)
    } ?: true

    class Creator: Parcelable.Creator<RuralPremiumLocation> {
        override fun createFromParcel(parcel: Parcel) =
                RuralPremiumLocation(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readFloat()
                )

        override fun newArray(size: Int) = arrayOfNulls<RuralPremiumLocation>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeFloat(percent)
    }

    companion object {
        val NONE = RuralPremiumLocation("None", "00", 0f)

        @JvmField
        val CREATOR: Parcelable.Creator<RuralPremiumLocation> = Creator()
    }
}
