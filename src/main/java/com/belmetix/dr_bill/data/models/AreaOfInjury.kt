package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Injury area model holding a code and a title.
 */
data class AreaOfInjury(
    val code: String,
    val title: String
) : Parcelable {

    val titleCapitalized: String
        get() = title.capitalize()

    /**
     * For example, "S01 - Shoulder" from code "S01" and title "shoulder".
     */
    val displayText: String
        get() = "$code - ${titleCapitalized}"

    /**
     * Reads in the order writeToParcel writes; a null string becomes "" instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Determines whether this injury matches the search query.
     * @return true if every fragment of the query is found in the code or title.
     */
    fun matches(query: String): Boolean =
            query.toLowerCase().split("\\s+".toRegex()).all {
                // Fragments match as substrings, so "lef kne" matches "Left knee". An empty query
                // or leading whitespace yields an empty fragment, which matches everything.
                it in code.toLowerCase() || it in title.toLowerCase()
            }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaOfInjury> {
        override fun createFromParcel(parcel: Parcel): AreaOfInjury {
            return AreaOfInjury(parcel)
        }

        override fun newArray(size: Int): Array<AreaOfInjury?> {
            return arrayOfNulls(size)
        }
    }


}
