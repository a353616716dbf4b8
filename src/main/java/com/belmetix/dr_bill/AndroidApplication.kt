package com.belmetix.dr_bill

import android.app.Application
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
import javax.inject.Inject
import javax.inject.Provider

open class AndroidApplication : Application() {

  enum class Mode { NORMAL, TEST }

  open val mode: Mode = Mode.NORMAL

  lateinit var applicationComponent: ApplicationComponent
    private set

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
    buildComponent(null)
  }

  private fun buildComponent(environment: Environment?) {
    applicationComponent = DaggerApplicationComponent.builder()
      .applicationModule(ApplicationModule(this, environment))
      .build()
    applicationComponent.inject(this)
  }

  fun modifyAppEnvironment(environment: Environment) {
    buildComponent(environment)
  }

  fun reAuthenticate() {
  }

  fun forceDatabaseUpgrade() {
  }
}
