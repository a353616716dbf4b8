/*
 * Shows a list of patients, each with its issues, and opens a patient's card when a row is tapped.
 * onCreate injects the dependencies, connects the adapter to the RecyclerView and registers itself
 * with the presenter as its view. The presenter is started in onStart and stopped in onDestroy.
 * Between those calls it reports back through showIssues, which replaces the adapter's data, or
 * through showError, which shows a string resource through the message displayer.
 */
package com.belmetix.dr_bill.ui.issues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.data.models.Patient;
import com.belmetix.dr_bill.ui.BaseActivity;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity;

import javax.inject.Inject;

public class PatientIssuesActivity extends BaseActivity implements PatientIssuesPresenter.View, PatientIssuesAdapter.Listener {
    @BindView(R.id.patient_issues_list) RecyclerView list;

    @Inject PatientIssuesPresenter presenter;
    @Inject PatientIssuesAdapter adapter;
    @Inject MessageDisplayer messageDisplayer;

    @Override public int getLayoutRes() {
        return R.layout.activity_patient_issues;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter, adapter and message displayer fields stay null until this runs, so it
        // must come before any line below that uses them.
        getActivityComponent().inject(this);

        enableToolbarBack();

        // The adapter checks for a null listener at click time, so rows stay inert if this line is
        // dropped.
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));

        // The presenter gets this activity as its View here and later calls showIssues or
        // showError on it.
        presenter.setup(this);
    }

    @Override protected void onStart() {
        super.onStart();
        // onStart runs every time the activity comes back to the foreground, not only the first
        // time, so start can run several times after one setup.
        presenter.start();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override public void onPatientClicked(Patient patient) {
        openPatient(patient);
    }

    /**
     * The whole collection is swapped in at once, and the adapter redraws every row.
     */
    @Override public void showIssues(PatientIssuesCollection collection) {
        adapter.setCollection(collection);
    }

    @Override public void showError(@StringRes int message) {
        messageDisplayer.show(message);
    }

    private void openPatient(Patient patient) {
        // Only the patient's id is passed on, so the card screen works from the id alone.
        startActivity(PatientCardActivity.Factory.INSTANCE.getIntent(this, patient.getId()));
    }

    /**
     * The intent has no extras, so the screen always opens with the same empty starting state.
     */
    public static class Factory {
        public static Intent getIntent(Context context) {
            return new Intent(context, PatientIssuesActivity.class);
        }
    }
}
