/*
 * Supplies the process-wide bindings: Android objects read from the AndroidApplication, and the
 * network stack. The network stack is built in sequence from OkHttpClient to Retrofit to
 * ApiService, each step taking the previous one as a parameter, so Dagger builds them in that
 * order on first use. Every method is @PerApplication, so each value is created once and then
 * reused.
 */
package com.belmetix.dr_bill.common.di

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.view.Choreographer

import androidx.biometric.BiometricManager

import com.datatheorem.android.trustkit.pinning.OkHttp3Helper
import com.google.gson.Gson
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.background.root.RootModule
import com.belmetix.dr_bill.common.NetworkSecurity
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.AuthInterceptor
import com.belmetix.dr_bill.data.api.GsonModule
import com.belmetix.dr_bill.data.api.UnauthorizedInterceptor
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.domain.AppEnvironment
import com.segment.analytics.Analytics

import dagger.Module
import dagger.Provides

import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** A module to wrap the Application state and expose it to the graph. */
@Module(includes = [GsonModule::class, RootModule::class])
class ApplicationModule(
  private val application: AndroidApplication,
  private val environment: Environment? = null
) {

  @PerApplication
  @Provides
  fun application(): Application = application

  /**
   * environment defaults to null when the module is built without one, and that null is passed
   * straight to AppEnvironment.
   */
  @PerApplication
  @Provides
  fun appEnvironment(): AppEnvironment = AppEnvironment(environment)

  @PerApplication
  @Provides
  fun androidApplication(): AndroidApplication = application

  @PerApplication
  @Provides
  fun applicationContext(): Context = application

  /**
   * The mode is read once, on first request, and then cached by scope. A later change to
   * application.mode is not seen by anything injected with this value.
   */
  @PerApplication
  @Provides
  fun applicationMode(): AndroidApplication.Mode = application.mode

  @PerApplication
  @Provides
  fun resources(): Resources = application.resources

  /**
   * Choreographer.getInstance returns the calling thread's instance and throws on a thread without
   * a Looper. The first thread to request this binding therefore fixes which Choreographer every
   * consumer gets.
   */
  @PerApplication
  @Provides
  fun choreographer(): Choreographer = Choreographer.getInstance()

  @PerApplication
  @Provides
  fun activityManager(): ActivityManager =
    application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

  @PerApplication
  @Provides
  fun assetManager(): AssetManager = application.assets

  @PerApplication
  @Provides
  fun biometricManager(): BiometricManager = BiometricManager.from(application)

  @PerApplication
  @Provides
  fun okHttpClient(
    appMode: AndroidApplication.Mode,
    authInterceptor: AuthInterceptor,
    unauthorizedInterceptor: UnauthorizedInterceptor,
    mockServerInterceptor: MockServerInterceptor,
    networkSecurity: NetworkSecurity,
    appEnvironment: AppEnvironment
  ): OkHttpClient {
    // Runs before the OkHttp3Helper calls below and, because the client is app-scoped, only once
    // per component.
    networkSecurity.init()

    // Fails with MalformedURLException on an invalid base URL
    URL(appEnvironment.baseUrl).host

    // Application interceptors run in the order they are added: logging sees the request first,
    // then the mock interceptor in TEST mode, then auth and unauthorized handling, then pinning.
    // An interceptor that answers without calling proceed skips every one after it.
    val okHttpBuilder = OkHttpClient.Builder()
      .addInterceptor(HttpLoggingInterceptor())
      .let { if (appMode == AndroidApplication.Mode.TEST) it.addInterceptor(mockServerInterceptor) else it }
      .addInterceptor(authInterceptor)
      .addInterceptor(unauthorizedInterceptor)
      .sslSocketFactory(OkHttp3Helper.getSSLSocketFactory(), OkHttp3Helper.getTrustManager())
      .addInterceptor(OkHttp3Helper.getPinningInterceptor())
      .followRedirects(false)
      .followSslRedirects(false)
      .connectTimeout(60, TimeUnit.SECONDS) // connect timeout
      .callTimeout(60, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)

    return okHttpBuilder.build()
  }

  /**
   * Observables from ApiService subscribe on schedulers.backgroundThread. At build time,
   * Retrofit's baseUrl check rejects a URL whose path does not end in '/' with
   * IllegalArgumentException.
   */
  @PerApplication
  @Provides
  fun retrofit(
    client: OkHttpClient,
    gson: Gson,
    schedulers: Schedulers,
    appEnvironment: AppEnvironment
  ): Retrofit {
    return Retrofit.Builder()
      .client(client)
      .addCallAdapterFactory(
        RxJavaCallAdapterFactory.createWithScheduler(schedulers.backgroundThread)
      )
      .addConverterFactory(GsonConverterFactory.create(gson))
      .baseUrl(appEnvironment.baseUrl)
      .build()
  }

  @PerApplication
  @Provides
  fun apiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

  @PerApplication
  @Provides
  fun segmentAnalytics(context: Context): Analytics {
    return try {
      Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY")
        // Enable lifecycle event tracking.
        .trackApplicationLifecycleEvents()
        // Record screen views automatically.
        .recordScreenViews()
        .build()
        .also { Analytics.setSingletonInstance(it) }
    } catch (e: IllegalStateException) {
      // Reached when building or registering the singleton throws IllegalStateException, as
      // happens when a singleton is already set. The existing instance for the context is returned
      // instead.
      Analytics.with(context)
    }
  }
}
