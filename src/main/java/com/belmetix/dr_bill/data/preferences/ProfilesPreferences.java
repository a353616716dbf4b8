/*
 * Stores a whole list of Profile objects as one JSON string under the key "profiles", in a store
 * that is also keyed "profiles", and uses the injected Gson for both directions. get() wraps the
 * read in an Observable, so the read and parse run only when a subscriber arrives and again on
 * each subscription. set() serializes the full list and replaces the stored string.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.models.Profile;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class ProfilesPreferences extends Preferences {
    private static final String PREFERENCES_KEY = "profiles";
    private static final String KEY_PROFILES = "profiles";

    private final Gson gson;

    @Inject
    public ProfilesPreferences(Context context,
                               AndroidApplication.Mode mode,
                               Gson gson) {
        super(context, mode);
        this.gson = gson;
    }

    public Observable<List<Profile>> get() {
        return Observable.fromCallable(() -> {
            // A missing key falls back to "[]", so a fresh install parses to an empty list rather
            // than null.
            final String json = getPreferences().getString(KEY_PROFILES, "[]");
            // The anonymous TypeToken subclass keeps the generic List<Profile> type, so Gson
            // builds Profile elements and not plain maps.
            final Type profilesType = new TypeToken<List<Profile>>() {}.getType();
            return gson.fromJson(json, profilesType);
        });
    }

    public void set(List<Profile> profiles) {
        // Any earlier list is overwritten in full, and apply() saves in the background.
        final String json = gson.toJson(profiles);
        getPreferences()
                .edit()
                .putString(KEY_PROFILES, json)
                .apply();
    }

    @Override
    protected String getPreferencesKey() {
        return PREFERENCES_KEY;
    }
}
