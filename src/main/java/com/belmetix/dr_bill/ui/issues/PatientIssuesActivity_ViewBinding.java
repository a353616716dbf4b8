/*
 * Finds the RecyclerView with id patient_issues_list and assigns it to the activity's list field.
 * unbind clears that field again and can succeed only once per binding.
 */
package com.belmetix.dr_bill.ui.issues;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class PatientIssuesActivity_ViewBinding implements Unbinder {
  private PatientIssuesActivity target;

  @UiThread
  public PatientIssuesActivity_ViewBinding(PatientIssuesActivity target) {
    // The search for views starts at the window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientIssuesActivity_ViewBinding(PatientIssuesActivity target, View source) {
    this.target = target;

    // This throws if the id is missing from the layout or is not a RecyclerView, so a layout
    // change shows up at bind time.
    target.list = Utils.findRequiredViewAsType(source, R.id.patient_issues_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientIssuesActivity target = this.target;
    // A second unbind throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
