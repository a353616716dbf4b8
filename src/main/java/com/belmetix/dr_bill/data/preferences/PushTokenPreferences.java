/*
 * Keeps one push token string under "push_token" in a store keyed "PushToken". The getter returns
 * null until a token is saved, and passing null to the setter stores null, which later reads also
 * return as null.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.di.PerApplication;

import javax.inject.Inject;

@PerApplication
public class PushTokenPreferences extends Preferences {
    private static final String PREFERENCES_KEY = "PushToken";

    @Inject
    public PushTokenPreferences(Context context, AndroidApplication.Mode mode) {
        super(context, mode);
    }

    public String getPushToken() {
        return getPreferences().getString("push_token", null);
    }

    public void setPushToken(String pushToken) {
        // apply() makes the new token visible to readers at once and writes it to disk in the
        // background.
        getPreferences()
                .edit()
                .putString("push_token", pushToken)
                .apply();
    }

    @Override
    protected String getPreferencesKey() {
        return PREFERENCES_KEY;
    }
}
