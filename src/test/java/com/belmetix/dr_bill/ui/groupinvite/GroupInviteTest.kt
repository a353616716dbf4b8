/*
 * A Robolectric test of inviting doctors to a group. openInvite goes from the main screen to
 * groups, then to the group's patients, then to the invite menu. The test checks that field errors
 * show in order, fills addresses from a fake contacts provider, submits, and confirms on the
 * server that the typed user received the invitation. Contacts is registered under the
 * ContactsContract authority, so the picker result's URI is answered by its cursor.
 */
package com.belmetix.dr_bill.ui.groupinvite

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.TestApp.texts
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity
import kotlinx.android.synthetic.main.activity_group_invite.*
import kotlinx.android.synthetic.main.activity_groups.*
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class GroupInviteTest {

  /** The phone's contacts: the picked contact's two e-mail rows. */
  class Contacts : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query gets the same two-row cursor, whatever the URI, projection or selection.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
      MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Email.DATA)).apply { addRow(arrayOf(PICKED)); addRow(arrayOf(PICKED_OTHER)) }
    /**
     * Only query is used; type lookups and writes return null or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
  }

  @Test
  fun typedAndPickedEmailsAreInvitedWithCodeAndMessage() {
    val email = TestBackend.registerUser()
    val typed = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    TestBackend.createGroup(token, "Team")
    val invite = openInvite(email)

    // the checks stop at the first failing field
    invite.onOptionsItemSelected(RoboMenuItem(R.id.group_invite_submit))
    assertTrue(TestApp.waitUntil { texts(invite.window.decorView).contains(invite.getString(R.string.group_invite_email_missing)) })
    invite.group_invite_emails.setText(typed)
    // AB123 has five characters and is expected to draw the invalid-code message, while AB12 below
    // is accepted.
    invite.group_invite_code.setText("AB123")
    invite.onOptionsItemSelected(RoboMenuItem(R.id.group_invite_submit))
    assertTrue(TestApp.waitUntil { texts(invite.window.decorView).contains(invite.getString(R.string.group_invite_code_invalid)) })

    // The provider is registered only now, just before the pick result is delivered.
    Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    // The end icon of the e-mail input layout starts the contact picker.
    invite.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    val pick = shadowOf(invite).nextStartedActivityForResult
    assertEquals(Intent.ACTION_PICK, pick.intent.action)
    shadowOf(invite).receiveResult(pick.intent, Activity.RESULT_OK,
      Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_URI, "7")))
    // Picked addresses are added after the typed one, joined by ", " in cursor order.
    assertEquals("$typed, $PICKED, $PICKED_OTHER", invite.group_invite_emails.text.toString())

    invite.group_invite_code.setText("AB12")
    invite.group_invite_message.setText("Join our team")
    invite.onOptionsItemSelected(RoboMenuItem(R.id.group_invite_submit))
    // A successful submit finishes the invite screen.
    assertTrue(TestApp.waitUntil(20) { invite.isFinishing })
    // single() fails unless the invited user has exactly one invitation.
    val received = TestBackend.list(TestBackend.signIn(typed), "group_invitations").single()
    assertEquals(listOf("Team", "Join our team"), listOf(received["group_name"].asString, received["message"].asString))
  }

  private fun openInvite(email: String): GroupInviteActivity {
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    // Waiting out the first sync gives the groups screen the Team group to list.
    TestApp.waitUntil(30) { !sync.isSyncing() }
    main.groups.performClick()
    val groups: GroupsActivity = TestApp.next(main)
    assertTrue(TestApp.waitUntil { texts(groups.groups_list).contains("Team") })
    val list = groups.groups_list
    (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Team") }.performClick()
    val patients: GroupPatientsActivity = TestApp.next(groups)
    shadowOf(patients).clickMenuItem(R.id.group_patients_invite)
    return TestApp.next(patients)
  }

  companion object {
    private const val PICKED = "dr.picked@clinic.ca"
    private const val PICKED_OTHER = "dr.picked@home.ca"
  }
}
