/*
 * Checks the account the sync framework needs before it can run the app's syncs. The test finds
 * the authenticator service the way AccountManager does, through the manifest intent and its
 * metadata XML, and checks the account type declared there against the app's own string. It then
 * creates that service and checks that onBind hands out the authenticator's own binder. Last, it
 * signs in through the login screen, waits for exactly one account of that type, and checks the
 * schedule, syncable state and automatic flag for each sync authority.
 */
package com.belmetix.dr_bill.background

import android.accounts.AbstractAccountAuthenticator
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account the sync framework runs the app's syncs under: authenticator bound through the manifest, account made at main-screen start. */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorTest {

  @Test
  fun authenticatorIsBoundAndMainScreenCreatesAccountWithPeriodicSyncs() {
    val app = RuntimeEnvironment.getApplication()
    val accountType = app.getString(R.string.account_type)
    val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
    // single() fails the test if the package declares no authenticator service or more than one.
    val info = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).single().serviceInfo
    val parser = app.resources.getXml(info.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))
    // Moves the parser past the document start and any other tags until it reaches the
    // account-authenticator element, whose attributes can then be read.
    while (parser.name != "account-authenticator") parser.next()
    // getAttributeResourceValue returns the string's resource id (0 if the attribute is absent),
    // so it goes through getString before the compare.
    assertEquals(accountType, app.getString(parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "accountType", 0)))

    val service = Robolectric.buildService(Class.forName(info.name) as Class<android.app.Service>, intent).create().get()
    // Reads the private authenticator field by reflection, and the cast fails if that field holds
    // anything else.
    val authenticator = service.javaClass.getDeclaredField("authenticator").apply { isAccessible = true }.get(service) as AbstractAccountAuthenticator
    // assertSame needs the very same binder object, not just an equal one.
    assertSame(authenticator.iBinder, service.onBind(intent))

    TestApp.signIn(TestBackend.registerUser())
    // The account is created after the main screen starts, so this polls for up to 10 seconds
    // instead of checking once.
    assertTrue(TestApp.waitUntil(10) { AccountManager.get(app).getAccountsByType(accountType).size == 1 })
    val account = AccountManager.get(app).getAccountsByType(accountType).single()
    // The full sync hourly, the log upload daily
    for ((id, period) in listOf(R.string.authority to 3600L, R.string.logging_authority to 86400L)) {
      val authority = app.getString(id)
      // Exactly one periodic sync per authority is expected, so a second entry, even with the same
      // period, fails.
      assertEquals(listOf(period), ContentResolver.getPeriodicSyncs(account, authority).map { it.period })
      assertEquals(1, ContentResolver.getIsSyncable(account, authority))
      assertTrue(ContentResolver.getSyncAutomatically(account, authority))
    }
  }
}
