/*
 * Shows a list of Record rows in a RecyclerView, each row a RecordItemView built in code. setItems
 * replaces the whole backing list and redraws every row. setListener stores one listener that
 * onBindViewHolder passes to each row as it is bound, together with that row's record.
 */
package com.belmetix.dr_bill.ui.patientcard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmetix.dr_bill.data.models.Record;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PatientRecordsAdapter extends RecyclerView.Adapter<PatientRecordsAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<Record> items = new ArrayList<>();
    private RecordItemView.Listener listener;

    @Inject
    public PatientRecordsAdapter() { }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new RecordItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordItemView view = (RecordItemView)holder.itemView;

        // The listener is set on every bind, so a recycled row always carries the current one.
        view.setListener(listener);
        view.setItem(getItem(position));
    }

    public void setItems(List<Record> items) {
        // Keeps the caller's list by reference without copying it, so later changes to that list
        // show up only after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(RecordItemView.Listener listener) {
        // Does not notify the adapter, so rows already on screen keep the old listener until they
        // are bound again.
        this.listener = listener;
    }

    private Record getItem(int position) {
        return items.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
