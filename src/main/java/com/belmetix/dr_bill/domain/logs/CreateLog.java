/*
 * Sends one log message to the server, tagged with the email stored in user settings. The request
 * comes back as an Observable that has been run through the shared scheduler transformer.
 */
package com.belmetix.dr_bill.domain.logs;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.api.requests.LogRequest;
import com.belmetix.dr_bill.data.models.Log;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class CreateLog {

  private final Schedulers schedulers;
  private final ApiService apiService;
  private final UserSettingsPreferences userSettingsPreferences;

  @Inject CreateLog(Schedulers schedulers, ApiService apiService, UserSettingsPreferences userSettingsPreferences) {
    this.schedulers = schedulers;
    this.apiService = apiService;
    this.userSettingsPreferences = userSettingsPreferences;
  }

  /**
   * The email is read when create is called, not when the result is subscribed to. An email change
   * made after this call therefore does not affect an Observable already built.
   */
  public Observable<Void> create(final String message) {
    String email = userSettingsPreferences.getEmail();
    LogRequest request = new LogRequest(new Log(email, message));
    return apiService.createLog(request)
        .compose(schedulers.apply());
  }
}
