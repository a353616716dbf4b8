/*
 * Dagger module that supplies the Play services objects and the main-thread executor used by root
 * detection. None of the providers is scoped, so each provider method runs again for every
 * injection that asks for its type.
 */
package com.belmetix.dr_bill.background.root

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

@Module
class RootModule {

    @Provides
    fun googleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    @Provides
    fun safetyNetClient(context: Context): SafetyNetClient = SafetyNet.getClient(context)

    @Provides
    @MainExecutor
    fun mainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)

}
