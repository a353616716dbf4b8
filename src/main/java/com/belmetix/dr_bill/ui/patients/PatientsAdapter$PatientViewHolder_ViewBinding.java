/*
 * Fills the fields of a patient row's view holder with views looked up by id under the row's root
 * view, and lets them be released once. The constructor sets every field and keeps the holder;
 * unbind nulls those same fields, and may run only once per binding.
 */
package com.belmetix.dr_bill.ui.patients;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * Sets one patient row's swipe layout, texts, issues icon, add-to-group button and checkbox, and
 * clears them on unbind.
 */
public class PatientsAdapter$PatientViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder from construction until unbind; null afterwards, which marks the
   * bindings as cleared.
   */
  private PatientsAdapter.PatientViewHolder target;

  @UiThread
  public PatientsAdapter$PatientViewHolder_ViewBinding(PatientsAdapter.PatientViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds the view as another type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.patient_swipe, "field 'layout'", SwipeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'name'", TextView.class);
    target.phn = Utils.findRequiredViewAsType(source, R.id.patient_phn, "field 'phn'", TextView.class);
    target.issues = Utils.findRequiredViewAsType(source, R.id.patient_issues_icon, "field 'issues'", ImageView.class);
    target.addToGroup = Utils.findRequiredViewAsType(source, R.id.patient_add_to_group, "field 'addToGroup'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.patient_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientsAdapter.PatientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference before the fields makes any later unbind call throw
    // IllegalStateException instead of clearing again.
    this.target = null;

    // Nulling each field drops the holder's references to this row's views.
    target.layout = null;
    target.name = null;
    target.phn = null;
    target.issues = null;
    target.addToGroup = null;
    target.checkBox = null;
  }
}
