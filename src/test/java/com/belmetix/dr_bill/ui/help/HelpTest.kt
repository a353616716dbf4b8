/*
 * Robolectric tests for the help tab on the main screen. The first checks that the served items
 * are listed and that each action starts the expected intent. The second points the app at an
 * address it cannot reach and expects the error view with an empty list. shown lays the
 * RecyclerView out by hand so that its rows exist, and row relies on that before it searches the
 * children.
 */
package com.belmetix.dr_bill.ui.help

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpTest {

  @Test
  fun helpListsServedItemsAndEachActionOpensItsTarget() {
    val main = TestApp.signIn(TestBackend.registerUser())
    main.findViewById<View>(R.id.main_tab_help).performClick()
    val list = main.findViewById<RecyclerView>(R.id.helpList)
    // The list fills from the server, so the test polls until all five headings have been laid
    // out.
    assertTrue(TestApp.waitUntil(15) { shown(list).containsAll(listOf("Talk to us", "Chat with support", "Email us", "Guides", "Billing guides")) })
    assertFalse(main.findViewById<View>(R.id.errorNetwork).isShown)

    row(list, "Billing guides").performClick()
    val tab = shadowOf(main).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, tab.action)
    assertEquals(Uri.parse("https://example.com/help/billing"), tab.data)
    // EXTRA_SESSION is the extra that marks a Custom Tabs intent, so the guide opens in a custom
    // tab.
    assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))

    row(list, "Email us").performClick()
    val chooser = shadowOf(main).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    // The chooser wraps the real send intent in EXTRA_INTENT.
    @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals(listOf("support@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

    // The chat library cannot reach its service here; the app stays up on the help tab.
    row(list, "Chat with support").performClick()
    // A fixed wait gives the chat library time to fail before the screen is checked.
    TestApp.waitUntil(2) { false }
    assertFalse(main.isFinishing)
    assertTrue(list.isShown)
  }

  @Test
  fun unreachableServerShowsTheErrorView() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    TestApp.signIn(TestBackend.registerUser())
    try {
      Environment.Custom.baseUrl = "http://127.0.0.1:9/"
      // The same Environment.Custom object is changed and then passed to the app, so the app's
      // requests go to the unreachable address.
      app.modifyAppEnvironment(Environment.Custom)
      val main = TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
      main.findViewById<View>(R.id.main_tab_help).performClick()
      assertTrue(TestApp.waitUntil(15) { main.findViewById<View>(R.id.errorNetwork).isShown })
      assertTrue(shown(main.findViewById(R.id.helpList)).isEmpty())
    } finally {
      // baseUrl is cleared afterwards, so Environment.Custom does not keep the unreachable
      // address.
      Environment.Custom.baseUrl = ""
    }
  }

  private fun row(list: RecyclerView, heading: String): View {
    // Laying the list out first makes sure its rows exist before they are searched.
    shown(list)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { TestApp.shownTexts(it).contains(heading) }
  }

  private fun shown(list: RecyclerView): List<String> {
    // RecyclerView creates rows only during layout, so it is given an exact 1080 × 5000 size and
    // laid out. A height of 5000 leaves room for all the rows to be created.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return TestApp.shownTexts(list).filter { it.isNotBlank() }
  }
}
