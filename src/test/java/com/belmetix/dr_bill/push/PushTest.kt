/*
 * Drives the app's MessagingService under Robolectric the way Firebase would. One test feeds it
 * data messages and checks the notifications and the activity their intents start. The other hands
 * it a new token and checks that the backend server records the token. For the token test,
 * firebaseHoldsToken prepares the state FirebaseApp needs before onNewToken runs, and devices
 * reads the server's stored devices by reflection. The token test starts its own BackendServer and
 * points the app at it before signing in, and it always stops the server in finally.
 */
package com.belmetix.dr_bill.push

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push: Firebase's messaging service hands the app a patient issue and a new token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

  /**
   * This is a getter, so it is resolved on each access and refers to the application of the
   * running test.
   */
  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication

  @Test
  fun patientIssueMessageShowsNotificationOpeningMainScreen() {
    // create runs the service's onCreate before any message is delivered.
    val service = Robolectric.buildService(MessagingService::class.java).create().get()
    service.onMessageReceived(RemoteMessage(Bundle().apply {
      // The payload is a JSON string under the data key. Its message becomes the notification
      // text, and the patient's names are expected in the title as last, first.
      putString("data", """{"message":"PHN does not match the name","patient":{"first_name":"Ann","last_name":"Lee"}}""")
    }))

    // single fails unless exactly one notification has been posted so far.
    val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    assertEquals("PHN does not match the name", shadowOf(notification).contentText.toString())
    assertTrue(shadowOf(notification).contentTitle.toString().contains("Lee, Ann"))
    assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

    // A second issue's notification still opens the app after the first one was tapped
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
    service.onMessageReceived(RemoteMessage(Bundle().apply {
      putString("data", """{"message":"Missing date of birth","patient":{"first_name":"Bo","last_name":"Ng"}}""")
    }))
    // Both notifications are posted by now, so the second one is picked out by not being the
    // first.
    val second = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single { it != notification }
    // Both content intents are sent in turn. The checks below expect two MainActivity starts, one
    // for each send.
    notification.contentIntent.send()
    second.contentIntent.send()
    // nextStartedActivity takes each started intent off the queue, so the two reads check the two
    // sends separately.
    repeat(2) { assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className) }
  }

  @Test
  fun newTokenIsRegisteredWithTheBackend() {
    // Port 0 leaves the choice of a free port to the system. server.baseUrl() is then used both
    // for registration and for the app's environment.
    val server = BackendServer.start(0)
    try {
      val email = TestBackend.registerUser(base = server.baseUrl())
      // The app is pointed at the test server before sign-in, so the sign-in and the token upload
      // both go to it.
      app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = server.baseUrl() })
      TestApp.signIn(email)
      // Firebase is set up before the service is built, so it is initialised when onNewToken is
      // handled.
      firebaseHoldsToken("push-token-1")

      Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("push-token-1")

      // Polls until any device stored for any user on the server carries the new token.
      assertTrue(TestApp.waitUntil(40) { devices(server).any { it.get("token").asString == "push-token-1" } })
    } finally {
      server.stop()
    }
  }

  /**
   * Firebase as the merged manifest and Play services would set it up on a phone: the libraries' component
   * registrars declared on ComponentDiscoveryService, and the token FCM last issued in its own store.
   */
  private fun firebaseHoldsToken(token: String) {
    // The service entry has three meta-data keys of the form
    // com.google.firebase.components:<registrar class>, for messaging, installations and data
    // transport, and each has the same ComponentRegistrar value.
    val discovery = ServiceInfo().apply {
      packageName = app.packageName
      name = "com.google.firebase.components.ComponentDiscoveryService"
      metaData = Bundle().apply {
        listOf("com.google.firebase.messaging.FirebaseMessagingRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
          "com.google.firebase.datatransport.TransportRegistrar")
          .forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
      }
    }
    // Registering the entry with the shadow package manager lets Firebase's component discovery
    // find it when the app is initialised.
    shadowOf(app.packageManager).addOrUpdateService(discovery)
    val senderId = "1234567890"
    // createNewFile returns false instead of failing when the file already exists, so a repeated
    // call is harmless.
    java.io.File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
    // The current version code is stored next to the token in the preference entry below.
    val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
    // The entry is keyed by the sender id and holds the token as JSON, together with the app
    // version and the current time in milliseconds.
    app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
      .putString("|T|$senderId|*", JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
      .commit()
    // The application id embeds the same sender id that is used in the preference key and in
    // setGcmSenderId. The API key is "A" followed by 38 "b"s, 39 characters in all.
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:$senderId:android:0123456789abcdef")
      .setApiKey("A" + "b".repeat(38)).setProjectId("dr-bill-test").setGcmSenderId(senderId).build())
  }

  /**
   * The casts of the reflected field values below are unchecked, hence the suppression.
   */
  @Suppress("UNCHECKED_CAST")
  private fun devices(server: BackendServer): List<com.google.gson.JsonObject> {
    // field reads a field by name with access forced on, so private fields work too.
    // getDeclaredField looks only at the object's own class, not at its superclasses.
    fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
    // Walks from the server's store to its users list, then to each user's devices list, and
    // flattens all devices into one list.
    val users = field(field(server, "store"), "users") as List<Any>
    return users.flatMap { field(it, "devices") as List<com.google.gson.JsonObject> }
  }
}
