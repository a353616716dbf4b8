/*
 * Callback that receives the item behind a clicked list row.
 */
package com.belmetix.dr_bill.ui.common.lists;

public interface RecyclerItemClickListener<T> {
    void onItemClick(T item);
}
