/*
 * Adapts the two-method selection listener of AdapterView to a one-method Callback that receives
 * only the selected position.
 */
package com.belmetix.dr_bill.ui.common;

import android.view.View;
import android.widget.AdapterView;

public class SimpleOnItemSelected implements AdapterView.OnItemSelectedListener {

    public interface Callback {
        void onItemSelected(int position);
    }

    private final Callback callback;

    public SimpleOnItemSelected(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The parent, view and id are dropped, so the callback cannot tell which AdapterView
        // fired.
        callback.onItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
