/*
 * Represents a billing item that Gson reads from JSON, that is stored under the table name
 * AB_BILLING_ITEM_TABLE_NAME, and that is passed between Android components as a Parcelable. Most
 * of the BillingItem overrides are answered from the constructor flags, and the rest are fixed
 * values. writeToParcel and CREATOR.createFromParcel must use the same field order and encoding,
 * because a Parcel holds no field names. Nullable primitives are written as a presence int
 * followed by the value. The minimum and maximum ages reach callers only when hasAgeRestriction is
 * true.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.orm.annotation.Table
import java.util.Date

@Open
@Table(name = AB_BILLING_ITEM_TABLE_NAME)
data class AbBillingItem(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("code")
    override val code: String,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("_ignore")
    override val amount: Int,
    @SerializedName("needs_diagnosis")
    val needsDiagnosis: Boolean,
    @SerializedName("needs_inpatient_admission_date")
    val needsAdmissionDate: Boolean,
    @SerializedName("needs_referral")
    val needsReferral: Boolean,
    @SerializedName("needs_units")
    val needsUnits: Boolean,
    @SerializedName("needs_tooth_code")
    val needsToothCode: Boolean,
    @SerializedName("needs_tooth_surface")
    val needsToothSurface: Boolean,
    @SerializedName("needs_supporting_text")
    val needsSupportingText: Boolean,
    @SerializedName("is_timed")
    val isTimed: Boolean,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("gender_restriction_code")
    val genderRestrictionCode: String?,
    @SerializedName("has_age_restriction")
    val hasAgeRestriction: Boolean?,
    @SerializedName("minimum_age")
    val minAgeRestriction: Float?,
    @SerializedName("maximum_age")
    val maxAgeRestriction: Float?,
    @SerializedName("percentage")
    val percentage: Int,
    @Transient
    override val diagnoses: String?,
    @SerializedName("program_code")
    val programCode: String?,
    @SerializedName("referral_code")
    val referralCode: String?,
    @SerializedName("referral_description")
    val referralDescription: String?,
    @SerializedName("search_field")
    val searchField: String?,
    @SerializedName("__ignore")
    override val effectiveDate: Date?,
    @SerializedName("___ignore")
    override val expirationDate: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?
): BillingItem(), Parcelable {

    // A null _title becomes an empty string, so title is never null.
    override val title: String
        get() = _title.orEmpty()
    override val allowsCustomAmount: Boolean?
        get() = false
    override val category: ItemCategory?
        get() = null
    override val description: String
        get() = ""
    override val province: String
        get() = "AB"
    override val favourite: Favourite
        get() = Favourite(id, FavouriteType.AbBillingItem)

    override fun needsTimes() = isTimed
    override fun needsDiagnosis() = needsDiagnosis
    override fun needsReferral() = needsReferral
    override fun needsAdmissionDate() = needsAdmissionDate
    override fun needsFacility() = false
    override fun needsUnits() = needsUnits
    override fun genderRestriction() = genderRestrictionCode
    // A null or false hasAgeRestriction hides any stored limit, so hasAgeRestriction = null with
    // minAgeRestriction = 18f returns null here.
    override fun minAge() = if (hasAgeRestriction == true) minAgeRestriction else null
    override fun maxAge() = if (hasAgeRestriction == true) maxAgeRestriction else null

    // Returns a new instance and leaves this one unchanged. Code "03.01AA" with title "Visit"
    // gives "03.01aavisit".
    fun copyWithSearchField() = copy(searchField = "$code$title".toLowerCase())

    companion object {
        val AFTER_HOURS_CODES = arrayOf("03.01AA", "03.01PP", "03.05PF")

        @JvmField
        val CREATOR = object : Parcelable.Creator<AbBillingItem> {
            // Arguments are read in the same order that writeToParcel writes them. A boolean is
            // any nonzero int. For each nullable Boolean or Float, a presence int is read first,
            // and the value is read only when that int is nonzero. The !! on code throws if a null
            // string was written in that slot.
            override fun createFromParcel(parcel: Parcel) = AbBillingItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
            // Creates an array of nulls of the requested size, as the Parcelable.Creator contract
            // asks.
            override fun newArray(size: Int) = arrayOfNulls<AbBillingItem>(size)
        }
    }

    // Uses placeholder values: id -1, an empty code and title, and every flag false. Because
    // hasAgeRestriction is false, minAge and maxAge return null for such an instance.
    constructor() : this(
        -1, "", "", 0, false, false, false, false,
        false, false, false, false, false, null, false, null,
        null, 0, null, null, null, null, null,
        null, null, null
    )

    override fun describeContents() = 0

    // Every write here must match the position and type of the read in createFromParcel, so adding
    // or reordering a field means changing both methods together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(_title)
        parcel.writeInt(amount)
        parcel.writeInt(if(needsDiagnosis) 1 else 0)
        parcel.writeInt(if(needsAdmissionDate) 1 else 0)
        parcel.writeInt(if(needsReferral) 1 else 0)
        parcel.writeInt(if(needsUnits) 1 else 0)
        parcel.writeInt(if(needsToothCode) 1 else 0)
        parcel.writeInt(if(needsToothSurface) 1 else 0)
        parcel.writeInt(if(needsSupportingText) 1 else 0)
        parcel.writeInt(if(isTimed) 1 else 0)
        parcel.writeInt(if(isActive) 1 else 0)
        parcel.writeString(genderRestrictionCode)
        // let returns Unit, which is not null, so the elvis branch runs only when the value is
        // null. The result is either 1 followed by the value, or a single 0.
        hasAgeRestriction?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        minAgeRestriction?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        maxAgeRestriction?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(percentage)
        // diagnoses is marked @Transient, so Gson skips it by default, but it is still carried
        // through the Parcel.
        parcel.writeString(diagnoses)
        parcel.writeString(programCode)
        parcel.writeString(referralCode)
        parcel.writeString(referralDescription)
        parcel.writeString(searchField)
        // Dates travel as Serializable objects, and a null date is written and read back as null.
        parcel.writeSerializable(effectiveDate)
        parcel.writeSerializable(expirationDate)
        parcel.writeSerializable(updatedAt)
    }
}
