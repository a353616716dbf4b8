/*
 * Streams the lists of a patient's unresolved issues from the repository, with the transformer
 * from schedulers.apply() composed onto the stream before it reaches subscribers.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.PatientIssueRepository
import com.belmetix.dr_bill.data.models.PatientIssue
import javax.inject.Inject
import rx.Observable

@Open
open class GetPatientIssues @Inject constructor(
    private val schedulers: Schedulers,
    private val patientIssueRepository: PatientIssueRepository
) {

    open fun get(patientId: Long): Observable<List<PatientIssue>> {
        return patientIssueRepository.listUnresolved(patientId).compose(schedulers.apply())
    }
}
