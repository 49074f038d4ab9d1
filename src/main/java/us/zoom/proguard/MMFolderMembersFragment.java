/*
 * Shows the chats that belong to one personal folder as a list and keeps that list current while
 * the screen is open. The folder id and name come from the fragment arguments. onStart loads the
 * members from the messenger's personal folder manager. Three listeners are registered in
 * onCreateView and removed in onDestroyView. They patch the list when folder, session, buddy or
 * group events arrive. The fragment and MemberListAdapter share one list, and the adapter re-sorts
 * it by folder index on every notifyDataSetChanged. Tapping a row opens that chat, and the more
 * menu edits or deletes the folder.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;
import com.belrozo.videobox.view.mm.MMChatsListItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MMFolderMembersFragment extends ZMDialogFragment implements View.OnClickListener {
    public static final String TAG = "MMFolderMembersFragment";
    /**
     * Read from the arguments in onActivityCreated, with an empty default. While it is empty,
     * loadMembers does nothing. Every folder callback compares its folder id against this value
     * before acting.
     */
    private String folderId;
    private String folderName;
    /**
     * This same list instance is passed to MemberListAdapter, so adding, removing or sorting
     * through either one is seen by both. The item click handler depends on this when it indexes
     * members by list position.
     */
    private List<MemberItem> members = new ArrayList<>();
    private MemberListAdapter adapter;

    private ImageButton backButton;
    private Button closeButton;
    private ImageButton moreButton;
    private TextView titleView;
    private ListView listView;

    /**
     * Builds a two-entry context menu, edit and then delete, and shows it as a dialog. A tapped
     * entry is passed to handleMenuItem. The menu is not shown if there is no activity or no
     * fragment manager.
     */
    private void showMoreMenu() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // This local adapter shadows the member list adapter field. The click callback below reads
        // menu entries from this local one.
        MultiLabelContextMenuAdapter<FolderMenuItem> adapter = new MultiLabelContextMenuAdapter<>(activity);
        List<FolderMenuItem> menuItems = new ArrayList<>();

        menuItems.add(new FolderMenuItem(FolderMenuItem.ACTION_EDIT, getString(R.string.zm_mm_edit_folder_357393)));
        // Only the delete entry gets an explicit text color. The edit entry uses the adapter's
        // default.
        menuItems.add(new FolderMenuItem(FolderMenuItem.ACTION_DELETE, getString(R.string.zm_mm_delete_folder_357393), getResources().getColor(R.color.zm_v2_txt_desctructive)));
        adapter.addAll(menuItems);

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        ReactionContextMenuDialog.builder(activity)
            .setItems(adapter, new ContextMenuListener() {

                @Override
                public void onContextMenuClick(View v, int which) {
                    // The clicked position is mapped back to its menu entry, so position 1 is the
                    // delete entry because of the order in which entries were added.
                    FolderMenuItem item = adapter.getItem(which);
                    if (item != null) {
                        handleMenuItem(item);
                    }
                }
            })
            .build()
            .showDialog(fragmentManager);
    }

    /**
     * Rebuilds the member list from the folder manager. It returns early, leaving the current list
     * untouched, if the folder id is empty or the messenger or folder manager is unavailable. Each
     * folder item is turned into a MemberItem that carries the item's folder index, and that index
     * later drives the sort order.
     */
    private void loadMembers() {
        if (StringUtils.isEmpty(folderId)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomPersonalFolderMgr folderMgr = zoomMessenger.getZoomPersonalFolderMgr();
        if (folderMgr == null) {
            return;
        }

        // The list is cleared only after both managers are known to exist. If getFolderMembers
        // then returns null or an empty list, the screen shows no rows.
        members.clear();

        IMProtos.PersonalFolderItemList memberList = folderMgr.getFolderMembers(folderId);
        if (memberList != null) {
            List<IMProtos.PersonalFolderItem> items = memberList.getFoldersList();
            if (!CollectionUtils.isEmpty(items)) {
                for (IMProtos.PersonalFolderItem item : items) {
                    // Folder items whose session the messenger cannot resolve are skipped instead
                    // of shown as blank rows.
                    ZoomChatSession session = zoomMessenger.getSessionById(item.getSessionId());
                    if (session == null) {
                        continue;
                    }
                    MMSessionItem mmSessionItem = MMSessionItem.fromSession(session, zoomMessenger, this.getContext(), true);
                    if (mmSessionItem != null) {
                        members.add(new MemberItem(mmSessionItem, item.getIndex()));
                    }
                }
            }
        }

        // The adapter is null until onActivityCreated runs. Once it exists, this call also
        // re-sorts the rows by folder index.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateTitle() {
        if (titleView != null) {
            titleView.setText(folderName);
        }
    }

    /**
     * Rebuilds the row for one session id from the messenger's current session data. Many
     * callbacks funnel through here, including events for sessions that are not in this folder.
     * For those, updateItem finds no match and only the re-sort and redraw happen.
     */
    private void updateSession(String sessionId) {
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        MMSessionItem sessionItem = MMSessionItem.fromSession(session, zoomMessenger, this.getContext(), true);
        if (sessionItem != null) {
            // An index of -1 tells updateItem to keep the existing entry's folder position, so a
            // refresh never moves the row.
            adapter.updateItem(new MemberItem(sessionItem, -1));
        }
        // The notify runs even when no session item could be built, so the list is re-sorted and
        // redrawn either way.
        adapter.notifyDataSetChanged();
    }

    private void onSessionUpdate(String sessionId) {
        updateSession(sessionId);
    }

    /**
     * Delete opens a confirmation dialog for this folder. Edit gathers every member session id and
     * the highest folder index, then opens the folder editor in a dialog on tablets or as a
     * separate screen on phones.
     */
    private void handleMenuItem(FolderMenuItem menuItem) {
        if (getActivity() == null) {
            return;
        }
        if (menuItem.getAction() == FolderMenuItem.ACTION_DELETE) {
            DeleteFolderDialogFragment deleteFolderDialogFragment = DeleteFolderDialogFragment.newInstance(folderId, folderName);
            deleteFolderDialogFragment.show(getActivity().getSupportFragmentManager(), DeleteFolderDialogFragment.class.getName());

        } else if (menuItem.getAction() == FolderMenuItem.ACTION_EDIT) {
            ArrayList<String> sessions = new ArrayList<>();
            // lastIndex starts at 0 and keeps the largest member index. For indexes 2, 5 and 4 it
            // ends at 5. For no members, or only negative indexes, it stays 0.
            int lastIndex = 0;
            if (!CollectionUtils.isEmpty(members)) {
                for (MemberItem member : members) {
                    sessions.add(member.getSession().getSessionId());
                    if (member.getIndex() > lastIndex) {
                        lastIndex = member.getIndex();
                    }
                }
            }
            // The tablet check uses the application context, so the choice depends on the device
            // and not on this fragment's window.
            if (DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
                FragmentManager fMgr = getFragmentManagerByType(1);
                FolderDialogFragment.show(fMgr, TAG, folderId, folderName, sessions, lastIndex, 0);
            } else {
                FolderEditFragment.startFromFragment(this, folderId, folderName, sessions, lastIndex, 0);
            }
        }
    }

    /**
     * Opens the chat for a tapped row. It looks the session up again by id, so a session that has
     * since disappeared is logged and ignored instead of being opened.
     */
    private void openSession(MMSessionItem session) {
        if (session == null) {
            return;
        }
        if (getContext() == null || !(getContext() instanceof ZMActivity)) {
            return;
        }
        ZMActivity zmActivity = (ZMActivity) getContext();
        if (zmActivity == null) {
            ZMLog.e(TAG, "onItemClick, activity is null");
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            ZMLog.e(TAG, "onItemClick, cannot get messenger");
            return;
        }

        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(session.getSessionId());
        if (zoomChatSession == null) {
            ZMLog.e(TAG, "onItemClick, cannot get session");
            return;
        }

        // A group chat is opened by its group id. The group lookup and an empty group id each stop
        // the open with a log line.
        if (zoomChatSession.isGroup()) {
            ZoomGroup group = zoomChatSession.getSessionGroup();
            if (group == null) {
                ZMLog.e(TAG, "onItemClick, cannot get group");
                return;
            }
            String groupID = group.getGroupID();
            if (StringUtils.isEmpty(groupID)) {
                ZMLog.e(TAG, "onItemClick, group ID invalid");
                return;
            }

            ZmChatUIHelper.startChat(MMFolderMembersFragment.this, groupID, null, false);
        } else {
            // A one-to-one session normally has a session buddy. If it has none, the session is
            // opened only when its id equals the user's own jid, using the user's own buddy; any
            // other session without a buddy is logged and dropped.
            ZoomBuddy buddy = zoomChatSession.getSessionBuddy();
            if (buddy == null) {
                buddy = zoomMessenger.getMyself();
                if (buddy == null) {
                    return;
                }
                if (!TextUtils.equals(buddy.getJid(), zoomChatSession.getSessionId())) {
                    ZMLog.e(TAG, "onItemClick, cannot get session buddy");
                    return;
                }
            }
            ZmChatUIHelper.startChat(MMFolderMembersFragment.this, null, buddy, false);
        }
    }

    /**
     * Opens this fragment in a generic host activity. The bundle keys here must match the keys
     * read in onActivityCreated. requestCode is passed on so the caller can receive a result.
     */
    public static void start(ZMActivity fromActivity, String folderId, String folderName, int requestCode) {
        Bundle args = BundleUtil.createBundle("folder_id", folderId, "folder_name", folderName);
        SimpleActivity.show(fromActivity, MMFolderMembersFragment.class.getName(), args, requestCode, false);
    }

    /**
     * Adds rows for newly added folder items. It does nothing until the adapter exists. addItem
     * skips a session that is already listed, so a repeated add notification does not create
     * duplicate rows.
     */
    private void addMembers(List<IMProtos.PersonalFolderItem> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (adapter != null) {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            for (IMProtos.PersonalFolderItem item : items) {
                ZoomChatSession session = messenger.getSessionById(item.getSessionId());
                if (session == null) {
                    continue;
                }
                MMSessionItem mmSessionItem = MMSessionItem.fromSession(session, messenger, this.getContext(), true);
                if (mmSessionItem != null) {
                    adapter.addItem(new MemberItem(mmSessionItem, item.getIndex()));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the rows for the given session ids and then re-sorts once. Ids that are not listed
     * are ignored.
     */
    private void removeMembers(List<String> sessions) {
        if (CollectionUtils.isEmpty(sessions)) {
            return;
        }
        if (adapter != null) {
            for (String session : sessions) {
                adapter.removeSession(session);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces rows for sessions that are already listed, with fresh session data and the folder
     * index from the event. Sessions that are not listed are not added here; only addMembers adds
     * them.
     */
    private void updateMembers(List<IMProtos.PersonalFolderItem> members) {
        if (CollectionUtils.isEmpty(members)) {
            return;
        }
        if (adapter != null) {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            for (IMProtos.PersonalFolderItem item : members) {
                ZoomChatSession session = messenger.getSessionById(item.getSessionId());
                if (session == null) {
                    continue;
                }
                MMSessionItem mmSessionItem = MMSessionItem.fromSession(session, messenger, this.getContext(), true);
                if (mmSessionItem != null) {
                    adapter.updateItem(new MemberItem(mmSessionItem, item.getIndex()));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A buddy info update refreshes each affected session row by its jid. A full buddy list update
     * reloads the whole folder through loadMembers.
     */
    private ZMBuddySyncInstance.ZMBuddyListListener buddyListListener = new ZMBuddySyncInstance.ZMBuddyListListener() {
        @Override
        public void onBuddyInfoUpdate(List<String> buddyJids, List<String> otherBuddyJids) {
            if (!CollectionUtils.isEmpty(buddyJids)) {
                for (String sessionId : buddyJids) {
                    updateSession(sessionId);
                }
            }
        }

        @Override
        public void onBuddyListUpdate() {
            onIndicateBuddyListUpdated();
        }
    };

    /**
     * Most of these callbacks just re-read one session's row through updateSession. Group
     * deletions and some group actions remove rows instead. A buddy list update reloads
     * everything.
     */
    private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void Indicate_BuddyGroupMembersUpdated(String s, List<String> list) {

            if (!CollectionUtils.isEmpty(list)) {
                for (String sessionId : list) {
                    updateSession(sessionId);
                }
            }
        }

        @Override
        public void Indicate_BuddyPresenceChanged(String jid) {
            updateSession(jid);
        }

        @Override
        public void Indicate_EditMessageResultIml(String requestId, String sessionId, String messageId, long serverTime, long timestamp, boolean success) {
            updateSession(sessionId);
        }

        @Override
        public void Indicate_GetContactsPresence(List<String> jids, List<String> otherJids) {
            if (jids != null) {
                for (String sessionId : jids) {
                    updateSession(sessionId);
                }
            }
            if (otherJids != null) {
                for (String sessionId : otherJids) {
                    updateSession(sessionId);
                }
            }
        }

        @Override
        public void Indicate_OnlineBuddies(List<String> jids) {
            if (jids != null) {
                for (String sessionId : jids) {
                    updateSession(sessionId);
                }
            }
        }

        @Override
        public void Indicate_RevokeMessageResult(String requestId, String sessionId, String messageId, String revokedBy, long serverTime, long timestamp, boolean success, List<String> messageIds, Bundle extras) {
            updateSession(sessionId);
        }

        @Override
        public void Notify_ChatSessionMarkUnreadUpdate(IMProtos.SessionMessageInfoMap infoMap) {
            // An empty info list refreshes every row through refreshItems. Otherwise only the
            // sessions named in the map are refreshed. A null map is ignored.
            if (infoMap != null) {
                if (CollectionUtils.isEmpty(infoMap.getInfosList())) {
                    if (adapter == null) {
                        return;
                    }
                    adapter.refreshItems();

                } else {
                    for (IMProtos.SessionMessageInfo info : infoMap.getInfosList()) {
                        updateSession(info.getSession());
                    }
                }
            }
        }

        @Override
        public void On_NotifyGroupDestroy(String sessionId, String requestId, long time) {
            if (adapter == null) {
                return;
            }
            // The session id of a destroyed group is removed directly, since group rows are keyed
            // by group id.
            adapter.removeSession(sessionId);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo info) {
            if (adapter == null) {
                return;
            }
            // Here the group id from the callback info is used as the session id to remove.
            adapter.removeSession(info.getGroupID());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void notify_ChatSessionResetUnreadCount(String sessionId) {
            updateSession(sessionId);
        }

        @Override
        public void onGroupAction(int actionType, GroupAction groupAction, String requestId) {
            if (groupAction != null) {
                // Action types 1 and 6 re-read the group's row, while types 2 and 5 drop it from
                // the list. Any other type is ignored.
                if (groupAction.getActionType() == 1 || groupAction.getActionType() == 6) {
                    updateSession(groupAction.getGroupId());
                }
                if (groupAction.getActionType() == 2 || groupAction.getActionType() == 5) {
                    if (adapter == null) {
                        return;
                    }
                    adapter.removeSession(groupAction.getGroupId());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onIndicateBuddyListUpdated() {
            MMFolderMembersFragment.this.onIndicateBuddyListUpdated();
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String sessionId) {
            updateSession(sessionId);
        }

        @Override
        public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
            return MMFolderMembersFragment.this.onIndicateMessageReceived(sessionId, senderId, messageId);
        }

        @Override
        public void onNotify_ChatSessionUnreadUpdate(String sessionId) {
            updateSession(sessionId);
        }

        @Override
        public void onNotify_ChatSessionUpdate(String sessionId) {
            updateSession(sessionId);
        }

        @Override
        public void onNotify_MUCGroupInfoUpdatedImpl(String sessionId) {
            updateSession(sessionId);
        }
    };

    /**
     * Any buddy list change triggers a full reload, because the rows show buddy details.
     */
    private void onIndicateBuddyListUpdated() {
        loadMembers();
    }

    /**
     * Both paths return false to the messenger listener. On the main thread, the session's row is
     * refreshed before returning.
     */
    private boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
        // Calls off the main thread are logged and ignored; the update runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ZMLog.i(TAG, "onIndicateMessageReceived, called from no UI thread , ignore");
            return false;
        }
        onSessionUpdate(sessionId);
        return false;
    }

    /**
     * Reacts to personal folder results and notifications. Events are applied only when their
     * folder id matches this fragment's folder id. For the On_ result callbacks, only a result of
     * 0 applies the change, and any other result shows a long toast, even when the event is for
     * another folder.
     */
    ZoomPersonalFolderUI.IZoomPersonalFolderUIListener folderUIListener = new ZoomPersonalFolderUI.SimpleZoomPersonalFolderUIListener() {
        @Override
        public void Notify_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam param) {
            if (TextUtils.equals(folderId, param.getFolderId())) {

                List<IMProtos.PersonalFolderItem> addMembers = param.getMembersAddedList();
                List<IMProtos.PersonalFolderRemoveItem> removeMembers = param.getMembersRemovedList();
                List<IMProtos.PersonalFolderItem> changeMembers = param.getMembersUpdatedList();

                // Adds run before updates, so an item that is both added and updated in one event
                // already has a row when updateMembers looks for it.
                addMembers(addMembers);
                if (!CollectionUtils.isEmpty(removeMembers)) {
                    for (IMProtos.PersonalFolderRemoveItem item : removeMembers) {
                        // Each removal entry carries its own folder id and is checked again, so
                        // removals aimed at other folders in the same event are skipped.
                        if (TextUtils.equals(folderId, item.getFolderId())) {
                            removeMembers(item.getSessionIdsList());
                        }
                    }
                }
                updateMembers(changeMembers);
            }
        }

        @Override
        public void Notify_DeleteMemberFromFolder(String folderId, List<String> members) {
            if (TextUtils.equals(MMFolderMembersFragment.this.folderId, folderId)) {
                removeMembers(members);
            }
        }

        @Override
        public void Notify_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param) {
            if (TextUtils.equals(folderId, param.getFolderId())) {
                updateMembers(param.getMembersListList());
            }
        }

        @Override
        public void On_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam param, String requestId, int result) {
            if (result == 0) {
                if (TextUtils.equals(folderId, param.getFolderId())) {

                    List<IMProtos.PersonalFolderItem> addMembers = param.getMembersAddedList();
                    List<IMProtos.PersonalFolderRemoveItem> removeMembers = param.getMembersRemovedList();
                    List<IMProtos.PersonalFolderItem> changeMembers = param.getMembersUpdatedList();

                    addMembers(addMembers);
                    if (!CollectionUtils.isEmpty(removeMembers)) {
                        for (IMProtos.PersonalFolderRemoveItem item : removeMembers) {
                            if (TextUtils.equals(folderId, item.getFolderId())) {
                                removeMembers(item.getSessionIdsList());
                            }
                        }
                    }
                    updateMembers(changeMembers);
                }
            } else {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void On_DeleteFolder(String folderId, String requestId, int result) {
            if (TextUtils.equals(MMFolderMembersFragment.this.folderId, folderId)) {
                if (result == 0) {
                    // A successful delete of this folder closes the screen, since there is nothing
                    // left to show.
                    dismiss();
                } else {
                    ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
                }
            }
        }

        @Override
        public void On_DeleteMemberFromFolder(String folderId, List<String> members, String requestId, int result) {
            if (result == 0) {
                if (TextUtils.equals(folderId, MMFolderMembersFragment.this.folderId)) {
                    removeMembers(members);
                }
            } else {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void On_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderList, String requestId, int result) {
            if (result == 0) {
                for (IMProtos.PersonalFolderInfo folderInfo : folderList) {
                    if (TextUtils.equals(folderInfo.getFolderId(), folderId)) {
                        // Only the first entry whose id matches this folder renames the title.
                        // Other folders in the list are ignored.
                        folderName = folderInfo.getName();
                        updateTitle();
                        break;
                    }
                }
            } else {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void On_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param, String requestId,
                                           int result) {
            if (result == 0) {
                if (TextUtils.equals(folderId, param.getFolderId())) {
                    updateMembers(param.getMembersListList());
                }
            } else {
                ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), Toast.LENGTH_LONG);
            }
        }

    };

    /**
     * On tablets the screen is closed by sending a route close result through the fragment manager
     * chosen by type 1. If that manager is null, nothing happens. On phones the fragment finishes
     * itself.
     */
    @Override
    public void dismiss() {
        if (DeviceUtils.isTablet(getActivity())) {
            FragmentManager fManager = getFragmentManagerByType(1);
            if (fManager != null) {
                FragmentResultUtil.sendFragmentResult(
                    "route_action",
                    "fragment_route_close",
                    fManager,
                    "tablet_chats_fragment_route");
            }
        } else {
            finishFragment(true);
        }
    }

    /**
     * Reads the folder arguments, sets the title and creates the adapter. Callbacks that arrive
     * before this point see a null adapter and return early. onStart runs afterwards and fills the
     * list.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            folderId = args.getString("folder_id", "");
            folderName = args.getString("folder_name", "");
        }

        updateTitle();
        adapter = new MemberListAdapter(getContext(), members);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into members because the adapter shows this same
                // list, in the order it last sorted it.
                MemberItem item = members.get(position);
                openSession(item.getSession());
            }
        });
    }

    /**
     * Back and close both route through dismiss, so the tablet and phone closing paths stay the
     * same.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.moreBtn) {
            showMoreMenu();
        }
    }

    /**
     * On tablets, landscape shows the close button and hides the back button, and portrait does
     * the reverse. On phones the back button is always shown and close is hidden. This matches the
     * initial state set in onCreateView.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (DeviceUtils.isTablet(getContext())) {
            boolean showCloseButton = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

            if (showCloseButton) {
                if (backButton != null) {
                    backButton.setVisibility(View.GONE);
                }

                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                }

                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                }
            }
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }

            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the layout, applies the tablet title bar styling and initial button visibility,
        // wires the click listeners and registers the three event listeners.
        View view = inflater.inflate(R.layout.zm_mm_folder_members, container, false);
        backButton = view.findViewById(R.id.btnBack);
        moreButton = view.findViewById(R.id.moreBtn);
        titleView = (TextView) view.findViewById(R.id.txtTitle);
        listView = view.findViewById(R.id.zm_mm_folder_members_listView);
        closeButton = (Button) view.findViewById(R.id.btnClose);

        if (DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            View titlePanel = view.findViewById(R.id.panelTitleBar);
            titlePanel.setBackgroundColor(getResources().getColor(R.color.zm_white));
            TextView titleView = (TextView) view.findViewById(R.id.txtTitle);
            titleView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            moreButton.setImageDrawable(getResources().getDrawable(R.drawable.zm_ic_more_title_tablet));
            if (closeButton != null) {
                closeButton.setOnClickListener(this);
            }
            if (backButton != null) {
                backButton.setImageDrawable(getResources().getDrawable(R.drawable.zm_ic_back_tablet));
            }
            // Only landscape changes visibility here. In portrait the buttons keep the visibility
            // given in the layout.
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLandscape) {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                if (backButton != null) {
                    backButton.setVisibility(View.GONE);
                }
            }
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }

        // These registrations are matched one for one in onDestroyView. Without that, callbacks
        // would keep reaching this fragment after its views are gone.
        ZoomPersonalFolderUI.getInstance().addListener(folderUIListener);
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUIListener);
        ZMBuddySyncInstance.getInsatance().addListener(buddyListListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The same three listener objects registered in onCreateView are removed, before the
        // superclass tears down the view.
        ZoomPersonalFolderUI.getInstance().removeListener(folderUIListener);
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUIListener);
        ZMBuddySyncInstance.getInsatance().removeListener(buddyListListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start picks up folder changes made while the screen was in the
        // background, for example after returning from the folder editor.
        loadMembers();
    }

    /**
     * One row: the displayed session data plus its position inside the folder. The adapter sorts
     * rows by that position. An index of -1 is used by updateSession to mean keep the current
     * position.
     */
    static class MemberItem {
        private MMSessionItem session;
        private int index;

        public MemberItem(MMSessionItem session, int index) {
            this.session = session;
            this.index = index;
        }

        public MMSessionItem getSession() {
            return session;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setSession(MMSessionItem session) {
            this.session = session;
        }
    }

    /**
     * Menu entry whose action code is compared in handleMenuItem to tell edit from delete.
     */
    static class FolderMenuItem extends ActionItem {
        public static final int ACTION_EDIT = 0;
        public static final int ACTION_DELETE = 1;

        public FolderMenuItem(int action, String title) {
            super(action, title);
        }

        public FolderMenuItem(int action, String title, int color) {
            super(action, title, color);
        }
    }

    /**
     * Adapter over the list it is given, which is the fragment's members list. Every
     * notifyDataSetChanged sorts that list in place first, so callers never need to sort it
     * themselves.
     */
    class MemberListAdapter extends BaseAdapter {
        private List<MemberItem> items = new ArrayList<>();
        private Context context;

        public MemberListAdapter(Context context, List<MemberItem> items) {
            this.context = context;
            this.items = items;
        }

        private void sortItems() {
            Collections.sort(items, new Comparator<MemberItem>() {
                @Override
                public int compare(MemberItem lItem, MemberItem rItem) {
                    if (lItem == null || rItem == null) {
                        return 0;
                    }
                    // Orders rows by ascending folder index. For indexes 4, 1 and 3, the order
                    // becomes 1, 3, 4. Collections.sort is stable, so rows with equal indexes keep
                    // their current order.
                    return lItem.getIndex() - rItem.getIndex();
                }
            });
        }

        /**
         * Rebuilds the session data of every row while keeping each row's folder index. A row
         * whose session can no longer be resolved keeps its old data instead of being removed.
         */
        public void refreshItems() {
            if (CollectionUtils.isEmpty(items)) {
                return;
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            for (MemberItem item : items) {
                ZoomChatSession session = messenger.getSessionById(item.getSession().getSessionId());
                if (session != null) {
                    MMSessionItem sessionItem = MMSessionItem.fromSession(session, messenger, MMFolderMembersFragment.this.getContext(), true);
                    if (sessionItem != null) {
                        item.setSession(sessionItem);
                    }
                }
            }
            notifyDataSetChanged();
        }

        public void removeSession(String sessionId) {
            // Only the first row with this session id is removed. If no row matches, the list is
            // unchanged.
            int index = indexOfSession(sessionId);
            if (index >=0) {
                items.remove(index);
            }
        }

        /**
         * Appends a row unless its session is already listed. The row's place is set only by the
         * sort run on the next notify.
         */
        public void addItem(MemberItem item) {
            MMSessionItem session = item.getSession();
            if (session == null) {
                return;
            }
            int index = indexOfSession(session.getSessionId());
            if (index < 0) {
                items.add(item);
            }
        }

        /**
         * Linear scan that returns the first position whose session id equals the given id, or -1
         * if there is none. Rows without session data are skipped. TextUtils.equals makes a null
         * id match a null session id.
         */
        public int indexOfSession(String sessionId) {
            int index = -1;
            for (int i = 0; i<items.size(); i++) {
                MemberItem item = items.get(i);
                MMSessionItem session = item.getSession();
                if (session == null) {
                    continue;
                }
                if (TextUtils.equals(sessionId, session.getSessionId())) {
                    index = i;
                    break;
                }
            }
            return index;
        }

        /**
         * Replaces an existing row in place. If the session is not listed, nothing happens.
         */
        public void updateItem(MemberItem item) {
            MMSessionItem session = item.getSession();
            if (session == null) {
                return;
            }
            int index = indexOfSession(session.getSessionId());
            if (index >= 0) {
                // A negative index keeps the position of the existing entry.
                if (item.getIndex() < 0) {
                    item.setIndex(items.get(index).getIndex());
                }
                items.set(index, item);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids change whenever the list is re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused and cast back to the chat list item view. Every view this
            // adapter creates is of that type.
            if (convertView == null) {
                convertView = new MMChatsListItemView(context);
            }
            MemberItem item = (MemberItem)getItem(position);
            ((MMChatsListItemView)convertView).setSessionItem(item.getSession());
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Sorting before the base notify means the list view always redraws in folder index
            // order, whichever path changed the data.
            sortItems();
            super.notifyDataSetChanged();
        }
    }
}
