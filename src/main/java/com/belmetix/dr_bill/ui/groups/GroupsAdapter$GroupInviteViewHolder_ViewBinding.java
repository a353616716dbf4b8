/*
 * Binds the four views of an invite row (group name, sender, accept and reject buttons) into a
 * GroupInviteViewHolder and clears them on unbind.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public class GroupsAdapter$GroupInviteViewHolder_ViewBinding implements Unbinder {
  private GroupsAdapter.GroupInviteViewHolder target;

  public GroupsAdapter$GroupInviteViewHolder_ViewBinding(GroupsAdapter.GroupInviteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type; the quoted
    // text names the field in the error.
    target.group = Utils.findRequiredViewAsType(source, R.id.group_invite_group, "field 'group'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.group_invite_sender, "field 'sender'", TextView.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.group_invite_accept, "field 'accept'", ImageButton.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.group_invite_reject, "field 'reject'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GroupsAdapter.GroupInviteViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.sender = null;
    target.accept = null;
    target.reject = null;
  }
}
