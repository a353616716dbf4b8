/*
 * Holds one email-address pattern, compiled lazily on first access and then reused.
 */
package com.belmetix.dr_bill.common

import java.util.regex.Pattern

object AppPatterns {

    val EMAIL_REGEXP: Pattern by lazy {
        val regexp = "\\A([(\\p{Lu}\\p{Lt}\\p{Ll}\\p{Nd}_)+\\-](?:(?![(\\p{Lu}\\p{Lt}\\p{Ll}\\p{Nd}_)+\\-]).)?)+@[a-z\\d\\-]+(\\.[a-z]+)*\\.[a-z]+\\z"
        Pattern.compile(regexp)
    }
}
