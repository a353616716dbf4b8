/*
 * Holds a SectionItemView that it creates from the given context, and passes sections straight to
 * that view.
 */
package com.belmetix.dr_bill.ui.common.lists;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class SectionItemViewHolder<K> extends RecyclerView.ViewHolder {
    public SectionItemViewHolder(Context context) {
        super(new SectionItemView<K>(context));
    }

    public SectionItemView<K> getSectionItemView() {
        // This cast always holds, because the constructor always passes a SectionItemView.
        return (SectionItemView<K>) itemView;
    }

    public void setSection(K section) {
        getSectionItemView().setSection(section);
    }
}
