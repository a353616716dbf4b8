/*
 * Gson type adapter that writes a service location as its code string alone and, on read, rebuilds
 * the full object by looking that code up in the repository.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.ServiceLocationRepository
import com.belmetix.dr_bill.data.models.ServiceLocation
import javax.inject.Inject

@Open
class ServiceLocationMapper @Inject constructor(
    private val serviceLocationRepository: ServiceLocationRepository
) : TypeAdapter<ServiceLocation>() {

    override fun write(out: JsonWriter, serviceLocation: ServiceLocation?) {
        out.value(serviceLocation?.code)
    }

    override fun read(input: JsonReader): ServiceLocation? {
        // A JSON null has to be consumed with nextNull before returning, or the reader stays on
        // that token.
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        } else {
            return serviceLocationRepository.getByCode(input.nextString(), null)
        }
    }
}
