/*
 * Binds the title TextView of a section header row into a HeaderViewHolder and clears it on
 * unbind.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class GroupsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GroupsAdapter.HeaderViewHolder target;

  public GroupsAdapter$HeaderViewHolder_ViewBinding(GroupsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout has no groups_header_title view or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.groups_header_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupsAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
