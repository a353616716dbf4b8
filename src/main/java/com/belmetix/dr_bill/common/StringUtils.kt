/*
 * Title-cases text word by word, upper-casing a fixed set of acronyms.
 */
package com.belmetix.dr_bill.common

object StringUtils {
    private val ACRONYMS = arrayOf("bc", "on", "ab", "rn", "phco", "ihf")

    fun capitalize(text: String?) =
        if (text != null && text.length >= 2) {
            "${Character.toUpperCase(text[0])}${text.toLowerCase().substring(1, text.length)}"
        } else text

    fun capitalizeWithAcronyms(text: String?) =
        if (text != null && text.length >= 2) {
            // Splitting on \b gives an empty first piece, then words alternating with separators.
            // Example: "ST JOHNS bc" becomes "St johns BC". Null or short input gives "", not the
            // input.
            text.split("\\b".toRegex())
                .mapIndexed { index, word ->
                    when {
                        isAcronym(word) -> word.toUpperCase()
                        // Only the first word is capitalized. Through capitalize, a one-letter
                        // first word is left unchanged.
                        index == 1 -> capitalize(word)
                        else -> word.toLowerCase()
                    }
                }
                .joinToString("")
        } else ""

    private fun isAcronym(word: String) =
        word.toLowerCase() in ACRONYMS
}
