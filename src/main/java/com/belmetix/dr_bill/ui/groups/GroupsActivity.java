/*
 * Shows the user's groups and pending group invites in one list, and turns taps and dialog input
 * into presenter calls to create, open or delete groups and to accept or reject invites. The
 * activity is the presenter's view. presenter.start(this) in onCreate lets the presenter send data
 * back through showGroups, showGroupInvites, showError, the loader methods and requestInviteCode,
 * and presenter.stop() in onDestroy ends that link. Row taps come from GroupsAdapter through its
 * Listener, which this activity implements and registers before the list is shown.
 */
package com.belmetix.dr_bill.ui.groups;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ServiceError;
import com.belmetix.dr_bill.data.models.GroupInvite;
import com.belmetix.dr_bill.data.models.GroupName;
import com.belmetix.dr_bill.ui.BaseActivity;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.lists.DividerItemDecoration;
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity;

import java.util.List;

import javax.inject.Inject;

public class GroupsActivity extends BaseActivity implements
        GroupsAdapter.Listener,
        GroupsPresenter.View
{

    @BindView(R.id.groups_list)
    RecyclerView list;

    @Inject
    GroupsPresenter presenter;

    @Inject
    GroupsAdapter groupsAdapter;

    @Inject
    MessageDisplayer messageDisplayer;

    @Inject
    LoaderManager loaderManager;

    @Inject
    Analytics analytics;

    /**
     * Holds only the invite-code dialog from requestInviteCode, so onDestroy can dismiss it; the
     * new-group and delete dialogs are not kept here.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fills the @Inject fields. Every injected field is null until this runs, so it must come
        // before the adapter, presenter, loader or analytics are used.
        getActivityComponent().inject(this);

        enableToolbarBack();
        // Set before any row is bound, so row click handlers always find this activity when they
        // fire.
        groupsAdapter.setListener(this);
        list.setAdapter(groupsAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this));

        // Runs last, once the list and adapter are wired, so any data the presenter passes back
        // through showGroups or showGroupInvites reaches a ready adapter.
        presenter.start(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        presenter.stop();
        loaderManager.dismiss();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here. The null check covers the case where no invite code was ever requested.
        if (alertDialog != null && alertDialog.isShowing())
        {
            alertDialog.dismiss();
        }
        // Dropping the reference lets the finished activity and its dialog be collected.
        alertDialog = null;
    }

    @OnClick(R.id.groups_new)
    void onNewClick()
    {
        analytics.sendActionPerformed("Create Group Started", null);

        // Inflated with a null parent because the dialog supplies the container through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_add_group, null);

        new AlertDialog.Builder(this)
                .setTitle(R.string.group_new_title)
                .setView(view)
                .setPositiveButton(R.string.create, (dialogInterface, i) ->
                {
                    // The lookup runs inside the dialog's own view, so it finds the EditText there
                    // and not the activity's button, which has the same id.
                    String name = ((EditText) view.findViewById(R.id.groups_new)).getText()
                            .toString()
                            .trim();
                    // Whitespace-only input trims to an empty string and is rejected here. The
                    // positive button still closes the dialog, so the user has to open it again.
                    if (TextUtils.isEmpty(name))
                    {
                        messageDisplayer.show(R.string.group_invalid);
                        return;
                    }

                    presenter.createGroupSubmit(name);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onGroupClick(GroupName group)
    {
        // Opens the patients screen for the tapped group and passes only its id.
        Intent intent = GroupPatientsActivity.Factory.INSTANCE.getIntent(this, group.getId());
        startActivity(intent);
    }

    @Override
    public void onGroupLongClick(GroupName group)
    {
        // A long press only asks for confirmation; the group reaches the presenter only if the
        // positive button is pressed.
        new AlertDialog.Builder(this)
                .setMessage(R.string.group_delete_confirm)
                .setPositiveButton(R.string.delete_caps, (dialogInterface, i) ->
                {
                    presenter.deleteGroupSubmit(group);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showGroups(List<GroupName> groups)
    {
        // Hands the list to the adapter, which redraws every row.
        groupsAdapter.setGroups(groups);
    }

    @Override
    public void onGroupInviteAcceptClick(GroupInvite groupInvite)
    {
        presenter.groupInviteAcceptClick(groupInvite);
    }

    @Override
    public void onGroupInviteRejectClick(GroupInvite groupInvite)
    {
        presenter.groupInviteRejectedClick(groupInvite);
    }

    @Override
    public void showGroupInvites(List<GroupInvite> groupInvites)
    {
        groupsAdapter.setGroupInvites(groupInvites);
    }

    @Override
    public void showError(ServiceError error)
    {
        messageDisplayer.show(error);
    }

    @Override
    public void showLoader(int resourceId)
    {
        loaderManager.show(resourceId);
    }

    @Override
    public void hideLoader()
    {
        loaderManager.dismiss();
    }

    @Override
    public void requestInviteCode(GroupInvite groupInvite)
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_accept_group_invite, null);

        // Kept in alertDialog so onDestroy can dismiss it. Unlike the group name, the code is
        // trimmed but not checked for emptiness before it goes to the presenter.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.group_invite_code_dialog_title)
                .setMessage(R.string.group_invite_code_dialog_message)
                .setView(view)
                .setPositiveButton(R.string.ok, (dialogInterface, i) ->
                {
                    EditText inviteCode = view.findViewById(R.id.group_invite_code);
                    presenter.groupInviteAcceptWithCode(groupInvite, inviteCode.getText().toString().trim());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public int getLayoutRes()
    {
        // The layout must contain groups_list and groups_new, because the view binding requires
        // both and throws if either is missing.
        return R.layout.activity_groups;
    }

}
