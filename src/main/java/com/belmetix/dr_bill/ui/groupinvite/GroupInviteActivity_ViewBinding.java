/*
 * Binds the four input views of a GroupInviteActivity by resource id with ButterKnife, and clears
 * them again. The constructors look up each view under a source view and cast it to the field's
 * type. unbind nulls the fields and the stored target.
 */
package com.belmetix.dr_bill.ui.groupinvite;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belmetix.dr_bill.R;

public class GroupInviteActivity_ViewBinding implements Unbinder {
  private GroupInviteActivity target;

  @UiThread
  public GroupInviteActivity_ViewBinding(GroupInviteActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInviteActivity_ViewBinding(GroupInviteActivity target, View source) {
    this.target = target;

    target.emailsLayout = Utils.findRequiredViewAsType(source, R.id.group_invite_emails_layout, "field 'emailsLayout'", TextInputLayout.class);
    target.emails = Utils.findRequiredViewAsType(source, R.id.group_invite_emails, "field 'emails'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.group_invite_code, "field 'code'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.group_invite_message, "field 'message'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupInviteActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailsLayout = null;
    target.emails = null;
    target.code = null;
    target.message = null;
  }
}
