/*
 * Provides the app-wide Gson instance. It maps camelCase fields to lower_case_with_underscores
 * JSON names and uses custom adapters for ServiceLocation and RecordType.
 */
package com.belmetix.dr_bill.data.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.ServiceLocation
import com.belmetix.dr_bill.data.models.mappers.ServiceLocationMapper
import dagger.Module
import dagger.Provides

@Module
class GsonModule {

    @PerApplication
    @Provides
    fun gson(serviceLocationMapper: ServiceLocationMapper): Gson {
        // A userId property is read and written as "user_id" in JSON, unless an adapter or
        // annotation overrides it.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(ServiceLocation::class.java, serviceLocationMapper)
            .registerTypeAdapter(RecordType::class.java, RecordType.Adapter())
            .create()
    }
}
