package com.belmetix.dr_bill.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Under Robolectric like the app's tests, so that the library is loaded by the one class loader they share. */
@RunWith(RobolectricTestRunner::class)
class NativeRulesTest {

  companion object {
    @BeforeClass @JvmStatic
    fun loadLibrary() = System.loadLibrary("drbill_android_rs")
  }

  @Test
  fun emailRulesAcceptOnlyWellFormedAddresses() {
    assertTrue(EmailRules.isValid("jane.doe@clinic.ca"))
    listOf("jane.doe", "@clinic.ca", "jane@clinic", "jane@@clinic.ca", "jane..doe@clinic.ca", "jane@-clinic.ca", "ja ne@clinic.ca")
      .forEach { assertFalse(it, EmailRules.isValid(it)) }
  }

  @Test
  fun goSecurePasswordRulesNameTheFirstBrokenRule() {
    fun check(password: String): String? = GoSecurePasswordRules(password).run { if (_isSuccess) null else _errorMessage.also { delete() } }
    assertNull(check("Secret123"))
    assertEquals("The password must be at least 8 characters long.", check("Sec123"))
    assertEquals("The password must contain an upper case letter.", check("secret123"))
    assertEquals("The password must contain a lower case letter.", check("SECRET123"))
    assertEquals("The password must contain a digit.", check("SecretWord"))
    assertEquals("The password must not contain spaces.", check("Secret 123"))
  }
}
