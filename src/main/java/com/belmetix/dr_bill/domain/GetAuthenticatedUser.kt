/*
 * Reads the signed-in user's id and email from UserSettingsPreferences on each access.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject
import rx.Observable

@Open
class GetAuthenticatedUser @Inject constructor(
  private val schedulers: Schedulers,
  private val userSettingsPreferences: UserSettingsPreferences
) {

  val userId: String get() = userSettingsPreferences.userId

  val email: String get() = userSettingsPreferences.email

  /**
   * fromCallable defers reading the email until subscription, so the value is read then, not when
   * this method is called.
   */
  fun getEmailObservable(): Observable<String>
    = Observable.fromCallable { email }.compose(schedulers.apply())
}
