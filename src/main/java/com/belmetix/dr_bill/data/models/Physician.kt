package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.annotation.Table
import java.util.Locale
import java.util.UUID
import kotlinx.android.parcel.Parcelize

/**
 * A referring physician (practitioner) of one province, stored in the PHYSICIAN table. Built by
 * Gson from the physicians endpoint and from a patient's "ref_physician", or created by the user.
 */
@Parcelize
@Table(name = "PHYSICIAN")
open class Physician(
    var id: Long? = null,
    var guid: String = "",
    var first_name: String? = null,
    var last_name: String? = null,
    // Sent back as "practitioner_number" (see PatientMapper).
    @SerializedName(value = "practitioner_number", alternate = ["number"])
    var number: String? = null,
    var province: String? = null,
    // A physician the server marks inactive counts as deleted; null (created locally) is active.
    var active: Boolean? = null,
    var searchField: String? = null
) : Parcelable {

    /**
     * Sync states are kept per province, so each province's physicians have their own entity
     * class (see the *PhysicianSyncController classes). They are stored as Physician.
     */
    class BcPhysician : Physician()
    class OnPhysician : Physician()
    class AbPhysician : Physician()

    val deleted: Boolean
        get() = active == false

    /**
     * For example "Ann Lee"; a missing part is left out.
     */
    val name: String
        get() = listOfNotNull(first_name, last_name).filter { it.isNotBlank() }.joinToString(" ")

    /**
     * The guid is assigned once, on the first save. The search field follows SearchFieldsMigration:
     * lower(first name || last name || number).
     */
    fun save(): Long {
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
        }
        searchField = "${first_name.orEmpty()}${last_name.orEmpty()}${number.orEmpty()}".lowercase(Locale.getDefault())
        return SugarRecord.save(this)
    }

    /**
     * Compares the values the server can change; id, guid and the search field are not compared.
     */
    fun hasSameValues(other: Physician): Boolean {
        return first_name == other.first_name &&
                last_name == other.last_name &&
                number == other.number &&
                province == other.province &&
                active == other.active
    }

    /**
     * Takes the server's values, keeping this physician's id and guid.
     */
    fun copyValues(other: Physician) {
        first_name = other.first_name
        last_name = other.last_name
        number = other.number
        province = other.province
        active = other.active
    }

    override fun toString(): String {
        return "Physician(guid=$guid, name=$name, number=$number, province=$province, active=$active)"
    }
}
