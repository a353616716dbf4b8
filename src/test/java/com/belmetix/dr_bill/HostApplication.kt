package com.belmetix.dr_bill

import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The real AndroidApplication as a phone installs it: the permissions its manifest asks for are granted
 * before it starts (Robolectric grants none by itself), and frames come with the clock, as vsync does, rather
 * than at once (the app's frame monitor asks for every next frame). It talks to the backend stand-in (TestBackend)
 * and keeps keys in the device key store's stand-in.
 * robolectric.properties names it.
 */
open class HostApplication : AndroidApplication() {
  override fun onCreate() {
    TestBackend.baseUrl
    // Each test is a fresh install, but Robolectric keeps Segment's per-process client between tests.
    com.segment.analytics.Analytics::class.java.run {
      getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
      (getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }
    if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(AndroidKeyStoreStandIn())
    val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    shadowOf(this).grantPermissions(*requested.orEmpty())
    ShadowChoreographer.setPaused(true)
    super.onCreate()
  }
}

/** As HostApplication, in the app's TEST mode: the API answered from the fixtures, every feature flag on. */
class TestModeApplication : HostApplication() {
  override val mode = Mode.TEST
}
