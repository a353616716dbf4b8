/*
 * Exposes the stored groups as an Observable of GroupName lists, read from GroupRepository with
 * the shared Schedulers transformer applied to the stream.
 */
package com.belmetix.dr_bill.domain.groups;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.models.GroupName;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class GetGroups {

    private final Schedulers schedulers;
    private final GroupRepository groupRepository;

    @Inject
    public GetGroups(Schedulers schedulers, GroupRepository groupRepository) {
        this.schedulers = schedulers;
        this.groupRepository = groupRepository;
    }

    public Observable<List<GroupName>> get() {
        // Emissions, errors and completion are whatever list produces. This method only adds the
        // scheduling transformer.
        return groupRepository.list()
                              .compose(schedulers.apply());
    }

}
