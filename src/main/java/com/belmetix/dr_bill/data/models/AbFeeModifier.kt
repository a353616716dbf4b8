/*
 * Represents a fee modifier that is stored in the AB_FEE_MODIFIER table, read from JSON through
 * the serialized names, and passed between Android components as a Parcelable. Derived properties
 * build display text, such as a caption or the code with a two-digit suffix, and test search
 * queries against the code and short description. writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order. Each nullable value is preceded by a 1/0 presence
 * flag.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.common.splitWithoutBlanks
import com.orm.annotation.Ignore
import com.orm.annotation.Table
import java.util.Date

@Table(name = "AB_FEE_MODIFIER")
data class AbFeeModifier(
  @SerializedName("id") val id: Long = -1,
  @SerializedName("ab_billing_item_id") val abBillingItemId: Long = -1,
  @SerializedName("code") val code: String = "",
  @SerializedName("code_category") val codeCategory: String = "",
  @SerializedName("effective_at") val effectiveAt: Date? = null,
  @SerializedName("ends_at") val endsAt: Date? = null,
  @SerializedName("is_explicit") val isExplicit: Boolean = false,
  @SerializedName("max_call_num") val maxCallNum: Int = 0,
  @SerializedName("implied_by_default") val impliedByDefault: Boolean = false,
  @SerializedName("implied_by_mod") val impliedByModifier: String? = null,
  @SerializedName("implied_by_skill") val impliedBySkillsRawValue: String? = null,
  @SerializedName("call_type") val callType: String? = null,
  @SerializedName("requires_numeric_code_suffix") val requiresNumericCodeSuffix: Boolean = false,
  @SerializedName("_ignore") val callInitialValue: Int? = 0,
  @SerializedName("__ignore") val callMultiplier: Int? = null,
  @Ignore val description: AbFeeModifierDescription? = null,
  @Ignore val suffix: Int? = null
) : Parcelable {
  /**
   * The suffix is zero-padded to two digits, so code "ABC" with suffix 3 gives "ABC03". With a
   * null suffix the code is returned unchanged.
   */
  val codeWithSuffix: String
    get() = "$code" + if (suffix != null) "%02d".format(suffix) else ""

  /**
   * Each step skips null or blank text, so an empty short description falls through to the long
   * one and then to the bare code.
   */
  val caption: String
    get() = descriptionShort.takeIf { !it.isNullOrBlank() }
      ?: descriptionLong.takeIf { !it.isNullOrBlank() }
      ?: code

  private val descriptionShort: String?
    get() = description?.descriptionShort

  private val descriptionLong: String?
    get() = description?.descriptionLong

  val impliedBySkills: List<String>
    get() = impliedBySkillsRawValue.splitWithoutBlanks()

  /**
   * Every whitespace-separated token must appear, case-insensitively, in either the code or the
   * short description, and different tokens may match different fields. An empty query splits into
   * one empty token, which every string contains, so it matches all modifiers.
   */
  fun matches(query: String): Boolean {
    val tokens = query.toLowerCase().split(Regex("\\s+"))

    return tokens.all { token ->
      code.toLowerCase().contains(token) ||
        descriptionShort?.toLowerCase()?.contains(token) ?: false
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeLong(abBillingItemId)
    dest.writeString(code)
    dest.writeString(codeCategory)
    dest.writeSerializable(effectiveAt)
    dest.writeSerializable(endsAt)
    dest.writeInt(if (isExplicit) 1 else 0)
    dest.writeInt(maxCallNum)
    dest.writeInt(if (impliedByDefault) 1 else 0)
    dest.writeString(impliedByModifier)
    dest.writeString(impliedBySkillsRawValue)
    dest.writeString(callType)
    dest.writeInt(if (requiresNumericCodeSuffix) 1 else 0)

    // Nullable ints are written as a presence flag and then the value only when it is present.
    // This tells the reader whether to consume one more int.
    callInitialValue?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: dest.writeInt(0)

    callMultiplier?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: dest.writeInt(0)

    description?.let {
      dest.writeInt(1)
      // The description writes its own fields inline at this point, so the reader must call
      // AbFeeModifierDescription.CREATOR at the same position.
      description.writeToParcel(dest, 0)
    } ?: dest.writeInt(0)

    suffix?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: dest.writeInt(0)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<AbFeeModifier> {

    override fun createFromParcel(source: Parcel): AbFeeModifier {
      // Reads mirror writeToParcel field by field, and any mismatch shifts every later value. The
      // non-null assertions on code and codeCategory hold because the writer always stores
      // non-null strings for them.
      return AbFeeModifier(
        id = source.readLong(),
        abBillingItemId = source.readLong(),
        code = source.readString()!!,
        codeCategory = source.readString()!!,
        effectiveAt = source.readSerializable() as Date?,
        endsAt = source.readSerializable() as Date?,
        isExplicit = source.readInt() != 0,
        maxCallNum = source.readInt(),
        impliedByDefault = source.readInt() != 0,
        impliedByModifier = source.readString(),
        impliedBySkillsRawValue = source.readString(),
        callType = source.readString(),
        requiresNumericCodeSuffix = source.readInt() != 0,
        callInitialValue = if (source.readInt() != 0) source.readInt() else null,
        callMultiplier = if (source.readInt() != 0) source.readInt() else null,
        description = if (source.readInt() != 0) {
          AbFeeModifierDescription.CREATOR.createFromParcel(source)
        } else {
          null
        },
        suffix = if (source.readInt() != 0) source.readInt() else null
      )
    }

    override fun newArray(size: Int): Array<AbFeeModifier?> = arrayOfNulls(size)
  }

  companion object {
    const val NBTR_CODE: String = "NBTR"
    const val NBPG_CODE: String = "NBPG"
    const val CMGP_CODE: String = "CMGP"

    val AFTER_HOURS_CODES = setOf(
      "TEV", "TNTP", "TNTA", "TWK", "TST", "TDES", "PNTA", "PNTP", "PTST", "PTEV", "PTWK"
    )

    val ANAESTHETIC_CODES = setOf(
      "ANE", "ANEST", "BMIABD", "BMIANE", "BMIANT", "BMI2AN",
      "CAANE", "CAANT", "CA2AN", "L40ANE", "L44ANE", "2ANES"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<AbFeeModifier> = Creator()
  }
}
