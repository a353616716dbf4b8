/*
 * Links patients to a group in the local Sugar ORM store, marks each newly linked patient for
 * upload, and then asks Sync to push local changes. Both add overloads build on addSingle.
 * addSingle skips a patient who is already linked; otherwise it saves a PatientGroup row, sends an
 * analytics action and sets NEED_UPLOAD. Each result is composed with the shared Schedulers
 * transformer.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.models.GroupName;
import com.belmetix.dr_bill.data.models.Patient;
import com.belmetix.dr_bill.data.models.PatientGroup;
import com.belmetix.dr_bill.data.models.SyncableModel;
import com.belmetix.dr_bill.domain.sync.Sync;
import com.orm.SugarRecord;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;

@PerApplication
public class AddPatientsToGroup {

    private final Schedulers schedulers;
    private final Sync sync;
    private final Analytics analytics;

    @Inject
    public AddPatientsToGroup(Schedulers schedulers, Sync sync, Analytics analytics) {
        this.schedulers = schedulers;
        this.sync = sync;
        this.analytics = analytics;
    }

    /**
     * The sync request fires only if the insert completes without error. Because addSingle uses
     * fromAction, nothing touches the database until the Completable is subscribed.
     */
    public Completable add(Long groupId, Patient patient) {
        return addSingle(groupId, patient)
            .doOnCompleted(sync::requestLocalChangesSync)
            .compose(schedulers.applyForCompletable());
    }

    /**
     * Chaining with andThen writes patients one after another in list order. An empty list gives a
     * plain completion that still requests a sync. An error on one patient stops the remaining
     * ones and skips the sync.
     */
    public Completable add(Long groupId, List<Patient> patients) {
        Completable completable = Completable.complete();
        for (Patient patient : patients) {
            completable = completable.andThen(addSingle(groupId, patient));
        }
        return completable
            .doOnCompleted(sync::requestLocalChangesSync)
            .compose(schedulers.applyForCompletable());
    }

    private Completable addSingle(Long groupId, Patient patient) {
        return Completable.fromAction(() -> {
            // Checking first keeps each patient and group pair unique, so adding the same patient
            // twice is a no-op: no row, no analytics event and no status change.
            if (hasPatientGroup(groupId, patient)) return;

            createPatientGroup(groupId, patient);
            analytics.sendActionPerformed("Add to group", patient.guid);
            patient.updateSyncStatus(SyncableModel.NEED_UPLOAD);
        });
    }

    private boolean hasPatientGroup(Long groupId, Patient patient) {
        // Matches on the patient's local id and the group's local id, both converted to strings to
        // fill the two placeholders.
        List<PatientGroup> existingGroups =
            PatientGroup.find(PatientGroup.class,
                              "patient = ? AND groupName =?",
                              String.valueOf(patient.getId()),
                              String.valueOf(groupId));
        return !existingGroups.isEmpty();
    }

    private void createPatientGroup(Long groupId, Patient patient) {
        GroupName groupName = SugarRecord.findById(GroupName.class, groupId);

        PatientGroup patientGroup = new PatientGroup(patient, groupName);
        patientGroup.save();
    }
}
