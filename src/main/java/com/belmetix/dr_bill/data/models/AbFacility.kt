/*
 * Holds a facility record mapped from JSON field names and stored in an ORM table, and exposes it
 * through the Facility and Favouritable interfaces. It writes itself to an Android Parcel and
 * rebuilds from one, so the Parcel constructor must read fields in the exact order writeToParcel
 * writes them.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.common.splitWithoutBlanks
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.orm.annotation.Table

@Table(name = "AB_FACILITY")
data class AbFacility(
        @field:SerializedName("id")
        val id: Long,

        @field:SerializedName("facility_number")
        val number: String,

        @field:SerializedName("facility_name")
        override val name: String,

        @field:SerializedName("facility_type")
        override val type: String,

        @field:SerializedName("needs_functional_centre")
        override val needsFunctionalCentre: Boolean,

        @field:SerializedName("active")
        val active: Boolean,

        val knownFunctionalCentresRaw: String?

) : Facility, Parcelable, Favouritable {

    /**
     * Lowercased facility number followed by the name with all whitespace removed; number 12 with
     * name City Clinic gives 12cityclinic. It is set in init, outside the primary constructor, so
     * equals and hashCode do not compare it.
     */
    val searchField: String

    constructor() : this(-1, "", "", "", false, false, "")

    init {
        searchField = "$number${name.replace("\\s".toRegex(), "")}".toLowerCase()
    }

    /**
     * Null when the raw text is null; otherwise it is split by splitWithoutBlanks on each access.
     */
    val knownFunctionalCentres: List<String>?
        get() = knownFunctionalCentresRaw?.let { it.splitWithoutBlanks() }

    override val code: String
        get() = number

    override val city: String
        get() = ""

    override val favourite: Favourite
        get() = Favourite(id, FavouriteType.AbFacility)

    /**
     * The three required strings throw if the parcel holds null there, and any nonzero int reads
     * as true.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(number)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt((if (needsFunctionalCentre) 1 else 0))
        parcel.writeInt((if (active) 1 else 0))
        parcel.writeString(knownFunctionalCentresRaw)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbFacility> = object : Parcelable.Creator<AbFacility> {
            override fun createFromParcel(source: Parcel) = AbFacility(source)
            override fun newArray(size: Int) = arrayOfNulls<AbFacility>(size)
        }
    }
}
