/*
 * Enumerates record kinds with their JSON strings and display string resources, along with a Gson
 * adapter that converts between them.
 */
package com.belmetix.dr_bill.data.models

import androidx.annotation.StringRes
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.belmetix.dr_bill.R

enum class RecordType(
    val rawValue: String,
    @StringRes val stringRes: Int,
) {
    Basic("normal", R.string.record_type_basic),
    WSBC("wsbc", R.string.record_type_wsbc),
    ONWCB("wcb", R.string.record_type_onwcb);

    class Adapter : TypeAdapter<RecordType?>() {
        override fun write(writer: JsonWriter, recordType: RecordType?) {
            writer.value(recordType?.rawValue)
        }

        override fun read(reader: JsonReader): RecordType? = when {
            // nextNull consumes the null token so the reader advances past it, as returning
            // without consuming would leave the stream out of position.
            reader.peek() == JsonToken.NULL -> null.also { reader.nextNull() }
            else -> RecordType.fromRawValue(reader.nextString()!!)
        }
    }

    companion object {
        /**
         * Unknown or null strings fall back to Basic. For example, "wcb" gives ONWCB and "xyz"
         * gives Basic, so reading never fails on an unrecognized value.
         */
        fun fromRawValue(rawValue: String?): RecordType {
            if (rawValue == null) return Basic
            return values().find { it.rawValue == rawValue } ?: Basic
        }
    }

}
