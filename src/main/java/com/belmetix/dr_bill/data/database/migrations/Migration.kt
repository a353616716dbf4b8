/*
 * Base class for one-time data migrations. Subclasses declare whether they run before or after
 * sync and return their work as a Completable. They may override setup to pull dependencies from
 * the application component.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.ApplicationComponent
import kotlin.reflect.KClass
import rx.Completable

abstract class Migration {

    abstract val type: Type
    abstract fun migrate(): Completable
    open fun setup(context: Context) {

    }

    val migrationClass: KClass<out Migration> get() = javaClass.kotlin

    protected fun getComponent(context: Context): ApplicationComponent {
        // This throws ClassCastException if the application context is not an AndroidApplication.
        return (context.applicationContext as AndroidApplication).applicationComponent
    }

    enum class Type {
        BEFORE_SYNC,
        AFTER_SYNC
    }
}
