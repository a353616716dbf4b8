/*
 * Binds the group-name TextView of a group row into a GroupViewHolder and clears it on unbind.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class GroupsAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private GroupsAdapter.GroupViewHolder target;

  public GroupsAdapter$GroupViewHolder_ViewBinding(GroupsAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no group_name view or that view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupsAdapter.GroupViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
