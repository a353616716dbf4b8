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
class HostApplication : AndroidApplication() {
  override fun onCreate() {
    TestBackend.baseUrl
    if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(AndroidKeyStoreStandIn())
    val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
    shadowOf(this).grantPermissions(*requested.orEmpty())
    ShadowChoreographer.setPaused(true)
    super.onCreate()
  }
}
