/*
 * Turns a string into the lowercase hex SHA-256 of its UTF-8 bytes, 64 characters long, and passes
 * null through unchanged.
 */
package com.belmetix.dr_bill.common

import com.belmetix.dr_bill.Open
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.inject.Inject

@Open
open class Anonimizer @Inject constructor() {

  private val digest by lazy { MessageDigest.getInstance("SHA-256") }

  open fun anonimize(value: String?): String? {
    if (value == null) return null

    return digest.digest(value.toByteArray(StandardCharsets.UTF_8))
      .joinToString(separator = "") { "%02x".format(it) }
  }
}
