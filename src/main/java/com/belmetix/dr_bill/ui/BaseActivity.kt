/*
 * Sets up the common parts of the app's activities. onCreate inflates the subclass layout, binds
 * ButterKnife views, then installs a view with id toolbar as the support action bar if the layout
 * has one. It builds a per-activity DI component lazily from the application component. It also
 * re-emits every onActivityResult call on a subject so other code can observe results as a stream.
 */
package com.belmetix.dr_bill.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.di.ActivityComponent
import com.belmetix.dr_bill.common.di.ActivityModule
import com.belmetix.dr_bill.common.di.ApplicationComponent
import com.belmetix.dr_bill.ui.common.ActivityResult
import rx.Observable
import rx.subjects.PublishSubject

abstract class BaseActivity : AppCompatActivity() {

  abstract fun getLayoutRes(): Int
  protected var toolbar: Toolbar? = null

  private val activityModule: ActivityModule by lazy { ActivityModule(this) }
  /**
   * Lazy, so the module and component are created on first read and the same instance is reused
   * for the activity's lifetime.
   */
  val activityComponent: ActivityComponent by lazy { applicationComponent.plus(activityModule) }
  private val applicationComponent: ApplicationComponent get() = (application as AndroidApplication).applicationComponent
  /**
   * A PublishSubject keeps no history: subscribers see only results delivered after they
   * subscribe.
   */
  private val activityResults = PublishSubject.create<ActivityResult>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A layout id of 0 means the subclass sets its content itself; binding and toolbar lookup
    // still run.
    if (getLayoutRes() != 0) {
      setContentView(getLayoutRes())
    }

    // Must follow setContentView, since both binding and the toolbar lookup find views by id in
    // the inflated layout.
    ButterKnife.bind(this)
    setupToolbar()

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    activityResults.onNext(ActivityResult(requestCode, resultCode, data))
  }

  fun activityResults(): Observable<ActivityResult> = activityResults.asObservable()

  protected fun enableToolbarBack() {
    // Only works after onCreate has found a toolbar; with no toolbar in the layout this throws.
    val supportActionBar = supportActionBar ?: throw IllegalStateException("Toolbar not defined")

    supportActionBar.setDisplayHomeAsUpEnabled(true)
    supportActionBar.setDisplayShowHomeEnabled(true)
    toolbar?.setNavigationOnClickListener { onBackPressed() }
  }

  private fun setupToolbar() {
    val toolbar = findViewById<Toolbar?>(R.id.toolbar)
    toolbar?.let {
      setSupportActionBar(it)
    }
    this.toolbar = toolbar
  }

  companion object {
    init {
      // Runs once, when the class is first loaded, before any subclass instance is created.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }
}
