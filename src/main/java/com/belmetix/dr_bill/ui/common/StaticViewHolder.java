/*
 * A plain RecyclerView holder that only wraps an item view and binds no fields of its own.
 */
package com.belmetix.dr_bill.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StaticViewHolder extends RecyclerView.ViewHolder {
    public StaticViewHolder(View itemView) {
        super(itemView);
    }
}
