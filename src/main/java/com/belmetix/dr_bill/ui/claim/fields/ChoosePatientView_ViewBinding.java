/*
 * Connects a ChoosePatientView to its text view: the constructor looks up the required view by id
 * inside source and sends its clicks, debounced, to onTextClicked. unbind detaches that listener
 * and drops both references.
 */
package com.belmetix.dr_bill.ui.claim.fields;

import android.view.View;

import com.belmetix.dr_bill.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ChoosePatientView_ViewBinding implements Unbinder {
  private ChoosePatientView target;

  private View textView;

  public ChoosePatientView_ViewBinding(ChoosePatientView target) {
    this(target, target);
  }

  public ChoosePatientView_ViewBinding(final ChoosePatientView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView, "method 'onTextClicked'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textView.setOnClickListener(null);
    textView = null;
  }
}
