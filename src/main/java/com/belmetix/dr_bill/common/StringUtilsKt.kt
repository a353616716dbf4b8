/*
 * Small String and Context helpers: splitting without blank items, looking up string resources by
 * name, finding and styling a substring range, checking for all upper case, and validating an
 * email with a regex.
 */
package com.belmetix.dr_bill.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * A null receiver gives an empty list. Items are not trimmed, so "a, ,b" yields ["a", "b"] but "a,
 * b" yields ["a", " b"].
 */
fun String?.splitWithoutBlanks(delimiter: String = ","): List<String> =
    this?.split(delimiter)?.filter { it.isNotBlank() } ?: listOf()

/**
 * Looks up a string resource by its name; throws if no such resource exists.
 */
fun Context.getStringFromResId(resId: String): String {
    val id = resources.getIdentifier(resId, "string", packageName)
    if (id != 0) return resources.getString(id)
    else throw IllegalArgumentException("Could not find resource with name: $resId")
}

/**
 * The pair is start and exclusive end. Example: "bc" in "ab bc" gives (3, 5).
 */
fun String.positionInText(text: String) = text.indexOf(this).let { it to it + length }

fun String.changeTextStyle(position: Pair<Int, Int>?, style: StyleSpan): SpannableString {
    val spannable = SpannableString(this)
    // A null position styles the whole string.
    spannable.setSpan(style, position?.first ?: 0, position?.second ?: length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * True for an empty string. Digits and spaces make it false.
 */
val String.isAllUpperCase
    get() = this.all { it.isUpperCase() }

const val EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
/**
 * The pattern is compiled again on each access and must match the whole string.
 */
val String.isValidEmail
    get() = EMAIL_PATTERN.toRegex().matches(this)
