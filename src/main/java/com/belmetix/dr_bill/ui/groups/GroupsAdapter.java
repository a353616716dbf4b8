/*
 * Builds one flat RecyclerView list from two data lists, pending group invites and groups, and
 * forwards row taps to a Listener. With no invites, the list is just the groups, or a single
 * placeholder row when there are none. With invites, it is a header, the invites, a second header,
 * then the groups or the placeholder. getItemCount, getItemViewType and the bind helpers all
 * compute positions from this one layout, so changing any of them means changing the others.
 */
package com.belmetix.dr_bill.ui.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.data.models.GroupInvite;
import com.belmetix.dr_bill.data.models.GroupName;
import com.belmetix.dr_bill.ui.common.StaticViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * The empty placeholder still takes one row, so a list with no groups never has zero items.
     */
    private static final int EMPTY_VIEW_COUNT = 1;
    /**
     * Both headers appear only when there are invites: one above the invites, one above the
     * groups.
     */
    private static final int HEADERS_COUNT = 2;

    /**
     * View type numbers returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_GROUPS_EMPTY = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_GROUP_INVITE = 2;
    private static final int VIEW_TYPE_GROUP = 3;

    private final LayoutInflater layoutInflater;

    private List<GroupName> groups;
    private List<GroupInvite> groupInvites;

    /**
     * Set through setListener and read by the row click handlers when a click happens, so it must
     * be set before the user can tap a row.
     */
    private GroupsAdapter.Listener listener;

    interface Listener
    {
        void onGroupClick(GroupName group);

        void onGroupLongClick(GroupName group);

        void onGroupInviteAcceptClick(GroupInvite groupInvite);

        void onGroupInviteRejectClick(GroupInvite groupInvite);
    }

    @Inject
    public GroupsAdapter(LayoutInflater layoutInflater)
    {
        this.layoutInflater = layoutInflater;
        // Starting with empty lists means the first layout shows just the placeholder row.
        this.groups = new ArrayList<>();
        this.groupInvites = new ArrayList<>();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.groups_header_title)
        TextView title;

        HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position)
        {
            // Position 0 is the invites header. The only other header, at position invites.size()
            // + 1, gets the groups title.
            if (position == 0)
            {
                title.setText(R.string.groups_invites);
            }
            else
            {
                title.setText(R.string.groups_header);
            }
        }
    }

    class GroupInviteViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.group_invite_group)
        TextView group;

        @BindView(R.id.group_invite_sender)
        TextView sender;

        @BindView(R.id.group_invite_accept)
        ImageButton accept;

        @BindView(R.id.group_invite_reject)
        ImageButton reject;

        GroupInviteViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GroupInvite groupInvite)
        {
            group.setText(groupInvite.getGroupName());
            sender.setText(itemView.getContext().getString(R.string.group_invite_sender, groupInvite.getFullName()));

            // Listeners are set again on every bind because a recycled holder may have shown a
            // different invite before.
            accept.setOnClickListener(view -> listener.onGroupInviteAcceptClick(groupInvite));
            reject.setOnClickListener(view -> listener.onGroupInviteRejectClick(groupInvite));
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.group_name)
        TextView name;

        GroupViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GroupName group)
        {
            name.setText(group.name);
            itemView.setOnClickListener((view) -> listener.onGroupClick(group));
            itemView.setOnLongClickListener((view) -> {
                listener.onGroupLongClick(group);
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            });
        }
    }

    public void setGroups(List<GroupName> groups)
    {
        // Keeps the caller's list itself rather than a copy, then redraws all rows.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setGroupInvites(List<GroupInvite> groupInvites)
    {
        this.groupInvites = groupInvites;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
    {
        View view;
        switch (type)
        {
            case VIEW_TYPE_GROUPS_EMPTY:
                view = layoutInflater.inflate(R.layout.partial_empty_groups, parent, false);
                return new StaticViewHolder(view);
            case VIEW_TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.item_groups_header, parent, false);
                return new HeaderViewHolder(view);
            case VIEW_TYPE_GROUP_INVITE:
                view = layoutInflater.inflate(R.layout.item_group_invite, parent, false);
                return new GroupInviteViewHolder(view);
            // The default case also handles VIEW_TYPE_GROUP.
            default:
                view = layoutInflater.inflate(R.layout.item_group, parent, false);
                return new GroupViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The empty placeholder has no case and gets no binding here.
        switch (getItemViewType(position))
        {
            case VIEW_TYPE_GROUP:
                bindGroupViewHolder((GroupViewHolder) holder, position);
                break;
            case VIEW_TYPE_GROUP_INVITE:
                bindGroupInviteViewHolder((GroupInviteViewHolder) holder, position);
                break;
            case VIEW_TYPE_HEADER:
                bindHeaderViewHolder((GroupsAdapter.HeaderViewHolder) holder, position);
                break;
        }
    }

    private void bindHeaderViewHolder(HeaderViewHolder holder, int position)
    {
        holder.bind(position);
    }

    private void bindGroupViewHolder(GroupViewHolder holder, int position)
    {
        if (hasGroupInvites())
        {
            // Groups come after both headers and the invites
            int offset = HEADERS_COUNT + groupInvites.size();
            // Example: with 2 invites, the groups start at position 4, so position 5 gives offset
            // 4 and groups index 1.
            holder.bind(groups.get(position - offset));
        }
        else
        {
            // Without invites there are no headers, so positions map straight to group indexes.
            holder.bind(groups.get(position));
        }
    }

    private void bindGroupInviteViewHolder(GroupInviteViewHolder holder, int position)
    {
        // Invites start at position 1, right after the first header, so position 1 is invite 0.
        holder.bind(groupInvites.get(position - 1));
    }

    @Override
    public int getItemCount()
    {
        // Example: 2 invites and 3 groups give 2 + 3 + 2 = 7 rows; no invites and no groups give 1
        // row.
        int count = groups.isEmpty() ? EMPTY_VIEW_COUNT : groups.size();
        if (hasGroupInvites())
        {
            return groupInvites.size() + count + HEADERS_COUNT;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (!hasGroupInvites())
        {
            return getGroupItemViewType();
        }

        // With n invites, headers sit at 0 and n + 1, positions 1 to n are invites, and anything
        // after n + 1 is a group or the placeholder.
        if (position == 0 || position == groupInvites.size() + 1)
        {
            return VIEW_TYPE_HEADER;
        }

        if (position <= groupInvites.size())
        {
            return VIEW_TYPE_GROUP_INVITE;
        }

        return getGroupItemViewType();
    }

    private int getGroupItemViewType()
    {
        return groups.isEmpty() ? VIEW_TYPE_GROUPS_EMPTY : VIEW_TYPE_GROUP;
    }

    private boolean hasGroupInvites()
    {
        return !groupInvites.isEmpty();
    }

}
