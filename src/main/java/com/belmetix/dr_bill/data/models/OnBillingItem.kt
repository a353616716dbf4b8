/*
 * Holds one billing item with a code, title, amount and a set of optional flags and unit counts,
 * and presents it through the BillingItem and Favouritable contracts. Gson fills the fields from
 * JSON keys named in each SerializedName annotation, and each nullable flag is read through a
 * matching method that treats null as false. writeToParcel and the nested Creator share one field
 * order, in which each nullable value is preceded by a presence marker, so the two must always be
 * changed together. buildSearchField must run before searchField is relied on, since it is not
 * filled automatically.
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

/**
 * Nullable Boolean and Int fields stay null when the JSON omits their key, which keeps "absent"
 * apart from false or zero; isPremium, amount, code and title default instead to false, 0 and "".
 */
@Open
@Table(name = OnBillingItem.TABLE_NAME)
open class OnBillingItem(
    @SerializedName("id")
    override var id: Long? = null,
    @SerializedName("code")
    override var code: String = "",
    @SerializedName("title")
    override var title: String = "",
    @SerializedName("amount")
    override var amount: Int = 0,
    @SerializedName("timed")
    var isTimed: Boolean? = null,

    @SerializedName("needs_diagnosis")
    var needsDiagnosis: Boolean? = null,
    @SerializedName("needs_admission_date")
    var needsAdmissionDate: Boolean? = null,
    @SerializedName("needs_referral")
    var needsReferral: Boolean? = null,
    @SerializedName("needs_units")
    var needsUnits: Boolean? = null,
    @SerializedName("needs_duration")
    var needsDuration: Boolean? = null,
    @SerializedName("anaesthetist_units")
    var anaesthetistUnits: Int? = null,
    @SerializedName("assistant_units")
    var assistantUnits: Int? = null,
    @SerializedName("is_anaesthetic")
    var isAnaesthetic: Boolean? = null,
    @SerializedName("is_assist")
    var isAssist: Boolean? = null,
    @SerializedName("is_technical")
    var isTechnical: Boolean? = null,
    @SerializedName("is_professional")
    var isProfessional: Boolean? = null,
    @SerializedName("percentage")
    var percentage: Int? = null,
    @SerializedName("active")
    var isActive: Boolean? = null,
    @SerializedName("search_field")
    var searchField: String? = null,

    @SerializedName("effective_date")
    override var effectiveDate: Date? = null,
    @SerializedName("expiration_date")
    override var expirationDate: Date? = null,
    @SerializedName("allow_custom_amount")
    override var allowsCustomAmount: Boolean? = null,

    @SerializedName("is_premium")
    var isPremium: Boolean = false

) : BillingItem(), Parcelable, Favouritable {

    // Gson binds this field only from a JSON key literally named "__ignored".
    @SerializedName("__ignored")
    override var category: ItemCategory? = null

    // Always empty for this type, as is diagnoses below; callers get "" rather than null.
    override val description: String
        get() {
            return ""
        }

    override val diagnoses: String
        get() {
            return ""
        }

    // Fixed value for every instance, whatever the item's data holds.
    override val province: String
        get() {
            return "ON"
        }

    // Reads the isTimed flag; a null flag, meaning the key was absent, counts as false. The needs
    // and is methods below follow the same null-to-false rule for their own fields.
    override fun needsTimes(): Boolean {
        return isTimed ?: false
    }

    override fun needsDiagnosis(): Boolean {
        return needsDiagnosis ?: false
    }

    override fun needsAdmissionDate(): Boolean {
        return needsAdmissionDate ?: false
    }

    override fun needsReferral(): Boolean {
        return needsReferral ?: false
    }

    override fun needsUnits(): Boolean {
        return needsUnits ?: false
    }

    // Unlike the other needs methods this one has no override, so only code holding an
    // OnBillingItem can call it.
    fun needsDuration(): Boolean {
        return needsDuration ?: false
    }

    // These overrides return constants: no facility, no age limits and no gender restriction, for
    // every item.
    override fun needsFacility(): Boolean {
        return false
    }

    override fun maxAge(): Float? {
        return null
    }

    override fun minAge(): Float? {
        return null
    }

    override fun genderRestriction(): String? {
        return null
    }

    fun isAnaesthetic(): Boolean {
        return isAnaesthetic ?: false
    }

    fun isAssist(): Boolean {
        return isAssist ?: false
    }

    fun isTechnical(): Boolean {
        return isTechnical ?: false
    }

    fun isProfessional(): Boolean {
        return isProfessional ?: false
    }

    fun isActive(): Boolean {
        return isActive ?: false
    }

    // Fills searchField only when it is null or empty, so a value from JSON or an earlier call is
    // kept. Example: code "A001" and title "Visit" give "a001visit", with no separator between the
    // two parts.
    fun buildSearchField() {
        if (searchField.isNullOrEmpty()) {
            searchField = (code + title).toLowerCase()
        }
    }

    // Builds a new Favourite on each read from the id and the OnBillingItem type. It needs a
    // non-null id; when id is null the !! throws.
    override val favourite: Favourite get() {
        return Favourite(id!!, FavouriteType.OnBillingItem)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in a fixed order that createFromParcel reads back one for one. Each nullable
    // value is written as a presence int, 1 or 0, followed by the value only when present;
    // Booleans become 1 or 0. Example: isTimed null writes just 0, while isTimed true writes 1
    // then 1.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            id?.let { id ->
                it.writeInt(1)
                it.writeLong(id)
            } ?: run {
                it.writeInt(0)
            }

            // code and title are non-null here, which the !! reads in createFromParcel rely on.
            it.writeString(code)
            it.writeString(title)

            // amount is non-null, so it is written without a presence marker.
            it.writeInt(amount)

            isTimed?.let { timed ->
                it.writeInt(1)
                it.writeInt(if (timed) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            needsDiagnosis?.let { needsDiagnosis ->
                it.writeInt(1)
                it.writeInt(if (needsDiagnosis) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            needsAdmissionDate?.let { needsAdmissionDate ->
                it.writeInt(1)
                it.writeInt(if (needsAdmissionDate) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            needsReferral?.let { needsReferral ->
                it.writeInt(1)
                it.writeInt(if (needsReferral) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            needsUnits?.let { needsUnits ->
                it.writeInt(1)
                it.writeInt(if (needsUnits) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            needsDuration?.let { needsDuration ->
                it.writeInt(1)
                it.writeInt(if (needsDuration) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            // Unit counts and percentage below are written as raw ints after their marker, not as
            // 1 or 0.
            anaesthetistUnits?.let { anaesthetistUnits ->
                it.writeInt(1)
                it.writeInt(anaesthetistUnits)
            } ?: run {
                it.writeInt(0)
            }

            assistantUnits?.let { assistantUnits ->
                it.writeInt(1)
                it.writeInt(assistantUnits)
            } ?: run {
                it.writeInt(0)
            }

            isAnaesthetic?.let { isAnaesthetic ->
                it.writeInt(1)
                it.writeInt(if (isAnaesthetic) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            isAssist?.let { isAssist ->
                it.writeInt(1)
                it.writeInt(if (isAssist) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            isTechnical?.let { isTechnical ->
                it.writeInt(1)
                it.writeInt(if (isTechnical) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            isProfessional?.let { isProfessional ->
                it.writeInt(1)
                it.writeInt(if (isProfessional) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            percentage?.let { percentage ->
                it.writeInt(1)
                it.writeInt(percentage)
            } ?: run {
                it.writeInt(0)
            }

            isActive?.let { isActive ->
                it.writeInt(1)
                it.writeInt(if (isActive) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            // searchField is written as is, null included, and read back with a nullable
            // readString.
            it.writeString(searchField)

            // Dates go through Java serialization, which also carries null, so they need no
            // presence marker.
            it.writeSerializable(effectiveDate)

            it.writeSerializable(expirationDate)

            allowsCustomAmount?.let { allowsCustomAmount ->
                it.writeInt(1)
                it.writeInt(if (allowsCustomAmount) 1 else 0)
            } ?: run {
                it.writeInt(0)
            }

            // isPremium is non-null and has no presence marker, so it takes a single int at the
            // end.
            it.writeInt(if (isPremium) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<OnBillingItem> {

        /**
         * Each argument reads in the same order that writeToParcel wrote; the first readInt of a
         * pair is the presence marker and decides whether a second read happens. Moving or
         * removing one read shifts every later field.
         */
        override fun createFromParcel(source: Parcel): OnBillingItem {
            return OnBillingItem(
                id = if (source.readInt() != 0) source.readLong() else null,
                code = source.readString()!!,
                title = source.readString()!!,
                amount = source.readInt(),
                isTimed = if (source.readInt() != 0) source.readInt() != 0 else null,
                needsDiagnosis = if (source.readInt() != 0) source.readInt() != 0 else null,
                needsAdmissionDate = if (source.readInt() != 0) source.readInt() != 0 else null,
                needsReferral = if (source.readInt() != 0) source.readInt() != 0 else null,
                needsUnits = if (source.readInt() != 0) source.readInt() != 0 else null,
                needsDuration = if (source.readInt() != 0) source.readInt() != 0 else null,
                anaesthetistUnits = if (source.readInt() != 0) source.readInt() else null,
                assistantUnits = if (source.readInt() != 0) source.readInt() else null,
                isAnaesthetic = if (source.readInt() != 0) source.readInt() != 0 else null,
                isAssist = if (source.readInt() != 0) source.readInt() != 0 else null,
                isTechnical = if (source.readInt() != 0) source.readInt() != 0 else null,
                isProfessional = if (source.readInt() != 0) source.readInt() != 0 else null,
                percentage = if (source.readInt() != 0) source.readInt() else null,
                isActive = if (source.readInt() != 0) source.readInt() != 0 else null,
                searchField = source.readString(),
                effectiveDate = source.readSerializable() as Date?,
                expirationDate = source.readSerializable() as Date?,
                allowsCustomAmount = if (source.readInt() != 0) source.readInt() != 0 else null,
                isPremium = source.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<OnBillingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Table name that the Table annotation on the class uses.
         */
        const val TABLE_NAME = "ON_BILLING_ITEM"
        const val K083A_CODE = "K083A"

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnBillingItem> = Creator()
    }
}
