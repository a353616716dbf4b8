package com.belmetix.dr_bill

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * Starts the app as Android would (the manifest's AndroidApplication, then its launcher activity) against the
 * backend stand-in on this machine, saves a screenshot of the first screen to target/first-screen.png and prints
 * the text it shows; with -Ddr_bill.generate_bootstrap_db=true it also waits for the bootstrap database the app then
 * generates and shares. Not part of the test suite: README names the commands that run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

  @Test
  fun start() {
    TestBackend.baseUrl
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch)
      .setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File("target/first-screen.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Started ${activity.javaClass.simpleName}; screenshot: ${file.absolutePath}")
    texts(root).forEach { println("  $it") }
    if (System.getProperty("dr_bill.generate_bootstrap_db").toBoolean()) {
      // The generator started with the app shares files/drbill_bootstrap.db through the chooser; a copy is kept in target/
      TestApp.waitUntil(120) { generateSequence { shadowOf(context).nextStartedActivity }.any { it.action == Intent.ACTION_CHOOSER } }
      val db = File(context.filesDir, DatabaseBootstrap.BOOTSTRAP_FILE_NAME).copyTo(File("target", DatabaseBootstrap.BOOTSTRAP_FILE_NAME), true)
      println("Bootstrap database shared; copy: ${db.absolutePath}")
    }
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull((view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())?.let { "[${view.javaClass.simpleName}] $it" })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
