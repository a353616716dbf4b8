package com.belmetix.dr_bill.data.models.mappers

import com.belmetix.dr_bill.data.models.Profile
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import javax.inject.Inject

/**
 * The API names time zones the Rails way ("Pacific Time (US & Canada)"); the app keeps TZ ids
 * ("America/Vancouver"). Covers the Canadian zones.
 */
class RailsTimezoneMapper @Inject constructor() {

    /**
     * A TZ id with no Rails name is sent as it is, since Rails also accepts TZ ids.
     */
    fun getRailsTimezone(timezoneTZ: String): String =
        TZ_TO_RAILS[timezoneTZ] ?: timezoneTZ

    /**
     * A missing zone gives the default zone; a name that is not a Rails name is taken to be a TZ
     * id already.
     */
    fun getTimezoneTZ(railsTimezone: String?): String {
        if (railsTimezone.isNullOrEmpty()) {
            return Profile.DEFAULT_TIMEZONE_TZ
        }
        return RAILS_TO_TZ[railsTimezone] ?: railsTimezone
    }

    /**
     * Reads a Rails zone name from JSON as a TZ id and writes it back as the Rails name. A JSON
     * null stays null.
     */
    class JsonAdapter : TypeAdapter<String>() {
        private val mapper = RailsTimezoneMapper()

        override fun write(out: JsonWriter, value: String?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(mapper.getRailsTimezone(value))
            }
        }

        override fun read(reader: JsonReader): String? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return mapper.getTimezoneTZ(reader.nextString())
        }
    }

    companion object {
        private val RAILS_TO_TZ = mapOf(
            "Pacific Time (US & Canada)" to "America/Vancouver",
            "Mountain Time (US & Canada)" to "America/Edmonton",
            "Saskatchewan" to "America/Regina",
            "Central Time (US & Canada)" to "America/Winnipeg",
            "Eastern Time (US & Canada)" to "America/Toronto",
            "Atlantic Time (Canada)" to "America/Halifax",
            "Newfoundland" to "America/St_Johns"
        )

        // Rails itself maps the US & Canada names to the US cities, so those ids are accepted too.
        private val TZ_TO_RAILS = RAILS_TO_TZ.entries.associate { (rails, tz) -> tz to rails } + mapOf(
            "America/Los_Angeles" to "Pacific Time (US & Canada)",
            "America/Denver" to "Mountain Time (US & Canada)",
            "America/Chicago" to "Central Time (US & Canada)",
            "America/New_York" to "Eastern Time (US & Canada)"
        )
    }
}
