package com.belmetix.dr_bill.common.di

import android.view.View
import dagger.Module
import dagger.Provides

/**
 * Provides the view to view-scoped injections.
 */
@Module
class ViewModule(private val view: View) {
    /**
     * One view instance per component, shared by all view-scoped dependencies.
     */
    @PerView
    @Provides
    fun view() = view
}
