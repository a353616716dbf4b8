package com.belmetix.dr_bill

import android.accounts.Account
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmetix.dr_bill.background.SyncStubProvider
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a user would: the main looper and the clock move on while background work finishes. */
object TestApp {

  /** Runs the main looper (and the clock) until [done] holds, for at most [seconds]. */
  fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    repeat(seconds * 10) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      if (done()) return true
      Thread.sleep(100)
    }
    return false
  }

  /** Starts the screen [intent] names, as the system would after startActivity. */
  fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
  }

  /** The screen [from] started last, waiting for it. */
  fun <T : Activity> next(from: Activity): T {
    var intent: Intent? = null
    check(waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }) { "${from.javaClass.simpleName} started nothing" }
    return start(intent!!)
  }

  /**
   * Signs [email] in on the login screen and follows the app through the splash screen (skipped where an
   * earlier screen of the test already signed in) to the main screen.
   */
  fun signIn(email: String, password: String = TestBackend.PASSWORD): MainActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.username.setText(email)
    login.password.setText(password)
    login.loginButton.performClick()
    val next: Activity = next(login)
    return if (next is SplashActivity) next(next) else next as MainActivity
  }

  /** Signs [email] in as [signIn] does and waits, for at most [seconds], until the first sync is over and [stored] holds. */
  fun signInSynced(email: String, seconds: Int = 60, stored: () -> Boolean = { true }): MainActivity {
    val main = signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    check(waitUntil(seconds) { stored() && !sync.isSyncing() }) { "the first sync did not end" }
    return main
  }

  /** The texts of every TextView in [view]'s tree. */
  fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The texts of the TextViews in [view]'s tree that are not hidden (a view not VISIBLE is left out with all it holds). */
  fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The texts [activity] shows, as [shownTexts]. */
  fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

  /** The sync framework: finds the manifest's sync adapter service for [authority], binds it and starts a sync. */
  fun runSyncAdapter(authority: String) {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(SyncStubProvider::class.java, authority)
    val services = app.packageManager.queryIntentServices(Intent("android.content.SyncAdapter").setPackage(app.packageName), PackageManager.GET_META_DATA)
    val info = services.map { it.serviceInfo }.single { serviceAuthority(it.metaData.getInt("android.content.SyncAdapter")) == authority }
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, Intent("android.content.SyncAdapter")).create().get()
    val binder = service.onBind(Intent("android.content.SyncAdapter"))!!
    // The adapter only takes a start from the system's sync manager
    org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID)
    binder.javaClass.getMethod("startSync", Class.forName("android.content.ISyncContext"), String::class.java, Account::class.java, Bundle::class.java)
      .apply { isAccessible = true }.invoke(binder, null, authority, Account("DrBill", app.getString(R.string.account_type)), Bundle())
  }

  private fun serviceAuthority(xml: Int): String {
    val app = RuntimeEnvironment.getApplication()
    val parser = app.resources.getXml(xml)
    while (parser.name != "sync-adapter") parser.next()
    return app.getString(parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "contentAuthority", 0))
  }
}
