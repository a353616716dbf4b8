/*
 * Uses ButterKnife to connect an OnboardingCompleteDialogView to its layout. It stores the total
 * TextView in totalText and sends clicks on the get-started button to the view's onButtonClick.
 * unbind undoes both.
 */
package com.belmetix.dr_bill.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public final class OnboardingCompleteDialogView_ViewBinding implements Unbinder {
  private OnboardingCompleteDialogView target;

  /**
   * Holds the button that gets the click listener, so unbind can remove that listener later.
   */
  private View view7f0902ca;

  public OnboardingCompleteDialogView_ViewBinding(OnboardingCompleteDialogView target) {
    this(target, target);
  }

  public OnboardingCompleteDialogView_ViewBinding(final OnboardingCompleteDialogView target,
      View source) {
    this.target = target;

    View view;
    target.totalText = Utils.findRequiredViewAsType(source, R.id.onboarding_complete_total, "field 'totalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_fill_button_get_started, "method 'onButtonClick'");
    view7f0902ca = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingCompleteDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalText = null;

    // The anonymous listener captures target, so it is detached here to drop the button's
    // reference to the dialog view.
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
