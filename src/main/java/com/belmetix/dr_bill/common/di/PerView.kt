package com.belmetix.dr_bill.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope for objects that live as long as the injected view.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerView
