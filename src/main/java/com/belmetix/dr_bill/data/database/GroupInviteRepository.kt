/*
 * Stores and reads group invites through Sugar ORM's static SugarRecord calls. save writes at once
 * on the caller's thread, while listing, lookup by id and delete run only when the returned
 * Observable or Completable is subscribed.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.GroupInvite
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Completable
import rx.Observable

@PerApplication
class GroupInviteRepository @Inject constructor() {

    fun save(groupInvite: GroupInvite) {
        SugarRecord.save(groupInvite)
    }

    fun listPending(): Observable<List<GroupInvite>> {
        return Observable.fromCallable { SugarRecord.find(GroupInvite::class.java, "") }
    }

    fun delete(groupInvite: GroupInvite): Completable {
        return Completable.fromAction { SugarRecord.delete(groupInvite) }
    }

    fun getById(id: Long): Observable<GroupInvite> {
        return Observable.fromCallable { SugarRecord.findById(GroupInvite::class.java, id) }
    }
}
