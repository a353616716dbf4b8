/*
 * Holds one BC facility as an immutable data class that implements Facility and Favouritable, is
 * mapped to the ORM table BC_FACILITY, and is parceled field by field. writeToParcel and the
 * CREATOR companion write and read in the same order. active is encoded as the int 1 or 0, and of
 * the strings only name may come back null.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.orm.annotation.Table

@Table(name = "BC_FACILITY")
data class BcFacility (
    val id: Long = -1,
    override val code: String = "",
    override val city: String = "",
    override val name: String? = "",
    val address: String = "",
    val active: Boolean = false,
    val searchField: String = "",
) : Facility, Parcelable, Favouritable {


    /**
     * With the default id of -1, the favourite is built with -1 as its id.
     */
    override val favourite: Favourite get() = Favourite(id, FavouriteType.BcFacility)

    /**
     * Facility.type is answered with the address string.
     */
    override val type: String get() = address

    override val needsFunctionalCentre: Boolean get() {
        return false
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeLong(id)
            writeString(code)
            writeString(city)
            writeString(name)
            writeString(address)
            writeInt(if (active) 1 else 0)
            writeString(searchField)
        }
    }

    /**
     * Naming the companion object CREATOR lets it serve as the Parcelable.Creator that Android
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<BcFacility> {
        override fun createFromParcel(parcel: Parcel): BcFacility {
            return with(parcel) {
                // The reads match the write order; the !! calls throw if code, city, address or
                // searchField come back null.
                BcFacility(
                    readLong(), readString()!!, readString()!!, readString(),
                    readString()!!, readInt() != 0, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<BcFacility?> {
            return arrayOfNulls(size)
        }
    }

}
