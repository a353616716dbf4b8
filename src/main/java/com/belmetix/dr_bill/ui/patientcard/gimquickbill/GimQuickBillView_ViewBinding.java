/*
 * Binds a GimQuickBillView to child views found by id inside a source view. It stores the
 * last-record view, the follow-up label and three follow-up buttons in the target's fields, and
 * gives each button a debounced click listener that calls the matching target method. The button
 * views are also kept here so unbind can detach their listeners. unbind nulls every field and may
 * run only once.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.ui.patientcard.RecordItemView;

public final class GimQuickBillView_ViewBinding implements Unbinder {
  private GimQuickBillView target;

  private View hospitalFollowUpView;

  private View officeFollowUpView;

  private View normalFollowUpView;

  public GimQuickBillView_ViewBinding(GimQuickBillView target) {
    // Uses the target itself as the root to search, for a view whose children sit inside it.
    this(target, target);
  }

  public GimQuickBillView_ViewBinding(final GimQuickBillView target, View source) {
    this.target = target;

    View view;
    target.lastComplexRecord = Utils.findRequiredViewAsType(source, R.id.quick_bill_last_complex_record, "field 'lastComplexRecord'", RecordItemView.class);
    target.followUpLabel = Utils.findRequiredViewAsType(source, R.id.quick_bill_follow_up_label, "field 'followUpLabel'", TextView.class);
    // findRequiredView throws if the id is absent. castView then checks that the view is a Button,
    // and the description text appears in either error.
    view = Utils.findRequiredView(source, R.id.quick_bill_follow_up_hospital, "field 'hospitalFollowUp' and method 'onFollowUpHospitalClick'");
    target.hospitalFollowUp = Utils.castView(view, R.id.quick_bill_follow_up_hospital, "field 'hospitalFollowUp'", Button.class);
    hospitalFollowUpView = view;
    // Debouncing drops clicks that follow too closely after one already handled, so a quick double
    // tap calls onFollowUpHospitalClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowUpHospitalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_bill_follow_up_office, "field 'officeFollowUp' and method 'onFollowUpOfficeClick'");
    target.officeFollowUp = Utils.castView(view, R.id.quick_bill_follow_up_office, "field 'officeFollowUp'", Button.class);
    officeFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowUpOfficeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_bill_follow_up_normal, "field 'normalFollowUp' and method 'onFollowUpNormalClick'");
    target.normalFollowUp = Utils.castView(view, R.id.quick_bill_follow_up_normal, "field 'normalFollowUp'", Button.class);
    normalFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowUpNormalClick();
      }
    });
  }

  @Override
  public void unbind() {
    GimQuickBillView target = this.target;
    // Clearing target first means a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastComplexRecord = null;
    target.followUpLabel = null;
    target.hospitalFollowUp = null;
    target.officeFollowUp = null;
    target.normalFollowUp = null;

    // Removing the listeners stops the buttons from keeping a reference to the target through its
    // click handlers.
    hospitalFollowUpView.setOnClickListener(null);
    hospitalFollowUpView = null;
    officeFollowUpView.setOnClickListener(null);
    officeFollowUpView = null;
    normalFollowUpView.setOnClickListener(null);
    normalFollowUpView = null;
  }
}
