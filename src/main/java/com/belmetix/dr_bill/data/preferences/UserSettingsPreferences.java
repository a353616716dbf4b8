package com.belmetix.dr_bill.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.models.Province;
import com.belmetix.dr_bill.data.models.UserSettings;

import javax.inject.Inject;

/**
 * The signed-in user: email, the settings last fetched from the API and the province the app
 * works in. Cleared on logout.
 */
@PerApplication
public class UserSettingsPreferences extends Preferences {
    private static final String PREFERENCES_KEY = "UserSettings";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_ACTIVE_PROVINCE = "active_province";
    private static final String KEY_ACTIVE_PROVINCE_NEEDS_UPLOAD = "active_province_needs_upload";
    private static final String KEY_NEEDS_ONBOARDING = "needs_onboarding";

    private final Gson gson;

    @Inject
    public UserSettingsPreferences(Context context, AndroidApplication.Mode mode, Gson gson) {
        super(context, mode);
        this.gson = gson;
    }

    /**
     * Null until settings have been fetched, or when the stored copy can't be read.
     */
    public UserSettings getSettings() {
        final String json = getPreferences().getString(KEY_SETTINGS, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, UserSettings.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The settings' province becomes the active province, unless a province picked on this device
     * is still waiting to be uploaded.
     */
    public void setSettings(UserSettings settings) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        if (settings == null) {
            editor.remove(KEY_SETTINGS);
        } else {
            editor.putString(KEY_SETTINGS, gson.toJson(settings));
            if (!getActiveProvinceNeedsUpload()) {
                editor.putString(KEY_ACTIVE_PROVINCE, settings.getActiveProvince());
            }
        }
        editor.apply();
    }

    /**
     * The id of the user the settings belong to, or null before they are fetched.
     */
    public String getUserId() {
        final UserSettings settings = getSettings();
        return settings == null ? null : settings.getUserId();
    }

    /**
     * Null when there is no user id or it is not a number.
     */
    public Integer getUserIdAsInteger() {
        final String userId = getUserId();
        if (userId == null) {
            return null;
        }
        try {
            return Integer.valueOf(userId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The email used to sign in; before that, the one in the settings, if any.
     */
    public String getEmail() {
        final String email = getPreferences().getString(KEY_EMAIL, null);
        if (email != null) {
            return email;
        }
        final UserSettings settings = getSettings();
        return settings == null ? null : settings.getEmail();
    }

    public void setEmail(String email) {
        getPreferences().edit().putString(KEY_EMAIL, email).apply();
    }

    /**
     * The stored province, else the settings' default province, else BC.
     */
    public String getActiveProvince() {
        final String province = getPreferences().getString(KEY_ACTIVE_PROVINCE, null);
        if (province != null) {
            return province;
        }
        final UserSettings settings = getSettings();
        return settings == null ? Province.DEFAULT : settings.getActiveProvince();
    }

    public void setActiveProvince(String province) {
        getPreferences().edit().putString(KEY_ACTIVE_PROVINCE, province).apply();
    }

    public boolean getActiveProvinceNeedsUpload() {
        return getPreferences().getBoolean(KEY_ACTIVE_PROVINCE_NEEDS_UPLOAD, false);
    }

    public void setActiveProvinceNeedsUpload(boolean needsUpload) {
        getPreferences().edit().putBoolean(KEY_ACTIVE_PROVINCE_NEEDS_UPLOAD, needsUpload).apply();
    }

    public boolean getNeedsOnboarding() {
        return getPreferences().getBoolean(KEY_NEEDS_ONBOARDING, false);
    }

    public void setNeedsOnboarding(boolean needsOnboarding) {
        getPreferences().edit().putBoolean(KEY_NEEDS_ONBOARDING, needsOnboarding).apply();
    }

    @Override
    protected String getPreferencesKey() {
        return PREFERENCES_KEY;
    }
}
