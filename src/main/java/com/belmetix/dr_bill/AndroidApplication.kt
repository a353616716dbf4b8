/*
 * Boots the app process and owns its Dagger graph. onCreate initialises Sugar, builds the
 * component, injects the fields below, then starts logging, error reporting, analytics, support,
 * certificate pinning monitoring, app lock, performance monitoring and root detection, and fires
 * the push token update and old-data cleanup. modifyAppEnvironment swaps in a graph built for
 * another Environment, and reAuthenticate and forceDatabaseUpgrade act on the state set up here.
 */
package com.belmetix.dr_bill

import android.app.Application
import android.content.Intent
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.ErrorReporting
import com.belmetix.dr_bill.common.MonitorCertificatePinningResult
import com.belmetix.dr_bill.common.PerformanceMonitor
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.di.ApplicationComponent
import com.belmetix.dr_bill.common.di.ApplicationModule
import com.belmetix.dr_bill.common.di.DaggerApplicationComponent
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.logging.FileLoggingTree
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.UpdatePushToken
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.security.CleanOldUserData
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity
import com.orm.SugarContext
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

open class AndroidApplication : Application() {

  enum class Mode { NORMAL, TEST }

  /** TEST answers the API from local fixtures; a run chooses it with -Ddr_bill.mode=TEST. */
  open val mode: Mode = Mode.valueOf(System.getProperty("dr_bill.mode", Mode.NORMAL.name))

  /**
   * Set only by buildComponent; BaseService reads it through the application to inject services.
   * After modifyAppEnvironment it refers to the new graph.
   */
  lateinit var applicationComponent: ApplicationComponent
    private set

  /**
   * The Provider fields defer creating their object until get() is called, and get() asks the
   * component injected last.
   */
  @Inject lateinit var fileLoggingTreeProvider: Provider<FileLoggingTree>
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var errorHandler: ErrorHandler
  @Inject lateinit var errorReporting: ErrorReporting
  @Inject lateinit var support: Support
  @Inject lateinit var appLock: AppLock
  @Inject lateinit var performanceMonitor: PerformanceMonitor
  @Inject lateinit var bootstrapDbGeneratorProvider: Provider<BootstrapDatabaseGenerator>
  @Inject lateinit var updatePushToken: UpdatePushToken
  @Inject lateinit var cleanOldUserData: CleanOldUserData
  @Inject lateinit var authManagerProvider: Provider<AuthenticationManager>
  @Inject lateinit var monitorCertificatePinningResult: MonitorCertificatePinningResult
  @Inject lateinit var detectAndHandleRootedDevice: DetectAndHandleRootedDevice

  override fun onCreate() {
    super.onCreate()
    // Must run before forceDatabaseUpgrade, which reads Sugar's context.
    SugarContext.init(this)
    // Must come before any injected field is read, since reading a lateinit field before injection
    // throws UninitializedPropertyAccessException. A null environment leaves the choice to
    // ApplicationModule.
    buildComponent(null)

    // Planted first, so the setup calls below already log through the file tree.
    Timber.plant(fileLoggingTreeProvider.get())
    errorReporting.init(this)
    errorReporting.identify()
    analytics.setup()
    support.init()
    monitorCertificatePinningResult.start()
    appLock.start()
    performanceMonitor.start()
    // Sends the push token only when signed in and changed.
    updatePushToken.update().subscribe({}, { Timber.e(it, "Error updating push token") })
    cleanOldUserData.clean().subscribe()
    detectAndHandleRootedDevice.start()
    // The developer's start of the bootstrap database generator: a run chooses it with -Ddr_bill.generate_bootstrap_db=true.
    if (System.getProperty("dr_bill.generate_bootstrap_db").toBoolean()) {
      // An absent property reads as null, and null.toBoolean() is false, so normal runs skip the
      // generator.
      bootstrapDbGeneratorProvider.get().generateDatabase().subscribe({}, { Timber.e(it, "Error generating the bootstrap database") })
    }
  }

  private fun buildComponent(environment: Environment?) {
    applicationComponent = DaggerApplicationComponent.builder()
      .applicationModule(ApplicationModule(this, environment))
      .build()
    applicationComponent.inject(this)
  }

  /**
   * Objects other classes already took from the old graph keep running; the services started in
   * onCreate are not started again.
   */
  fun modifyAppEnvironment(environment: Environment) {
    buildComponent(environment)
  }

  /**
   * Any 401 lands here, from any thread. Only a signed-in user is sent to re-authentication, so a
   * refused sign-in stays on its own screen.
   */
  @Synchronized
  fun reAuthenticate() {
    // The lock covers both the check and the change of status. If two 401s arrive together, the
    // first moves the status to ReAuthentication and the second returns at the check, so only one
    // screen opens.
    val authManager = authManagerProvider.get()
    if (authManager.status !is AuthenticationManager.Status.Authenticated) return
    authManager.status = AuthenticationManager.Status.ReAuthentication
    // The application context is not an Activity, so starting an activity from it needs
    // FLAG_ACTIVITY_NEW_TASK.
    startActivity(ReAuthenticationActivity.Factory.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  /** Opening Sugar's database runs its upgrade, so the schema is current before a sync touches it. */
  fun forceDatabaseUpgrade() {
    // The expression's value is thrown away and is read only to open the database.
    SugarContext.getSugarContext().sugarDb.db
  }
}
