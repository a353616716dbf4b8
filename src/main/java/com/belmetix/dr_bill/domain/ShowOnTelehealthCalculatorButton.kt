/*
 * Reads the active profile once. Only when the province code is "ON" does it read the
 * OntarioTelhealthCalculator flag once and map it to whether the result is Enabled. Every other
 * province yields false without asking the feature manager.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import javax.inject.Inject
import rx.Observable

class ShowOnTelehealthCalculatorButton @Inject constructor(
    private val featureManager: FeatureManager,
    private val getProfile: GetProfile,
    private val schedulers: Schedulers,
    private val errorHandler: ErrorHandler
) {

    /**
     * True once, when the active profile is Ontario and the calculator flag is on. Errors are
     * logged and read as false.
     */
    fun show(): Observable<Boolean> {
        return getProfile.getActive()
            .take(1)
            .flatMap { profile ->
                if (profile.province == "ON") {
                    featureManager.getBoolean(Feature.OntarioTelhealthCalculator)
                        .take(1)
                        .map { it is FeatureResult.BooleanResult.Enabled }
                } else {
                    // Other provinces get a single false, matching the single value the Ontario
                    // branch emits.
                    Observable.just(false)
                }
            }
            .doOnError { errorHandler.logInternal(it) }
            .onErrorReturn { false }
            .compose(schedulers.apply())
    }
}
