/*
 * Fetches the list of unresolved patient issues from the repository and hands it back as an
 * Observable run through the shared scheduler transformer.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.models.PatientIssue;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class GetAllPatientIssues {

    private final Schedulers schedulers;
    private final PatientIssueRepository patientIssueRepository;

    @Inject
    public GetAllPatientIssues(Schedulers schedulers, PatientIssueRepository patientIssueRepository) {
        this.schedulers = schedulers;
        this.patientIssueRepository = patientIssueRepository;
    }

    /**
     * No filtering or sorting happens in this method, so which issues appear is up to
     * listUnresolved.
     */
    public Observable<List<PatientIssue>> get() {
        return patientIssueRepository.listUnresolved()
                .compose(schedulers.apply());
    }
}
