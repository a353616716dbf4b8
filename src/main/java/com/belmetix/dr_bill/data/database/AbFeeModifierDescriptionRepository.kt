/*
 * Loads the description rows for a set of AbFeeModifier objects by matching their codes, and saves
 * or fetches descriptions directly through SugarRecord.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.AbFeeModifierDescription
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@PerApplication
class AbFeeModifierDescriptionRepository @Inject constructor() {

    fun save(modifiers: List<AbFeeModifierDescription>) = SugarRecord.saveInTx(modifiers)

    fun getForModifiers(modifiers: List<AbFeeModifier>) = Observable.fromCallable {
        // The modifiers' codes are joined with commas, and SqlHelper.idsStringToQuery turns that
        // string into the body of the IN list.
        val modifiersQuery = SqlHelper.idsStringToQuery(modifiers.joinToString(separator = ",") { m -> m.code })
        SugarRecord.find(AbFeeModifierDescription::class.java, "code IN ($modifiersQuery)")
    }

    fun getById(id: Long) = Observable.fromCallable {
        SugarRecord.findById(AbFeeModifierDescription::class.java, id)
    }
}
