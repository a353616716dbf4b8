/*
 * Models one BC billing item that Gson fills from JSON, that is stored in the ORM table named by
 * TABLE_NAME, and that is passed between Android components as a Parcel. The BillingItem checks
 * turn absent (null) flags into false, while the age, gender, diagnosis and admission-date answers
 * are fixed. writeToParcel and CREATOR.createFromParcel must stay in lockstep: each nullable Long
 * or Boolean goes out as a presence int, followed by the value only when it is present, and the
 * reader takes the same sequence in constructor order. category and diagnoses are never parceled,
 * so after a parcel round trip they are null.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.orm.annotation.Table
import java.util.Date
import java.util.Locale

@Open
@Table(name = BcBillingItem.TABLE_NAME)
open class BcBillingItem(
    @SerializedName("id") override var id: Long? = null,
    @SerializedName("code") override var code: String = "",
    override var amount: Int = 0,
    @SerializedName("title") override var title: String = "",
    @SerializedName("timed") var timed: Boolean? = null,
    @SerializedName("search_field") var searchField: String? = null,
    @SerializedName("default_service_location") var defaultLocation: String? = null,
    @SerializedName("required_service_location") var requiredLocation: String? = null,
    @SerializedName("description") override var description: String = "",
    @SerializedName("needs_units") var needsUnits: Boolean? = null,
    @SerializedName("needs_facility") var needsFacility: Boolean? = null,
    @SerializedName("needs_referral") var needsReferral: Boolean? = null,
    @SerializedName("incremental") var isIncremental: Boolean? = null,
    @SerializedName("surgical") var isSurgical: Boolean? = null,
    @SerializedName("is_major_time") var isMajorTime: Boolean? = null,
    @SerializedName("max_inc_per_claim") var maximumIncrementsPerDay: String? = null,
    @SerializedName("max_inc_per_year") var maximumIncrementsPerYear: String? = null,
    @SerializedName("minutes_per_increment") var minutesPerIncrement: String? = null,
    @SerializedName("increments_per_hour") var incrementsPerHour: String? = null,
    @SerializedName("effective_date") override var effectiveDate: Date? = null,
    @SerializedName("expiration_date") override var expirationDate: Date? = null,
    @SerializedName("cc_allowed") var allowsContinuingCare: Boolean? = null,
    @SerializedName("co_allowed") var allowsCallOut: Boolean? = null
) : BillingItem(), Parcelable, Favouritable {

    // Gson fills these two only from the JSON keys "__ignored1" and "__ignored2", not from
    // "category" or "diagnoses".
    @SerializedName("__ignored1")
    override var category: ItemCategory? = null

    @SerializedName("__ignored2")
    override var diagnoses: String? = null

    override val allowsCustomAmount: Boolean
        get() = false

    override fun maxAge(): Float? = null

    override fun minAge(): Float? = null

    // A null flag counts as not required, so this is true only when timed is explicitly true; the
    // other nullable needs* checks follow the same rule.
    override fun needsTimes(): Boolean =
        timed ?: false

    override fun needsUnits(): Boolean =
        needsUnits ?: false

    override fun needsReferral(): Boolean =
        needsReferral ?: false

    override fun genderRestriction(): String? = null

    // A diagnosis is required for every item, whatever the server data says.
    override fun needsDiagnosis(): Boolean = true

    override fun needsFacility(): Boolean =
        needsFacility ?: false

    override fun needsAdmissionDate(): Boolean = false

    override val province: String
        get() = "BC"

    // Sets searchField only when it is null or empty, by joining code and title with no separator
    // and lowercasing in the default locale; for example, code "A00" and title "Visit" give
    // "a00visit". A non-empty value is kept as it is.
    fun buildSearchField() {
        if (searchField.isNullOrEmpty()) {
            searchField = "$code$title".lowercase(Locale.getDefault())
        }
    }

    // id!! throws NullPointerException when the item has no id, for example one built with the
    // default null id.
    override val favourite: Favourite get() {
        return Favourite(id!!, FavouriteType.BcBillingItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the long when id is present, or only 0 when it is null;
        // createFromParcel reads the flag first and reads the long only when the flag is non-zero.
        id?.let { 
            dest.writeInt(1)
            dest.writeLong(it) 
        } ?: dest.writeInt(0)
        
        // code, title and description are written as plain strings, and createFromParcel asserts
        // them non-null with !!.
        dest.writeString(code)
        dest.writeInt(amount)
        dest.writeString(title)
        // Nullable Booleans use two ints when present and one when absent: timed = false writes 1
        // then 0, and timed = null writes only 0.
        timed?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        dest.writeString(searchField)
        dest.writeString(defaultLocation)
        dest.writeString(requiredLocation)
        dest.writeString(description)
        needsUnits?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        needsFacility?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        needsReferral?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        isIncremental?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        isSurgical?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        isMajorTime?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        dest.writeString(maximumIncrementsPerDay)
        dest.writeString(maximumIncrementsPerYear)
        dest.writeString(minutesPerIncrement)
        dest.writeString(incrementsPerHour)
        // writeSerializable accepts null, and the matching read casts the result back to Date?.
        dest.writeSerializable(effectiveDate)
        dest.writeSerializable(expirationDate)
        allowsContinuingCare?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
        
        allowsCallOut?.let { 
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0) 
        } ?: dest.writeInt(0)
    }

    companion object {
        const val TABLE_NAME = "BILLING_ITEM"
        
        @JvmField
        val CREATOR: Parcelable.Creator<BcBillingItem> = object : Parcelable.Creator<BcBillingItem> {
            override fun createFromParcel(source: Parcel): BcBillingItem {
                // The arguments are positional and must be read in exactly the order writeToParcel
                // writes them. Each "if (readInt() != 0)" takes the presence flag and reads the
                // value only when it is set. Reordering either side shifts every later read
                // without any error.
                return BcBillingItem(
                    if (source.readInt() != 0) source.readLong() else null,
                    source.readString()!!,
                    source.readInt() ,
                    source.readString()!!,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<BcBillingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
