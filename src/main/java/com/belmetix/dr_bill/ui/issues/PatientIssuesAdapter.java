/*
 * Turns a PatientIssuesCollection into one list row per patient. Each row shows the patient's name
 * and that patient's issue messages, one per line. setCollection replaces the data and redraws all
 * rows. onBindViewHolder looks up the patient at the row's position and then that patient's issues
 * from the same collection. A row tap goes to the Listener the activity set, if any.
 */
package com.belmetix.dr_bill.ui.issues;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.data.models.Patient;
import com.belmetix.dr_bill.data.models.PatientIssue;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PatientIssuesAdapter extends RecyclerView.Adapter<PatientIssuesAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;

    /**
     * An empty collection is set at construction, so getItemCount works before any data arrives.
     */
    private PatientIssuesCollection collection;
    private Listener listener;

    @Inject
    public PatientIssuesAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        this.collection = new PatientIssuesCollection();
    }

    public void setCollection(PatientIssuesCollection collection) {
        this.collection = collection;
        // The whole list is redrawn with no diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override public int getItemCount() {
        // The row count follows the patient list only, since issues are grouped under each patient
        // rather than listed as rows.
        return collection.getPatients().size();
    }

    @Override public PatientIssuesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_patient_issues_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            PatientIssuesAdapter.ViewHolder holder,
            int position
    ) {
        // The position indexes the patient list, and that patient is then the key for looking up
        // its issues.
        Patient patient = collection.getPatients().get(position);
        holder.bind(patient, collection.getIssues(patient));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.patient_issues_group_name) TextView name;
        @BindView(R.id.patient_issues_group_content) TextView content;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(Patient patient, List<PatientIssue> issues) {
            // When is_label_snap is set, a fixed string resource replaces the patient's name.
            if (patient.is_label_snap) {
                name.setText(R.string.patient_label_snap);
            } else {
                name.setText(patient.getFullName());
            }

            // The messages are collected synchronously and joined with newlines: the messages "A"
            // and "B" give "A\nB", and an empty issue list gives an empty string.
            String data = TextUtils.join(
                    "\n",
                    Observable.from(issues)
                              .map(PatientIssue::getMessage)
                              .toList()
                              .toBlocking()
                              .first()
            );

            content.setText(data);

            // A new click listener is set on each bind because holders are reused for other
            // patients. The listener field is read at click time, so a listener set later still
            // works.
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onPatientClicked(patient);
            });
        }
    }

    /**
     * The interface is package-private, so only classes in this package can implement it.
     */
    interface Listener {
        void onPatientClicked(Patient patient);
    }
}
