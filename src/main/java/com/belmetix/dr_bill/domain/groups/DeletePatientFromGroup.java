/*
 * Removes a patient from a group. The local PatientGroup row is deleted first, and then the server
 * is told through ApiService. If the server call fails, the patient is marked NEED_UPLOAD and the
 * caller is not failed. The work is deferred until subscription and composed with the Schedulers
 * transformer.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.GroupName;
import com.belmetix.dr_bill.data.models.Patient;
import com.belmetix.dr_bill.data.models.PatientGroup;
import com.belmetix.dr_bill.data.models.SyncableModel;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;

@PerApplication
public class DeletePatientFromGroup {

    private final Schedulers schedulers;
    private final ApiService apiService;

    @Inject
    public DeletePatientFromGroup(Schedulers schedulers, ApiService apiService) {
        this.schedulers = schedulers;
        this.apiService = apiService;
    }

    public Completable delete(GroupName groupName, Patient patient) {
        // defer runs the lookup and the local delete at subscription time, once per subscriber,
        // rather than when delete is called.
        return Completable.defer(() -> {
            PatientGroup patientGroup = getPatientGroup(groupName, patient);
            // With no link there is nothing to delete locally or remotely, so the method completes
            // without an API call.
            if (patientGroup == null) return Completable.complete();

            patientGroup.delete();

            // Update API
            Integer groupRemoteId = groupName.remoteId();
            // A group without a remote id is sent as -1 instead of null, so the call always
            // receives a plain int.
            int remoteId = groupRemoteId != null ? groupRemoteId : -1;
            // doOnError flags the patient for upload, and onErrorComplete then swallows the error.
            // The local delete therefore stands and the caller sees success.
            return apiService.deletePatientFromGroup(remoteId, patient.guid)
                .doOnError(e -> patient.updateSyncStatus(SyncableModel.NEED_UPLOAD))
                .onErrorComplete();
        }).compose(schedulers.applyForCompletable());
    }

    private PatientGroup getPatientGroup(GroupName groupName, Patient patient) {
        List<PatientGroup> patientGroupList =
            PatientGroup.find(PatientGroup.class,
                "patient = ? AND groupName = ?",
                String.valueOf(patient.getId()),
                String.valueOf(groupName.getId()));
        if (patientGroupList.isEmpty()) return null;

        // Only the first match is used. If duplicate rows exist for the same pair, the others
        // remain.
        return patientGroupList.get(0);
    }

}
