/*
 * Deletes patients and their related data once they have gone unused for a fixed period, but only
 * while the CleanOldUserData feature is enabled. clean reads the flag once, queries patients
 * unused since now minus the threshold, and deletes that single result. Errors are logged and
 * swallowed, so the returned Completable always completes.
 */
package com.belmetix.dr_bill.domain.security

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.PatientRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Completable

@Open
class CleanOldUserData
@Inject constructor(
    private val schedulers: Schedulers,
    private val featureManager: FeatureManager,
    private val patientRepository: PatientRepository,
    private val errorHandler: ErrorHandler
) {

    companion object {
        /**
         * 540 days, which is 46,656,000,000 ms.
         */
        private val UNUSED_THRESHOLD = TimeUnit.DAYS.toMillis(365 + 175)
    }

    open fun clean(): Completable {
        // A disabled flag is dropped by the filter, so the Completable completes without deleting
        // anything.
        return featureManager.getBoolean(Feature.CleanOldUserData)
            .take(1)
            .filter { it is FeatureResult.BooleanResult.Enabled }
            .flatMap {
                // take(1) deletes one snapshot of the query, so later emissions do not start
                // further deletions.
                patientRepository.listUnusedSince(Date(System.currentTimeMillis() - UNUSED_THRESHOLD))
                    .take(1)
            }
            .flatMapCompletable { patientRepository.deletePatientsAndRelations(it) }
            .toCompletable()
            .doOnError { errorHandler.logInternal(it) }
            .onErrorComplete()
            .compose(schedulers.applyForCompletable())
    }
}
