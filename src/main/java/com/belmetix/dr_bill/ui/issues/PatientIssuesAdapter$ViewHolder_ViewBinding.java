/*
 * Looks up the two TextViews of one issues row, name and content, inside the row's view and
 * assigns them to the ViewHolder. unbind nulls both fields and can run only once.
 */
package com.belmetix.dr_bill.ui.issues;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class PatientIssuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientIssuesAdapter.ViewHolder target;

  @UiThread
  public PatientIssuesAdapter$ViewHolder_ViewBinding(PatientIssuesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.patient_issues_group_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.patient_issues_group_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientIssuesAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
  }
}
