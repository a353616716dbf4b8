/*
 * Null-aware field readers and list conversions for org.json values.
 */
package com.belmetix.dr_bill.common

import org.json.JSONArray
import org.json.JSONObject

/**
 * isNull is true for a missing key and for JSON null; in both cases these return null instead of a
 * default. Otherwise the opt call converts the value, e.g. optInt gives 0 for "abc".
 */
fun JSONObject.getStringOrNull(key: String): String? {
    if (this.isNull(key)) return null
    return this.optString(key)
}
fun JSONObject.getBooleanOrNull(key: String): Boolean? {
    if (this.isNull(key)) return null
    return this.optBoolean(key)
}
fun JSONObject.getIntOrNull(key: String): Int? {
    if (this.isNull(key)) return null
    return this.optInt(key)
}

/**
 * A null array gives an empty list; an element that is not an object makes getJSONObject throw.
 */
fun JSONArray?.toObjectList(): List<JSONObject> {
    val list = mutableListOf<JSONObject>()
    if (this != null) {
        for (i in 0 until this.length()) {
            val obj = this.getJSONObject(i)
            list += obj
        }
    }
    return list
}

fun JSONArray?.toStringList(): List<String> {
    val list = mutableListOf<String>()
    if (this != null) {
        for (i in 0 until this.length()) {
            val value = this.getString(i)
            list += value
        }
    }
    return list
}

/**
 * ["a","b"] gives "a,b", and a null array gives "".
 */
fun JSONArray?.joinToString(delimiter: String = ","): String {
    return toStringList().joinToString(delimiter)
}
