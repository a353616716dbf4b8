/*
 * Robolectric tests for the groups screen. One answers pending invitations with a code or a
 * rejection. The other creates and deletes a group and checks each change on the server.
 * Invitations are sent straight to the server through invite. The screen is reached with
 * openGroups, and rows are found by their text.
 */
package com.belmetix.dr_bill.ui.groups

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.TestApp.texts
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_groups.*
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GroupsTest {

  @Test
  fun pendingInvitationIsAcceptedWithItsCodeOrRejected() {
    val email = TestBackend.registerUser()
    val inviter = TestBackend.signIn(TestBackend.registerUser())
    val cardio = TestBackend.createGroup(inviter, "Cardio")
    val renal = TestBackend.createGroup(inviter, "Renal")
    // Two groups, each with its own code, give two pending invitations for the same user.
    invite(inviter, cardio, email, "AB12")
    invite(inviter, renal, email, "CD34")
    val groups = openGroups(TestApp.signIn(email))
    val token = TestBackend.signIn(email)
    assertTrue(TestApp.waitUntil { texts(groups.groups_list).containsAll(listOf("Cardio", "Renal")) })

    // A wrong code is refused by the stand-in and the refusal shown; the invitation stays
    acceptWithCode(groups, "Cardio", "zzzz")
    assertTrue(TestApp.waitUntil { texts(groups.window.decorView).contains(groups.getString(R.string.groups_invite_accept_error)) })
    // Both invitations remain after the refusal.
    assertEquals(2, TestBackend.list(token, "group_invitations").size)

    // ab12 is AB12 in lower case and is expected to be accepted.
    acceptWithCode(groups, "Cardio", "ab12")
    assertTrue(TestApp.waitUntil(20) { TestBackend.list(token, "groups").any { it["name"].asString == "Cardio" && !it["removed"].asBoolean } })
    // Once accepted, the row is expected to show the group_name view in place of the invitation
    // controls.
    assertTrue(TestApp.waitUntil { row(groups, "Cardio").findViewById<View>(R.id.group_name) != null })

    row(groups, "Renal").findViewById<View>(R.id.group_invite_reject).performClick()
    assertTrue(TestApp.waitUntil { !texts(groups.groups_list).contains("Renal") })
    // Rejecting removes the invitation on the server and joins no group.
    assertTrue(TestBackend.list(token, "group_invitations").isEmpty())
    assertFalse(TestBackend.list(token, "groups").any { it["name"].asString == "Renal" })
  }

  @Test
  fun groupCreatedAndDeletedOnTheSameScreenReachTheServer() {
    val email = TestBackend.registerUser()
    val groups = openGroups(TestApp.signIn(email))
    val token = TestBackend.signIn(email)
    val sync = (groups.application as AndroidApplication).applicationComponent.sync()

    // A blank name is refused with a message and nothing is created
    newGroup(groups, "   ")
    assertTrue(TestApp.waitUntil { texts(groups.window.decorView).contains(groups.getString(R.string.group_invalid)) })

    newGroup(groups, "Oncology")
    assertTrue(TestApp.waitUntil { texts(groups.groups_list).contains("Oncology") })
    assertTrue(TestApp.waitUntil(60) { TestBackend.list(token, "groups").any { it["name"].asString == "Oncology" } && !sync.isSyncing() })
    // Exactly one group: the blank name created nothing.
    assertEquals(1, TestBackend.list(token, "groups").size)

    // Deleted from the row the screen showed before the group was synced
    row(groups, "Oncology").performLongClick()
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    assertTrue(TestApp.waitUntil { !texts(groups.groups_list).contains("Oncology") })
    // single() also checks that no second group exists; the one group must now be marked removed.
    assertTrue(TestApp.waitUntil(60) { TestBackend.list(token, "groups").single()["removed"].asBoolean && !sync.isSyncing() })
  }

  private fun openGroups(main: MainActivity): GroupsActivity {
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    TestApp.waitUntil(30) { !sync.isSyncing() }
    main.groups.performClick()
    return TestApp.next(main)
  }

  private fun newGroup(groups: GroupsActivity, name: String) {
    groups.groups_new.performClick()
    // The dialog just opened by groups_new is the latest one.
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    dialog.findViewById<EditText>(R.id.groups_new).setText(name)
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
  }

  private fun acceptWithCode(groups: GroupsActivity, group: String, code: String) {
    row(groups, group).findViewById<View>(R.id.group_invite_accept).performClick()
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    dialog.findViewById<EditText>(R.id.group_invite_code).setText(code)
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
  }

  private fun row(groups: GroupsActivity, text: String): View {
    TestApp.waitUntil { texts(groups.groups_list).contains(text) }
    val list = groups.groups_list
    return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
  }

  private fun invite(token: String, group: Long, email: String, code: String) {
    // Sends the invitation in the group_invitation body the server reads, with a fixed message.
    TestBackend.call(token, "POST", "groups/$group/invite", """{"group_invitation":{"email":"$email","code":"$code","message":"Join us"}}""")
  }
}
