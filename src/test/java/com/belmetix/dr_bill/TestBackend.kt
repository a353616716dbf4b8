package com.belmetix.dr_bill

import com.belmetix.backend.BackendServer

/**
 * The backend stand-in for the whole test run, started once on 127.0.0.1; drbill.baseUrl points the app at it.
 * The property, being JVM-wide, also marks that it runs (Robolectric loads this class anew per sandbox).
 */
object TestBackend {
  val baseUrl: String = System.getProperty("drbill.baseUrl")
    ?: BackendServer.start(0).baseUrl().also { System.setProperty("drbill.baseUrl", it) }
}
