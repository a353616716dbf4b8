/*
 * Loads quick-bill billing templates for the user's active province. The JSON for the
 * GeneralQuickBill feature comes from the feature manager and is parsed with Gson into a list of
 * templates. That list is then filtered to the templates whose province equals the active province
 * from user settings. If the JSON cannot be parsed, the list is empty rather than an error.
 */
package com.belmetix.dr_bill.domain.claims.quickbill

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import rx.Observable
import timber.log.Timber
import javax.inject.Inject

@Open
open class GetQuickBillingTemplates @Inject constructor(private val gson: Gson,
                                                        private val userSettingsPreference: UserSettingsPreferences,
                                                        private val featureManager: FeatureManager,
                                                        private val schedulers: Schedulers) {

    open fun get(): Observable<List<BillingTemplate>> {
        return featureManager
                .getJson(Feature.GeneralQuickBill)
                .toBillingTemplateList()
                .map { list ->
                    val province = activeProvince
                    // The active province is read again for each parsed list, so a change to the
                    // setting affects later emissions. A template whose province differs is
                    // dropped.
                    list.filter { it.province == province }
                }
                .compose<List<BillingTemplate>>(schedulers.apply())
    }

    private val activeProvince: String
        get() = userSettingsPreference.getActiveProvince()

    private fun Observable<FeatureResult.JsonResult>.toBillingTemplateList(): Observable<List<BillingTemplate>> {
        return map<List<BillingTemplate>> { jsonResult ->
            try {
                // Gson needs the parameterized type List<BillingTemplate> built at runtime because
                // generic element types are erased.
                return@map gson.fromJson<List<BillingTemplate>>(
                        jsonResult.value,
                        TypeToken.getParameterized(List::class.java, BillingTemplate::class.java).type)
            } catch(exception: JsonParseException) {
                // Only JsonParseException is caught. Other exceptions still reach the subscriber
                // as errors.
                Timber.w(exception, "Issue parsing ")
            }
            // This is reached only after a caught parse failure, so a bad payload yields an empty
            // list instead of ending the stream.
            listOf()
        }
    }
}
