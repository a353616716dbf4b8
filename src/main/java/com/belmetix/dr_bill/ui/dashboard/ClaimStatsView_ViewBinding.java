/*
 * Uses ButterKnife to bind three TextViews from a layout into the today, week and month fields of
 * a ClaimStatsView, and clears them again on unbind. The one-argument constructor looks up the ids
 * inside the view itself.
 */
package com.belmetix.dr_bill.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public final class ClaimStatsView_ViewBinding implements Unbinder {
  private ClaimStatsView target;

  public ClaimStatsView_ViewBinding(ClaimStatsView target) {
    this(target, target);
  }

  public ClaimStatsView_ViewBinding(ClaimStatsView target, View source) {
    this.target = target;

    target.today = Utils.findRequiredViewAsType(source, R.id.claim_stats_today, "field 'today'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.claim_stats_week, "field 'week'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.claim_stats_month, "field 'month'", TextView.class);
  }

  @Override
  public void unbind() {
    ClaimStatsView target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today = null;
    target.week = null;
    target.month = null;
  }
}
