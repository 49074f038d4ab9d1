/*
 * Keeps the list of users who are waiting or on hold, and draws each one as a row with an avatar,
 * a name, an admit button and a long-press menu for hosts. The inherited items list and header
 * state are shared: shouldShowUser, addWaitingUsers, setItems, removeWaitingUsers and
 * updateWaitingUsers change items, and each change runs onItemsChanged so the header count and the
 * "all" button follow the list size. WaitingUserViewHolder.bind reads items by position and calls
 * back into the outer adapter for the admit command and the remove/rename menu. Many branches pick
 * the master-conference calls or the current-meeting calls depending on
 * ConfHelper.isMeetingFocusSuppressed().
 */
package com.belrozo.videobox.plist.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;
import com.belrozo.videobox.view.AvatarView;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.RenameDialogHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.WaitingUserItem;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

public class WaitingRoomAdapter extends ZmBasePListRecyclerAdapter{

    /**
     * Tag for the debug log lines written in removeWaitingUsers and updateWaitingUsers.
     */
    private final String logTag = "ZmRecyclerWaitingRListAdapter";


    public WaitingRoomAdapter() {
        super();
    }

    // Admit button: the user command id depends on ConfHelper.isMeetingFocusSuppressed()
    private void sendSilentModeCommand(WaitingUserItem item) {

        // The mode is read when the button is clicked, not when the row was bound, so the command
        // id follows the state at click time; both branches target the same item's node id.
        if (ConfHelper.isMeetingFocusSuppressed()) {
            ZmChatMultiInstHelper.getInstance().handleUserCmd(49, item.getNodeId());
        } else {
            ZmChatMultiInstHelper.getInstance().handleUserCmd(48, item.getNodeId());
        }
    }

    private void showRenameDialog(WaitingUserItem item, Context context) {
        // A FragmentManager is only available from a ZMActivity, so for any other context the
        // rename request does nothing.
        if (context instanceof ZMActivity) {
            RenameDialogHelper.show(((ZMActivity) context).getSupportFragmentManager(),item.getNodeId(),item.getScreenName(),true);
        }
    }

    private void showItemMenu(WaitingUserItem item, View view) {
        Context context  = view.getContext();
        // A view with no context cannot build the dialog, so the long press is ignored.
        if (context == null) {
            return;
        }

        // The menu only appears when the meeting supports silent mode or putting users in waiting
        // on entry; with both off, a long press does nothing.
        if (!ZmChatMultiInstHelper.getInstance().isMeetingSupportSilentMode()
                && !ZmChatMultiInstHelper.getInstance().supportPutUserinWaitingListUponEntryFeature()) {
            return;
        }

        // Only a host or co-host gets the remove/rename menu.
        if (!ConfHelper.isMyselfHostCoHostInstance()) {
            return;
        }

        // The dialog reports the clicked position. Remove is always added first, at position 0,
        // and Rename, when added, is at position 1, which is how onClick maps positions to
        // actions.
        ZMMenuAdapter<WaitingUserItem.WaitingMenuItem> adapter = new ZMMenuAdapter<>(context, false);
        adapter.addItem(new WaitingUserItem.WaitingMenuItem(context.getString(R.string.zm_btn_remove), 0));
        // Rename is offered only when the meeting is not end-to-end encrypted and host renaming of
        // waiting users is enabled.
        if (!ZmChatMultiInstHelper.getInstance().isE2EEncMeeting() && MeetingUtils.isHostRenameWaitingRoomEnabled()) {
            adapter.addItem(new WaitingUserItem.WaitingMenuItem(context.getString(R.string.zm_btn_rename), 1));
        }

        Dialog dialog = new CustomAlertDialog.Builder(context).setListAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int witch) {
                if (witch == 0) {
                    dispatchUserCommand(item.getNodeId());
                } else if (witch == 1) {
                    showRenameDialog(item, context);
                }
            }
        }).create();
        // Tapping outside closes the menu without running any action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Linear scan that matches by GUID string rather than by node id. It returns the first
     * matching index, or -1 when there is no match, including when the list is empty.
     */
    private int indexOfUser(String userId) {
        int index = 0;
        for (AbstractConfUser user : items) {
            if (StringUtils.isSameString(user.getGuid(), userId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    // User command 32 removes the user
    private void dispatchUserCommand(long nodeId) {
        ZmChatMultiInstHelper.getInstance().handleUserCmd(32, nodeId);
    }


    /**
     * Header state is recomputed before the adapter is notified, so the rebound rows and header
     * see the new count.
     */
    private void refreshList() {
        onItemsChanged();
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a user who is already listed would appear twice.
     */
    public void addWaitingUsers(List<WaitingUserItem> waitingUsers) {
        items.addAll(waitingUsers);
        refreshList();
    }

    /** Replaces the listed users. */
    public void setItems(List<WaitingUserItem> waitingUsers) {
        // Clearing first and then delegating means the refresh runs once, through addWaitingUsers.
        items.clear();
        addWaitingUsers(waitingUsers);
    }

    @Override
    public boolean shouldShowUser(CmmUser userInfo, int executeType) {
        // Reconciles one user event with the list. A listed user who is on hold, with executeType
        // not 1, is replaced. A listed user in any other case is removed. An unlisted user who is
        // on hold, with executeType not 1, is appended; otherwise nothing changes. Example: a user
        // at position 3 arriving with executeType 1 is removed and true is returned. The adapter
        // itself is not notified here.
        WaitingUserItem newItem = new WaitingUserItem(userInfo);
        boolean contains =  ZmChatMultiInstHelper.getInstance().isUserOnHold(userInfo);
        // Lookup is by node id, unlike indexOfUser, which matches by GUID.
        int pos = findPositionById(newItem.getNodeId());
        boolean changed = false;
        if (pos >= 0) {
            if (contains && executeType != 1) {
                items.set(pos, newItem);
            } else {
                items.remove(pos);
            }
            changed = true;
        } else {
            if (contains && executeType != 1) {
                items.add(newItem);
                changed = true;
            }
        }

        if (changed) {
            onItemsChanged();
        }

        return changed;
    }

    @Override
    public PListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new WaitingUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.zm_waitinglist_item,
                parent,
                false
        ));
    }

    @Override
    public void bindItemViewHolder(PListViewHolder holder, int pos) {
        // Other holder types are left unbound.
        if (holder instanceof WaitingUserViewHolder) {
            ((WaitingUserViewHolder)holder).bind(pos);
        }
    }

    /**
     * Each id is looked up again after earlier removals have shifted positions. Example: removing
     * [a, b] from [a, b, c] finds a at 0, then b at 0. Ids that are not listed are skipped, and a
     * single refresh runs at the end only if something was removed.
     */
    public boolean removeWaitingUsers(List<String> users) {
        boolean updated = false;;
        for (String userid : users) {
            int position = indexOfUser(userid);
            ZMLog.d(logTag, "addWaitingUser removeUsers==" + users + " removeUser==" + userid + " position==" + position);
            if (position >= 0) {
                items.remove(position);
                updated = true;
            }
        }

        if (updated) {
            refreshList();
        }

        return updated;
    }

    public boolean updateWaitingUsers(List<String> users) {
        CmmMasterUserList masterUserList = ZmChatMultiInstHelper.getInstance().getMasterUserList();
        // Without the master user list no GUID can be resolved, so items is left untouched and
        // false is returned.
        if (masterUserList == null) {
            return false;
        }
        boolean updated = false;;
        for(String userId : users) {
            int position = indexOfUser(userId);
            ZMLog.d(logTag, "addWaitingUser modifiedUser==" + userId + " modifiedUser==" + userId + " position==" + position);
            CmmUser userInfo = masterUserList.getUserByGuid(userId);
            // A GUID that the master list does not know is skipped.
            if (userInfo == null) {
                continue;
            }

            WaitingUserItem newItem;
            // Only users still in silent mode are written: a fresh item replaces the listed one or
            // is appended. Users not in silent mode are skipped whether or not they are listed.
            if (position >= 0) {
                if (!userInfo.inSilentMode()) {
                    continue;
                }
                newItem = new WaitingUserItem(userInfo);
                items.set(position, newItem);
            } else {
                if (!userInfo.inSilentMode()) {
                    continue;
                }
                newItem = new WaitingUserItem(userInfo);
                items.add(newItem);
            }
            updated = true;
        }

        if (updated) {
            refreshList();
        }

        return updated;
    }



    /**
     * Header taps have no action for this list.
     */
    @Override
    public void onHeaderClicked() {

    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onItemsChanged() {
        // The header configuration (title resource, button text, clickability, master-conference
        // flag) is built once, on the first change. Later calls only update visibility, the title
        // count and button visibility.
        if (state == null) {
            state = new ListHeaderItem();
            boolean isPutUserInWaitingEntry = false;
            boolean isSupportWaitingEntry = false;
            // When focus is suppressed, the master conference's waiting-on-entry support decides
            // the header, and the header is marked as coming from the master conference.
            if (ConfHelper.isMeetingFocusSuppressed()) {
                isPutUserInWaitingEntry =  ZmChatMultiInstHelper.getInstance().isMasterConfSupportPutUserinWaitingListUponEntry();
                isSupportWaitingEntry = true;
            } else {
                isPutUserInWaitingEntry =  ZmChatMultiInstHelper.getInstance().supportPutUserinWaitingListUponEntryFeature();
            }

            if (StringUtils.isEmptyOrNull(state.getTitle()) || StringUtils.isEmptyOrNull(state.getButtonText())) {
                String txtBtn;
                // Waiting-on-entry support selects the "people in waiting" title with "admit all";
                // otherwise the header uses the "people on hold" title with "take off all".
                if (isPutUserInWaitingEntry) {
                    state.setTitleResId(R.string.zm_lbl_people_in_waiting);
                    txtBtn = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_btn_admit_all_39690);
                } else {
                    txtBtn = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_btn_take_off_all_39690);
                    state.setTitleResId(R.string.zm_lbl_people_on_hold);
                }
                state.setButtonText(txtBtn);
            }
            state.setHeaderClickable(false);
            state.setFromMasterConf(isSupportWaitingEntry);
        }
        state.setVisible(items.size() > 0);
        // The title resource is a format string filled with the item count; for example, 3 items
        // give the title formatted with 3.
        state.setTitle(VideoBoxApplication.getNonNullInstance().getString(state.getTitleResId(), items.size()));
        // The bulk button stays hidden with 0 or 1 users and appears from 2 users on.
        state.setButtonVisible(items.size() >= 2);
    }


    /**
     * Row views are looked up once when the holder is created. bind sets their visibility again on
     * each call because holders are reused for different users.
     */
    public class WaitingUserViewHolder extends PListViewHolder {
        private AvatarView avatarView;
        private TextView screenNameView;
        private TextView joiningView;
        private Button adminButton;
        private ImageView attentionView;
        private TextView leftCountView;

        public WaitingUserViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            screenNameView = itemView.findViewById(R.id.txtScreenName);
            adminButton = itemView.findViewById(R.id.btnAdmin);
            joiningView = itemView.findViewById(R.id.txtJoining);
            attentionView = itemView.findViewById(R.id.imgAttention);
            leftCountView = itemView.findViewById(R.id.txtLeftCount);
        }

        /**
         * Guards against an empty list and positions at or past the size.
         */
        public void bind(int pos) {
            if (items.size() <= pos || items.size() == 0) {
                return;
            }
            AbstractConfUser abstractConfUser = items.get(pos);
            // Entries that are not WaitingUserItem leave the row as it was.
            if (!(abstractConfUser instanceof WaitingUserItem)) {
                return;
            }
            WaitingUserItem item = (WaitingUserItem)abstractConfUser;

            // The counter shows only when leftCount is 4 or more and focus is not suppressed.
            // Example: 3 hides it, while 5 shows the plural string filled with 5.
            int leftCount = ZmPListSceneHelper.getLeftCount(item.getLeftCountKey());
            if (leftCount < 4 || ConfHelper.isMeetingFocusSuppressed()) {
                leftCountView.setVisibility(View.GONE);
            } else {
                leftCountView.setText(VideoBoxApplication.getNonNullInstance().getResources().getQuantityString(R.plurals.zm_e2e_plist_left_times_171869,leftCount,leftCount));
                leftCountView.setVisibility(View.VISIBLE);
            }
            screenNameView.setText(item.getScreenName());

            // In layout preview edit mode the meeting lookups are skipped, so only the name and
            // the counter are set.
            if (!itemView.isInEditMode()) {
                CmmUser user = null;
                boolean supportSilentMode = false;
                boolean supportPutInWaitingList = false;
                // The user and the feature flags come from the master conference when focus is
                // suppressed, and from the current meeting otherwise.
                if (ConfHelper.isMeetingFocusSuppressed()) {
                    user =  ZmChatMultiInstHelper.getInstance().getMasterUserById(item.getNodeId());
                    supportSilentMode =  ZmChatMultiInstHelper.getInstance().isMasterConfSupportSilentMode();
                    supportPutInWaitingList =  ZmChatMultiInstHelper.getInstance().isMasterConfSupportPutUserinWaitingListUponEntry();
                } else {
                    user =  ZmChatMultiInstHelper.getInstance().getUserById(item.getNodeId());
                    supportSilentMode =  ZmChatMultiInstHelper.getInstance().isMeetingSupportSilentMode();
                    supportPutInWaitingList =  ZmChatMultiInstHelper.getInstance().supportPutUserinWaitingListUponEntryFeature();;
                }

                // In end-to-end encrypted meetings, a failed node-id lookup falls back to the
                // unique user id in the current user list.
                if (ZmChatMultiInstHelper.getInstance().isE2EEncMeeting() && user == null) {
                    CmmUserList userList = ZmChatMultiInstHelper.getInstance().getUserList();
                    if (userList != null) {
                        user = userList.getUserByUniqueUserId(item.getUniqueUserId());
                    }
                }

                // setAvatar is only called below when a user was resolved.
                AvatarView.AvatarParams avatarParams = new AvatarView.AvatarParams(0, true);
                avatarParams.setName(item.getScreenName(), item.getScreenName());
                if (user != null) {
                    CmmConfStatus status = ZmChatMultiInstHelper.getInstance().getConfStatusObj();
                    // A missing status object is treated as avatars being allowed; when avatars
                    // are not allowed, an empty path is set.
                    if (status == null || status.isAvatarAllowed()) {
                        if (user.isPureCallInUser()) {
                            avatarParams.setResource(R.drawable.avatar_phone_green, null);
                        } else if (user.isH323User()){
                            avatarParams.setResource(R.drawable.zm_h323_avatar, null);
                        } else {
                            avatarParams.setPath(item.getAvatarPath());
                        }
                    } else {
                        avatarParams.setPath("");
                    }
                    avatarView.setAvatar(avatarParams);

                    // This step alone decides the joining label; the admin button's visibility is
                    // decided again just below.
                    if (user.isLeavingSilentMode()) {
                        adminButton.setVisibility(View.GONE);
                        joiningView.setVisibility(View.VISIBLE);
                    } else {
                        adminButton.setVisibility(View.VISIBLE);
                        joiningView.setVisibility(View.GONE);
                    }
                }

                // The admit button shows only with silent-mode support and a resolved user who is
                // not already leaving. Its label is "admit" when waiting on entry is supported,
                // and "leave silent mode" otherwise.
                if (supportSilentMode && user != null && !user.isLeavingSilentMode()) {
                    adminButton.setVisibility(View.VISIBLE);
                    adminButton.setText(VideoBoxApplication.getNonNullInstance().getString(supportPutInWaitingList ? R.string.zm_btn_admit : R.string.zm_mi_leave_silent_mode));
                } else {
                    adminButton.setVisibility(View.GONE);
                }

                CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
                CmmAttentionTrackMgr attentionTrackAPI = ZmChatMultiInstHelper.getInstance().getAttentionTrackAPI();
                // The attention slot is made INVISIBLE, which keeps its space, only for a host,
                // co-host or BO moderator while attention tracking is on and sharing is visible;
                // otherwise it is GONE. It is never made VISIBLE here.
                if (attentionTrackAPI != null && attentionTrackAPI.isConfAttentionTrackEnabled() && ZmCommonShareUtils.isShareVisible() &&  myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator())) {
                    attentionView.setVisibility(View.INVISIBLE);
                } else {
                    attentionView.setVisibility(View.GONE);
                }
            }



            // Listeners are set again on each bind so they capture this item and not the one from
            // an earlier use of the row.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v == null) {
                        return false;
                    }
                    getOuterAdapter().showItemMenu(item, itemView);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

            adminButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOuterAdapter().sendSilentModeCommand(item);
                }
            });
        }


        /**
         * Gives the anonymous listeners a direct reference to the enclosing adapter's private
         * methods.
         */
        final WaitingRoomAdapter getOuterAdapter() {
            return WaitingRoomAdapter.this;
        }
    }
}
