/*
 * Models a facility record in the ON_FACILITY table that reads the location_type and master_number
 * JSON keys into type and code. It can be passed between Android components as a Parcelable and
 * offered as a favourite. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.data.database.SqlHelper
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.orm.annotation.Table

@Table(name = "ON_FACILITY")
data class OnFacility(
        val id: Long,
        override val city: String,
        override val name: String,
        @SerializedName("location_type")
        override val type: String,
        @SerializedName("master_number")
        override val code: String,
        val active: Boolean,
        val searchField: String
): android.os.Parcelable, Facility, Favouritable {
    /**
     * Builds an instance with no arguments, using id -1, false for active and empty strings.
     */
    constructor(): this(
            -1,
            "",
            "",
            "",
            "",
            false,
            ""
    )

    /**
     * Built anew on every read from this id with the OnFacility favourite type.
     */
    override val favourite: Favourite
        get() = Favourite(id, FavouriteType.OnFacility)
    override val needsFunctionalCentre: Boolean
        get() = false

    /**
     * Writes active as 1 or 0 because it goes out as an Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(city)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(code)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(searchField)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only if every term from splitQuery appears in the lowercased name, type, city or code,
     * and true if there are no terms; searchField is not checked.
     */
    fun matches(query: String): Boolean {
        return SqlHelper.splitQuery(query).all { term ->
            this.name.toLowerCase().contains(term) ||
                    this.type.toLowerCase().contains(term) ||
                    this.city.toLowerCase().contains(term) ||
                    this.code.toLowerCase().contains(term)
        }
    }

    class Creator : Parcelable.Creator<OnFacility> {
        override fun createFromParcel(parcel: Parcel): OnFacility {
            // Reads in writeToParcel's order; each !! throws if a null string comes back.
            return OnFacility(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OnFacility?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnFacility> = Creator()
    }
}
