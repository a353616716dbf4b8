package com.belmetix.dr_bill.ui.claim.feemodifiers

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_claim.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeeModifiersTest {

  @Test
  fun albertaBillingItemTakesAFeeModifier() {
    val main = TestApp.signIn(TestBackend.registerUser(province = "AB"))
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })

    pick(claim, claim.findViewById(R.id.emptyGroupField), "03.03A")
    val modifiers = { claim.findViewById<com.belmetix.dr_bill.ui.common.fields.SelectionFieldView>(R.id.feeModifiersField) }
    assertTrue(TestApp.waitUntil { modifiers()?.isShown == true })
    pick(claim, modifiers(), "TEV")
    assertTrue(TestApp.waitUntil { modifiers().getValue() == "TEV" })
  }

  /** Opens the picker behind [field], searches [query], chooses its row and hands the result back to the claim. */
  private fun pick(claim: ClaimActivity, field: View, query: String) {
    (field.findViewById<View>(R.id.edit) ?: field).performClick()
    val started = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    val picker: Activity = TestApp.start(started.intent)
    TestApp.waitUntil(2) { false }
    val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.selection_search)
    search.expandActionView()
    (search.actionView as SearchView).setQuery(query, false)
    assertTrue(TestApp.waitUntil { row(picker, query) != null })
    row(picker, query)!!.performClick()
    if (!TestApp.waitUntil(1) { picker.isFinishing }) picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.selection_done, 0)
    assertTrue(TestApp.waitUntil(2) { picker.isFinishing })
    shadowOf(claim).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
  }

  private fun row(picker: Activity, text: String): View? {
    val list = picker.findViewById<RecyclerView>(R.id.list)
    return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> texts(v).any { it.contains(text) } }
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun openNewClaim(main: MainActivity): ClaimActivity {
    main.openAddMenu()
    TestApp.waitUntil(1) { false }
    val sheet = main.supportFragmentManager.findFragmentByTag("add_menu") ?: main.supportFragmentManager.fragments.last()
    (sheet as androidx.fragment.app.DialogFragment).dialog!!.findViewById<LinearLayout>(R.id.addClaim).performClick()
    return TestApp.next(main)
  }
}
