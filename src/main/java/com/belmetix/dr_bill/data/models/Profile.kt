/*
 * Holds a practitioner's billing profile as Gson maps it to and from JSON, with the @Transient
 * object fields kept out of that JSON. Setting one of those objects copies its code or name into
 * the matching serialized string field, so the choice is carried in the next serialization.
 * Province and timezone are read through properties that give defaults when the JSON left them
 * null. The three payee slots are exposed as one MultiOption, and two profiles are equal when
 * their ids match.
 */
package com.belmetix.dr_bill.data.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.data.models.common.MultiOption
import com.belmetix.dr_bill.data.models.mappers.RailsTimezoneMapper

class Profile {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("timezone")
    @JsonAdapter(RailsTimezoneMapper.JsonAdapter::class)
    var timezoneTemp: String? = null

    @SerializedName("speciality_id")
    var specialityId: Long = 0

    @SerializedName("speciality_name")
    var specialityName: String? = null

    @SerializedName("speciality_code")
    var specialityCode: String? = null

    @SerializedName("payee_number")
    private var payeeNumber: String? = null

    @SerializedName("payee_number_2")
    private var payeeNumber2: String? = null

    @SerializedName("payee_number_3")
    private var payeeNumber3: String? = null

    @SerializedName("claims_office")
    var claimsOffice: String? = null

    @SerializedName("province")
    private var _province: String? = null

    @SerializedName("master_number")
    var masterNumber: String? = null
        set(value) {
            // Every assignment resets facility to null through its setter, including the
            // assignment made inside the facility setter itself.
            field = value
            facility = null
        }

    @SerializedName("default_facility_number")
    var defaultFacilityNumber: String? = null

    @SerializedName("practitioner_number")
    var practitionerNumber: String? = null

    @SerializedName("default_service_location")
    var defaultServiceLocation: ServiceLocation? = null

    @SerializedName("default_functional_centre")
    var defaultFunctionalCentreName: String? = null

    @SerializedName("default_rural")
    var defaultRuralPremiumLocationCode: String? = null

    @SerializedName("is_bcp_enrolled")
    var isBcpEnrolled: Boolean = false

    @SerializedName("gim_extended_training")
    var isGimExtendedTraining: Boolean = false

    @Transient
    var facility: Facility? = null
        set(value) {
            // Assigning masterNumber fires its setter, which sets facility back to null, so field
            // = value must stay last or the new facility would be lost. A null value leaves both
            // code fields unchanged.
            if (value != null) {
                masterNumber = value.code
                defaultFacilityNumber = value.code
            }
            field = value
        }

    @Transient
    var defaultFunctionalCentre: FunctionalCentre? = null
        set(value) {
            // A null only clears the object, and defaultFunctionalCentreName keeps its last value;
            // the rural premium setter below behaves the same way.
            if (value != null) {
                defaultFunctionalCentreName = value.name
            }
            field = value
        }

    @Transient
    var defaultRuralPremiumLocation: RuralPremiumLocation? = null
        set(value) {
            if (value != null) {
                defaultRuralPremiumLocationCode = value.code
            }
            field = value
        }

    @SerializedName("specialities")
    var specialities: MultiOption<Speciality> = MultiOption.empty()

    @SerializedName("business_arrangements")
    var businessArrangements: MultiOption<BusinessArrangement> = MultiOption.empty()

    @SerializedName("group_numbers")
    var groupNumbers: MultiOption<GroupNumber> = MultiOption.empty()

    fun getPayeeNumbers(): MultiOption<PayeeNumber> {
        // The current payee comes from slot 1, and available lists slots 1 to 3 in order.
        // listOfNotNull drops any slot for which PayeeNumber.of yields null.
        return MultiOption(
            current = PayeeNumber.of(payeeNumber),
            available = listOfNotNull(
                PayeeNumber.of(payeeNumber),
                PayeeNumber.of(payeeNumber2),
                PayeeNumber.of(payeeNumber3),
            ),
        )
    }

    /**
     * Slots 2 and 3 take the available numbers other than the current one, in order.
     */
    fun setPayeeNumbers(multiOption: MultiOption<PayeeNumber>) {
        // Example: current B with available [A, B, C] stores B, A, C. Any other numbers past the
        // second are dropped, and a null current leaves slot 1 null.
        val currentValue = multiOption.current?.value
        val others = multiOption.available.filter { it.value != currentValue }
        payeeNumber = currentValue
        payeeNumber2 = others.getOrNull(0)?.value
        payeeNumber3 = others.getOrNull(1)?.value
    }

    val defaultFacilityCode: String?  get() {
        // An unset province reads as BC, so it falls to null here. The facility setter fills both
        // fields with the same code.
        return when (province) {
            Province.ON -> masterNumber
            Province.AB -> defaultFacilityNumber
            else -> null
        }
    }

    // Only BC profiles with speciality 18 get a default diagnosis code
    val defaultDiagnosisCode: String?
        get() = when (province) {
            Province.BC -> if (specialityId == Speciality.ANAESTHESIA) "01Z" else null
            else -> null
        }

    /**
     * A null from JSON reads as Province.DEFAULT, and the setter stores any string without
     * checking Province.isSupported.
     */
    var province: String
        get() = _province ?: Province.DEFAULT
        set(value) {
            _province = value
        }

    var timezone: String
        get() = timezoneTemp ?: DEFAULT_TIMEZONE_TZ
        set(value) {
            timezoneTemp = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a Profile.
        if (other == null || javaClass != other.javaClass) return false

        val profile = other as Profile?

        return id == profile!!.id
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits of id into the low bits, as Long.hashCode does, so equal ids give
        // equal hashes, as equals requires.
        return (id xor (id ushr 32)).toInt()
    }

    companion object {
        const val DEFAULT_TIMEZONE_TZ: String = "America/Los_Angeles"
    }
}
