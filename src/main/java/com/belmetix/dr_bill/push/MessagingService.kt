/*
 * Turns Firebase push messages into system notifications and keeps the push token current. Each
 * incoming message's "data" entry is parsed by Gson into a PatientIssue, passed to the injected
 * builder, and posted under a time-based id. Its dependencies are looked up from the application's
 * component on every access.
 */
package com.belmetix.dr_bill.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.ApplicationComponent
import com.belmetix.dr_bill.data.models.PatientIssue
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {
  /**
   * A getter, so it is resolved on each use; the cast requires the application to be an
   * AndroidApplication.
   */
  private val applicationComponent: ApplicationComponent get() = (application as AndroidApplication).applicationComponent
  private val gson: Gson get() = applicationComponent.gson()
  private val notificationBuilder get() = applicationComponent.notificationBuilder()

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val jsonData = remoteMessage.data["data"]
    // A message with no "data" entry gives a null string, for which Gson returns null, so the let
    // block below is skipped.
    val issue = gson.fromJson(jsonData, PatientIssue::class.java)
    issue?.let {
      val notification = notificationBuilder.build(it)
      sendNotification(notification)
    }
  }

  private fun sendNotification(notification: Notification) {
    // Current millis truncated to Int, so notifications posted at different times get different
    // ids and do not replace each other.
    val id = System.currentTimeMillis().toInt()
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(id, notification)
  }

  override fun onNewToken(token: String) {
    // The success handler is empty; only a failed update is reported, through the log.
    applicationComponent.updatePushToken().update().subscribe({}, { Timber.e(it, "Error updating push token") })
  }
}
