package com.belmetix.dr_bill.background

import android.app.Service
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.ApplicationComponent

/**
 * A Service that reaches the application's object graph, for services that inject themselves.
 */
abstract class BaseService : Service() {
    protected val applicationComponent: ApplicationComponent
        get() = (application as AndroidApplication).applicationComponent
}
