/*
 * Keeps two timestamps, the latest upload time and a creation date, as epoch milliseconds in a
 * store keyed "Logging", which the base Preferences class opens through getPreferencesKey(). Each
 * getter treats a missing value as a first read: it stamps the current time, saves it and returns
 * it, so later reads return that same first moment until a setter replaces it.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.di.PerApplication;

import java.util.Date;

import javax.inject.Inject;

@PerApplication
public class LoggingPreferences extends Preferences {
    private static final String PREFERENCES_KEY = "Logging";

    private static final String LATEST_UPLOAD = "latest_upload";
    private static final String CREATION_DATE = "creation_date";

    @Inject
    public LoggingPreferences(Context context, AndroidApplication.Mode mode) {
        super(context, mode);
    }

    public Date getLatestUpload() {
        // -1 marks "never saved". A stored value of exactly -1, one millisecond before the epoch,
        // would also be taken as missing and replaced with the current time.
        long date = getPreferences().getLong(LATEST_UPLOAD, -1L);
        if (date == -1) {
            final Date newDate = new Date();
            setLatestUpload(newDate);
            return newDate;
        } else {
            return new Date(date);
        }
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background. A null date
     * throws NullPointerException at getTime().
     */
    public void setLatestUpload(Date date) {
        getPreferences()
                .edit()
                .putLong(LATEST_UPLOAD, date.getTime())
                .apply();
    }

    public Date getCreationDate() {
        long date = getPreferences().getLong(CREATION_DATE, -1L);
        if (date == -1) {
            final Date newDate = new Date();
            setCreationDate(newDate);
            return newDate;
        } else {
            return new Date(date);
        }
    }

    public void setCreationDate(Date date) {
        getPreferences()
                .edit()
                .putLong(CREATION_DATE, date.getTime())
                .apply();
    }

    @Override
    protected String getPreferencesKey() {
        return PREFERENCES_KEY;
    }
}
