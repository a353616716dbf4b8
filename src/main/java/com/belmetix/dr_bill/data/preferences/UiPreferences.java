/*
 * Saves the patient list sort order chosen in the UI, in a store keyed "UI", by writing the
 * Patient.Sort enum's ordinal as an int and reading it back as an index into values().
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.models.Patient;

import javax.inject.Inject;

@PerApplication
public class UiPreferences extends Preferences {
    private static final String PREFERENCES_KEY = "UI";
    private static final String PATIENTS_SORT_KEY = "patients_sort";

    @Inject
    public UiPreferences(Context context, AndroidApplication.Mode mode) {
        super(context, mode);
    }

    public Patient.Sort getPatientsSort() {
        // The default 0 selects the first Patient.Sort constant when nothing was saved. Because
        // the stored value is a position in the enum, reordering its constants changes what old
        // saved values mean. An index at or past values().length throws
        // ArrayIndexOutOfBoundsException.
        int sort = getPreferences().getInt(PATIENTS_SORT_KEY, 0);
        return Patient.Sort.values()[sort];
    }

    public void setPatientsSort(Patient.Sort sort) {
        getPreferences()
                .edit()
                .putInt(PATIENTS_SORT_KEY, sort.ordinal())
                .apply();
    }

    @Override
    protected String getPreferencesKey() {
        return PREFERENCES_KEY;
    }
}
