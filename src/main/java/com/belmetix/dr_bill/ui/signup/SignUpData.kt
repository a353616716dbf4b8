/*
 * Carries sign-up form values as a Parcelable: writeToParcel flattens the fields into a Parcel and
 * CREATOR.createFromParcel rebuilds them, so both must handle the fields in the same order.
 */
package com.belmetix.dr_bill.ui.signup

import android.os.Parcel
import android.os.Parcelable

/**
 * province has no default, so every instance must supply it.
 */
data class SignUpData(
    val province: String,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val number: String = "",
    val category: String = "",
    val acceptedAgreementIds: List<Long> = emptyList(),
    val specialityId: Long? = null,
    val password: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(number)
        parcel.writeString(category)
        // The size goes first so the reader knows how many longs follow; an empty list writes only
        // 0.
        parcel.writeInt(acceptedAgreementIds.size)
        for (id in acceptedAgreementIds) {
            parcel.writeLong(id)
        }
        // Presence flag followed by the value
        if (specialityId != null) {
            parcel.writeInt(1)
            parcel.writeLong(specialityId)
        } else {
            parcel.writeInt(0)
        }
        // password may be null, and readString gives that null back.
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpData> {
        override fun createFromParcel(parcel: Parcel): SignUpData {
            // Values are read by position in writeToParcel's order; the !! calls rely on those
            // seven strings having been written non-null.
            return SignUpData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Long>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readLong())
                    }
                },
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<SignUpData?> {
            return arrayOfNulls(size)
        }
    }
}
