/*
 * Maps each favouritable model class to a string key, so a type can be found from either its class
 * or its key. fromClass goes from a class to its type and throws when no entry matches; fromKey
 * goes from a key and returns null for an unknown one.
 */
package com.belmetix.dr_bill.data.models.favourites

import com.belmetix.dr_bill.data.models.AbBillingItem
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.belmetix.dr_bill.data.models.OnFacility
import kotlin.reflect.KClass

enum class FavouriteType(val key: String, val klass: KClass<out Favouritable>) {
    Diagnosis("Diagnosis", com.belmetix.dr_bill.data.models.Diagnosis::class),
    BcBillingItem("BcBillingItem", com.belmetix.dr_bill.data.models.BcBillingItem::class),
    OnBillingItem("OnBillingItem", com.belmetix.dr_bill.data.models.OnBillingItem::class),
    AbBillingItem("AbBillingItem", com.belmetix.dr_bill.data.models.AbBillingItem::class),
    BcFacility("BcFacility", com.belmetix.dr_bill.data.models.BcFacility::class),
    OnFacility("OnFacility", com.belmetix.dr_bill.data.models.OnFacility::class),
    AbFacility("AbFacility", com.belmetix.dr_bill.data.models.AbFacility::class);

    companion object {
        /**
         * Scans the entries in order, comparing classes by equality, so a subclass of a listed
         * class matches nothing and throws.
         */
        fun <T: Favouritable> fromClass(klass: KClass<T>): FavouriteType {
            return values().firstOrNull { it.klass == klass } ?: throw IllegalArgumentException("Unsupported favouritable class: ${klass.java.name}")
        }

        /**
         * Match is exact and case-sensitive: "diagnosis" returns null.
         */
        fun fromKey(key: String): FavouriteType? {
            return values().firstOrNull { it.key == key }
        }
    }
}
