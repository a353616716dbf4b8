/*
 * Binds the groups list and the new-group button of GroupsActivity to views under a given root,
 * and detaches them on unbind.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class GroupsActivity_ViewBinding implements Unbinder {
  private GroupsActivity target;

  private View view7f0901be;

  public GroupsActivity_ViewBinding(GroupsActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupsActivity_ViewBinding(final GroupsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.groups_list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.groups_new, "method 'onNewClick'");
    view7f0901be = view;
    // The debouncing listener ignores a second click in the same burst, so a fast double tap opens
    // only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // Clearing the listener stops the button from holding a reference to the activity.
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
