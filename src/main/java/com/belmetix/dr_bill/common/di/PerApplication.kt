package com.belmetix.dr_bill.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * A scoping annotation used to map [Component]s, [Subcomponent]s and [Module]s to object graphs
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
