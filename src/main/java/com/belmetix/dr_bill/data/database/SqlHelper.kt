/*
 * Builds SQL text fragments from id lists and splits search text into words.
 */
package com.belmetix.dr_bill.data.database

import android.database.DatabaseUtils
import java.util.Locale

object SqlHelper {

    fun <T> firstOrNull(results: List<T>): T? = results.firstOrNull()

    fun idsLongListToQuery(ids: List<Long>) = idsStringToQuery(ids.joinToString(","))

    fun idsListToQuery(ids: List<String>) = idsStringToQuery(ids.joinToString(","))

    /**
     * Quotes are removed first, then each id is quoted: ["1","2"] gives "1,2", then "1","2". An
     * empty list gives "".
     */
    fun idsStringToQuery(ids: String) = ids.replace("\"".toRegex(), "").replace(",".toRegex(), "\",\"").let { "\"$it\"" }

    /**
     * Leading whitespace produces an empty first word.
     */
    fun splitQuery(query: String) = query.replace("[^\\w\\s'\\-()<>/&.]".toRegex()," ").lowercase(Locale.getDefault()).split("\\s+".toRegex())

    // Escapes each word, then drops the surrounding quotes added by sqlEscapeString
    fun splitAndEscapeQuery(query: String) = splitQuery(query).map(DatabaseUtils::sqlEscapeString).map{ it.substring(1, it.length-1) }
}
