/*
 * Screen for inviting people to a group. The user types e-mail addresses, a code and a message, or
 * adds addresses picked from contacts, and a submit menu item hands the trimmed text to
 * GroupInvitePresenter. The activity reads the group id from its launching Intent, which
 * Factory.getIntent builds, and starts the presenter with it after injection. It serves as the
 * presenter's View, showing a loader and errors through the injected LoaderManager and
 * MessageDisplayer, and it stops the presenter on destroy.
 */
package com.belmetix.dr_bill.ui.groupinvite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.common.Preconditions;
import com.belmetix.dr_bill.common.errors.ServiceError;
import com.belmetix.dr_bill.data.models.GroupName;
import com.belmetix.dr_bill.ui.BaseActivity;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;

import javax.inject.Inject;

public class GroupInviteActivity extends BaseActivity implements GroupInvitePresenter.View {
  /**
   * Request code that onActivityResult matches to recognise the contacts picker's reply.
   */
  private static final int REQUEST_CONTACTS = 1;

  @Inject GroupInvitePresenter presenter;
  @Inject LoaderManager loaderManager;
  @Inject MessageDisplayer messageDisplayer;

  @BindView(R.id.group_invite_emails_layout) TextInputLayout emailsLayout;
  @BindView(R.id.group_invite_emails) EditText emails;
  @BindView(R.id.group_invite_code) EditText code;
  @BindView(R.id.group_invite_message) EditText message;

  @Override public int getLayoutRes() {
    return R.layout.activity_group_invite;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to run before presenter.start below, because that call uses the presenter
    // field.
    getActivityComponent().inject(this);
    enableToolbarBack();

    emailsLayout.setEndIconOnClickListener(v -> openContactsPicker());

    // -1 is the fallback when the extra is absent, so an Intent not built by Factory.getIntent
    // fails the check below.
    long groupId = getIntent().getLongExtra(Factory.GROUP_ID, -1);
    Preconditions.checkArgument(groupId != -1, "Group ID missing");

    presenter.start(this, groupId);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.stop();
    // Dismissing here keeps a loader that is still showing from outliving the screen.
    loaderManager.dismiss();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_group_invite, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.group_invite_submit) {
      // All three fields are trimmed, so input made only of whitespace reaches the presenter as an
      // empty string.
      presenter.submitClick(
          emails.getText().toString().trim(),
          code.getText().toString().trim(),
          message.getText().toString().trim()
      );
    }

    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CONTACTS && resultCode == Activity.RESULT_OK) {
      Cursor cursor = managedQuery(data.getData(), null, null, null, null);

      StringBuilder emailsToAdd = new StringBuilder();
      // Each picked row adds one address prefixed by a comma and a space. For example, rows a@x
      // and b@y build ", a@x, b@y".
      while (cursor.moveToNext()) {
        String email = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
        emailsToAdd.append(", ").append(email);
      }

      // If the cursor returned no rows, the field is left unchanged.
      if (emailsToAdd.length() > 0) {
        String emailsString = emails.getText().toString().trim();

        // When the field is empty, the leading separator is dropped, giving "a@x, b@y". Otherwise
        // the prefixed list is appended, so "c@z" becomes "c@z, a@x, b@y".
        if (emailsString.isEmpty()) {
          emails.setText(emailsToAdd.substring(", ".length()));
        } else {
          emails.setText(emailsString + emailsToAdd);
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void showLoader() {
    loaderManager.show(R.string.group_invite_loader);
  }

  @Override public void hideLoader() {
    loaderManager.dismiss();
  }

  @Override public void showError(@StringRes int errorRes) {
    messageDisplayer.show(errorRes);
  }

  @Override public void showError(ServiceError error) {
    messageDisplayer.show(error);
  }

  private void openContactsPicker() {
    Intent intent = new Intent(Intent.ACTION_PICK)
        .setDataAndType(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            ContactsContract.CommonDataKinds.Email.CONTENT_TYPE
        );

    startActivityForResult(intent, REQUEST_CONTACTS);
  }

  public static class Factory {
    private static final String GROUP_ID = "group_id";

    public static Intent getIntent(Context context, GroupName group) {
      Intent intent = new Intent(context, GroupInviteActivity.class);
      intent.putExtra(GROUP_ID, group.server_id);
      return intent;
    }
  }
}
