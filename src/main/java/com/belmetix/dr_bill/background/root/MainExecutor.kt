/*
 * Qualifier that marks the main-thread Executor provided by RootModule.
 */
package com.belmetix.dr_bill.background.root

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class MainExecutor
