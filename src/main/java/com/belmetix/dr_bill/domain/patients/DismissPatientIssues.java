/*
 * Dismisses every issue recorded for one patient. It delegates to the patient issue repository and
 * returns that repository's Observable passed through the shared scheduler transformer.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.models.Patient;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class DismissPatientIssues {

    private final Schedulers schedulers;
    private final PatientIssueRepository patientIssueRepository;

    @Inject public DismissPatientIssues(Schedulers schedulers, PatientIssueRepository patientIssueRepository) {
        this.schedulers = schedulers;
        this.patientIssueRepository = patientIssueRepository;
    }

    /**
     * Nothing here checks the patient, so how a null or unknown patient is treated is decided by
     * the repository's dismissAll.
     */
    public Observable<Void> dismiss(Patient patient) {
        return patientIssueRepository.dismissAll(patient)
                .compose(schedulers.apply());
    }
}
