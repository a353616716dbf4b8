/*
 * Defines the common contract for billable items as a parcelable, favouritable sealed type whose
 * subclasses supply code, amount, age, gender and date limits, and flags for which extra data a
 * claim needs. Shared logic checks whether diagnoses are present and whether the item applies on a
 * date. Equality and hashing rely only on class, id and province.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcelable

import com.belmetix.dr_bill.data.models.favourites.Favouritable

import java.util.Date

sealed class BillingItem : Parcelable, Favouritable {
    abstract val id: Long?
    abstract val code: String
    abstract val description: String?
    abstract val title: String
    abstract val category: ItemCategory?
    abstract val amount: Int
    abstract fun minAge(): Float?
    abstract val allowsCustomAmount: Boolean?
    abstract val province: String?
    abstract val diagnoses: String?
    abstract fun needsDiagnosis(): Boolean
    abstract fun needsReferral(): Boolean
    abstract fun needsUnits(): Boolean
    abstract fun needsFacility(): Boolean
    abstract fun needsAdmissionDate(): Boolean
    abstract fun needsTimes(): Boolean
    abstract fun maxAge(): Float?
    abstract fun genderRestriction(): String?
    abstract val effectiveDate: Date?
    abstract val expirationDate: Date?

    fun hasDiagnoses(): Boolean = diagnoses?.isNotEmpty() == true

    /**
     * Valid only when date is strictly after effectiveDate and strictly before expirationDate; a
     * null bound sets no limit, so an effectiveDate equal to date gives false.
     */
    fun isValidForDate(date: Date): Boolean {
        val notStarted = effectiveDate?.let { !it.before(date) } == true
        val expired = expirationDate?.let { !it.after(date) } == true
        return !notStarted && !expired
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses never match; same class, id and province suffice even if code or
        // amount differ, and null ids with null provinces compare equal.
        if (javaClass != other?.javaClass) return false

        other as BillingItem

        if (id != other.id) return false
        if (province != other.province) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (province?.hashCode() ?: 0)
        return result
    }
}
