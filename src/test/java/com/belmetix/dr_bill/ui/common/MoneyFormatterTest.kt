/*
 * Checks that API money strings become whole cents and format back to the same text, for example
 * 12.50 to 1250, and that null parses to null.
 */
package com.belmetix.dr_bill.ui.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoneyFormatterTest {

  @Test
  fun amountsFromTheApiKeepEveryCentAndGoBackUnchanged() {
    val formatter = MoneyFormatter()
    listOf("0.53" to 53, "12.50" to 1250, "0.05" to 5, "1234.29" to 123429).forEach { (text, cents) ->
      assertEquals(text, cents, formatter.parseFromApi(text))
      assertEquals(text, formatter.formatForApi(cents))
    }
    assertNull(formatter.parseFromApi(null))
  }
}
