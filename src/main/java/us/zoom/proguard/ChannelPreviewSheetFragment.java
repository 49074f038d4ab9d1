/*
 * Shows a bottom sheet that previews a channel before the user joins it. onViewCreated reads the
 * group id and registers three listeners, then asks the messenger for preview group info. That
 * callback fills the description, member count and member strip, and then requests thread preview
 * data, whose callback fills the recent-message list. Both callbacks drop results whose id differs
 * from groupId. Join posts the room to the parent fragment manager under the request key;
 * onDestroyView unregisters the listeners, clears preview groups and posts an empty Bundle under
 * the same key.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos.BuddyPreviewInfo;
import com.belrozo.videobox.ptapp.IMProtos.PrevewGroupInfo;
import com.belrozo.videobox.ptapp.IMProtos.ThreadDataResult;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.ThreadDataUI.SimpleThreadDataUIListener;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance.ZMBuddyListListener;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPublicRoomSearchData;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class ChannelPreviewSheetFragment extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    @NonNull
    private final static String TAG = "ZMChannelPreviewSheetFragment";
    @NonNull
    private final static String GROUP_ID_KEY = "groupid";
    @NonNull
    private final static String GROUP_NAME_KEY = "groupname";
    @NonNull
    public final static String REQ_KEY = "req_key";

    /**
     * Counts only messages that are actually shown; messages hidden in preview and missing message
     * pointers do not use up the limit.
     */
    private static final int MAX_RECENT_MESSAGES = 5;
    /**
     * Cap on real member entries in the strip. One extra overflow entry holding the remaining
     * count may follow it.
     */
    private static final int MAX_MEMBER_PREVIEWS = 9;

    @Nullable
    private TextView infoView;
    @Nullable
    private TextView membersView;
    @Nullable
    private Button joinButton;
    @Nullable
    private Button closeButton;
    @Nullable
    private RecyclerView membersList;
    @Nullable
    private ChannelMemberAdapter membersAdapter;
    /**
     * These three views have no nullability annotation, but every use still checks them for null
     * before touching them.
     */
    private TextView recentMessagesError;
    private ListView recentMessagesList;
    private ProgressBar recentMessagesProgress;

    @Nullable
    private TextView titleView;
    @Nullable
    private TextView contentErrorView;
    @Nullable
    private LinearLayout infoLayout;
    @Nullable
    private LinearLayout contentLayout;
    @Nullable
    private ProgressBar contentProgress;

    @Nullable
    private String groupId;
    @Nullable
    private String groupName;
    /**
     * Result key copied from the arguments. The value "join_from_chat" also lets joinChannel build
     * a room from the group id alone.
     */
    @Nullable
    private String reqKey;

    /**
     * Read from the arguments and passed back to event tracking when the user joins.
     */
    private int eventTrackLoc;

    @Nullable
    private MMZoomXMPPRoom room = null;

    @NonNull
    private SimpleZoomMessengerUIListener zoomMessengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void notify_PreviewGroupInfoReceivedImpl(PrevewGroupInfo prevewGroupInfo) {
            handleGroupInfo(prevewGroupInfo);
        }
    };

    @NonNull
    private SimpleThreadDataUIListener threadDataListener = new SimpleThreadDataUIListener() {
        @Override
        public void OnGetThreadData(ThreadDataResult threadDataResult) {
            handleThreadData(threadDataResult);
        }
    };

    @NonNull
    private ZMBuddyListListener buddyListListener = new ZMBuddyListListener() {

        @Override
        public void onBuddyListUpdate() {
            refreshMemberList();
        }

        @Override
        public void onBuddyInfoUpdate(@Nullable List<String> buddyAdd, @Nullable List<String> buddyRemove) {
            refreshMemberInfo();
        }
    };

    /**
     * Overload without a group name, so the title comes only from the room search or the layout
     * default.
     */
    public static void show(@Nullable FragmentManager fragmentManager, @Nullable String groupId,
                              @Nullable String reqKey, int eventTrackLoc) {
        show(fragmentManager, groupId, null, reqKey, eventTrackLoc);
    }

    public static void show(@Nullable FragmentManager fragmentManager, @Nullable String groupId, @Nullable String groupName,
                              @Nullable String reqKey, int eventTrackLoc) {
        // If shouldShow refuses, nothing is tracked and no fragment is created.
        if (!shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        ZoomLogEventTracking.eventTrackPreviewChannel(eventTrackLoc);
        ChannelPreviewSheetFragment fragment = new ChannelPreviewSheetFragment();
        Bundle arg = BundleUtils.createSingleBundle(GROUP_ID_KEY, groupId);
        // The name is stored only when non-empty, so onViewCreated reads null for an empty name
        // and falls back.
        if (!StringUtils.isEmptyOrNull(groupName)) {
            arg.putString(GROUP_NAME_KEY, groupName);
        }
        arg.putString(REQ_KEY, reqKey);
        // This literal key must match the one read in onViewCreated.
        arg.putInt("event_track_loc", eventTrackLoc);
        fragment.setArguments(arg);
        // showNow commits synchronously, so the fragment is attached before show returns.
        fragment.showNow(fragmentManager, TAG);
    }

    /**
     * First step of the data chain. On success it fills the sheet and triggers the thread-data
     * request. On failure it shows the content error and hides Join, so a failed preview cannot be
     * joined.
     */
    private void handleGroupInfo(@Nullable PrevewGroupInfo groupInfo) {
        if (groupInfo == null || getContext() == null) {
            return;
        }
        // Both callbacks are global, so results for other channels, or any result while groupId is
        // empty, are ignored.
        if (TextUtils.isEmpty(groupId) || !TextUtils.equals(groupId, groupInfo.getGroupID())) {
            return;
        }
        if (contentProgress != null) {
            contentProgress.setVisibility(View.GONE);
        }
        // Only a result of 0 takes the success path; every other value is treated as an error.
        if (groupInfo.getResult() == 0) {
            showGroupInfo(groupInfo);
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            ThreadDataProvider threadData = zoomMessenger.getThreadDataProvider();
            if (threadData == null) {
                return;
            }
            // The answer arrives asynchronously in threadDataListener and then in
            // handleThreadData. If the messenger or provider is missing, the recent-message
            // progress bar stays visible.
            threadData.getThreadPreviewData(groupId);
        } else {
            if (contentErrorView != null) {
                contentErrorView.setVisibility(View.VISIBLE);
            }
            if (joinButton != null) {
                joinButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Second step of the chain. It picks one of three outcomes: a no-permission text, an empty
     * text, or the message list. Each outcome hides the progress bar first.
     */
    private void handleThreadData(@Nullable ThreadDataResult threadData) {
        if (threadData == null || getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(groupId) ||!TextUtils.equals(groupId, threadData.getChannelId())) {
            return;
        }
        if (recentMessagesProgress != null) {
            recentMessagesProgress.setVisibility(View.GONE);
        }
        // Permission is checked before emptiness, so a channel without preview permission always
        // shows the permission text, even when thread ids are present.
        if (threadData.getPreviewNoPermission()) {
            if (recentMessagesError != null) {
                recentMessagesError.setVisibility(View.VISIBLE);
            }
            if (recentMessagesList != null) {
                recentMessagesList.setVisibility(View.GONE);
            }
            if (recentMessagesError != null) {
                recentMessagesError.setText(R.string.zm_mm_channel_previw_recent_message_no_premission_311630);
            }
            return;
        }
        if (CollectionUtils.isEmpty(threadData.getThreadIdsList())) {
            if (recentMessagesError != null) {
                recentMessagesError.setVisibility(View.VISIBLE);
            }
            if (recentMessagesList != null) {
                recentMessagesList.setVisibility(View.GONE);
            }
            if (recentMessagesError != null) {
                recentMessagesError.setText(R.string.zm_mm_channel_preview_recent_message_empty_311630);
            }
            return;
        }
        // The ids are copied into a new mutable list before being handed on.
        showRecentMessages(new ArrayList<String>(threadData.getThreadIdsList()));
    }

    /**
     * Walks the thread ids from the end and inserts each shown message at index 0. The result
     * keeps the original order and holds the last visible messages, up to five. Example: ids a..h,
     * all visible, gives h, g, f, e, d, then the loop stops with [d, e, f, g, h].
     */
    private void showRecentMessages(@Nullable List<String> messages) {
        if (getContext() == null) {
            return;
        }
        if (recentMessagesError != null) {
            recentMessagesError.setVisibility(View.GONE);
        }
        if (recentMessagesList != null) {
            recentMessagesList.setVisibility(View.VISIBLE);
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ThreadDataProvider threadData = zoomMessenger.getThreadDataProvider();
        if (threadData == null) {
            return;
        }
        List<ZoomMessage> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String threadId = messages.get(i);
            // Ids without a message pointer are skipped and do not count toward the limit.
            ZoomMessage message = threadData.getMessagePtr(groupId, threadId);
            if (message != null) {
                MMMessageItem item = MMMessageItem.fromZoomMessage(message, groupId, zoomMessenger, true, true,
                        getContext(), null, null);
                if (item != null) {
                    // A message whose item cannot be built, or that must be hidden, is left out of
                    // the result but still ends the walk if the limit is already reached.
                    if (!item.shouldHideInPreview()) {
                        result.add(0, message);
                    }
                }
                if (result.size() >= MAX_RECENT_MESSAGES) {
                    break;
                }
            }
        }
        if (recentMessagesList != null) {
            recentMessagesList.setAdapter(new RecentMessageAdapter(getContext(), result));
        }
    }

    /**
     * Fills the content area from successful preview info: the description (its row is hidden when
     * empty), the total member count, and a horizontal strip of admins first, then members.
     */
    private void showGroupInfo(@Nullable PrevewGroupInfo groupInfo) {
        if (getContext() == null) {
            return;
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        String info = groupInfo.getDesc();
        if (TextUtils.isEmpty(info)) {
            if (infoLayout != null) {
                infoLayout.setVisibility(View.GONE);
            }
        } else {
            if (infoLayout != null) {
                infoLayout.setVisibility(View.VISIBLE);
            }
            if (infoView != null) {
                infoView.setText(info);
            }
        }

        // The server's total count is used both for the label and for the overflow number. The
        // lists may hold fewer entries than this count.
        long memberCount = groupInfo.getTotalMemberCount();
        if (membersView != null) {
            membersView.setText(getString(R.string.zm_mm_lbl_group_members_count_108993, memberCount));
        }

        List<BuddyPreviewInfo> members = groupInfo.getMembersList();
        List<BuddyPreviewInfo> admins = groupInfo.getAdminsList();
        List<ChannelMemberItem> previewUsers = new ArrayList<>();
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // 1. Add admin first
        if (!CollectionUtils.isEmpty(admins)) {
            // Each added user triggers a vCard refresh. The updates arrive through
            // buddyListListener and redraw the strip.
            for (BuddyPreviewInfo admin: admins) {
                ChannelMemberItem item = new ChannelMemberItem(admin);
                previewUsers.add(item);
                if (zoomMessenger != null) {
                    zoomMessenger.refreshBuddyVCard(admin.getJid());
                }
                if (previewUsers.size() >= MAX_MEMBER_PREVIEWS) {
                    break;
                }
            }
        }
        // 2. Then add members
        if (previewUsers.size() < MAX_MEMBER_PREVIEWS && !CollectionUtils.isEmpty(members)) {
            for (BuddyPreviewInfo member: members) {
                ChannelMemberItem item = new ChannelMemberItem(member);
                previewUsers.add(item);
                if (zoomMessenger != null) {
                    zoomMessenger.refreshBuddyVCard(member.getJid());
                }
                if (previewUsers.size() >= MAX_MEMBER_PREVIEWS) {
                    break;
                }
            }
        }
        // 3. Add remaining number
        if (previewUsers.size() >= MAX_MEMBER_PREVIEWS && memberCount > MAX_MEMBER_PREVIEWS) {
            ChannelMemberItem item = new ChannelMemberItem(memberCount - MAX_MEMBER_PREVIEWS);
            previewUsers.add(item);
        }

        // A new adapter replaces any earlier one each time info arrives. With no users at all, the
        // list keeps no adapter.
        if (!CollectionUtils.isEmpty(previewUsers)) {
            if (membersList != null) {
                LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                membersList.setLayoutManager(layout);
                membersAdapter = new ChannelMemberAdapter(getContext());
                membersAdapter.addAll(previewUsers);
                membersList.setAdapter(membersAdapter);
            }
        }
    }

    /**
     * A missing messenger counts as not connected, so Join shows the network error instead of
     * joining.
     */
    private boolean isConnected() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        return zoomMessenger != null && zoomMessenger.isConnectionGood();
    }

    private void refreshMemberInfo() {
        if (membersAdapter != null) {
            membersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same as refreshMemberInfo: the adapter redraws from its existing items, because no
     * new list is built here.
     */
    private void refreshMemberList() {
        if (membersAdapter != null) {
            membersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For "join_from_chat", a room with only the jid is built when the search found none. Without
     * a key or a room the sheet just closes. Otherwise the room is posted as a Serializable under
     * "room", and then the sheet is dismissed.
     */
    private void joinChannel() {
        if ("join_from_chat".equals(reqKey)) {
            if (room == null) {
                room = new MMZoomXMPPRoom();
                room.setJid(groupId);
            }
        }
        if (StringUtils.isEmptyOrNull(reqKey) || room == null) {
            dismiss();
            return;
        }
        ZoomLogEventTracking.eventTrackPreviewJoinChannel(eventTrackLoc);
        Bundle result = new Bundle();
        result.putSerializable("room", room);
        // dismiss then leads to onDestroyView, which posts an empty Bundle under the same key, so
        // the receiver can tell the two apart by the presence of "room".
        getParentFragmentManager().setFragmentResult(reqKey, result);
        dismiss();
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater,
                                    @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_channel_preview_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners are registered before the arguments are checked, so they stay registered even
        // on the early returns below. onDestroyView removes them in every case.
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.channel_preview_title);
        infoView = view.findViewById(R.id.channel_preview_info);
        infoLayout = view.findViewById(R.id.channel_preview_info_linear);
        membersView = view.findViewById(R.id.channel_preview_members);
        joinButton = view.findViewById(R.id.btnJoin);
        closeButton = view.findViewById(R.id.btnClose);
        membersList = view.findViewById(R.id.channel_preview_members_listview);
        recentMessagesList = view.findViewById(R.id.channel_preview_recent_messages);
        recentMessagesError = view.findViewById(R.id.channel_preview_recent_messages_error);
        recentMessagesProgress = view.findViewById(R.id.channel_preview_recent_messages_progress);
        contentLayout = view.findViewById(R.id.channel_preview_content_linear);
        contentErrorView = view.findViewById(R.id.channel_preview_content_error);
        contentProgress = view.findViewById(R.id.channel_preview_content_progress);
        if (joinButton != null) {
            joinButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        ZoomMessengerUIListenerMgr.getInstance().addListener(zoomMessengerListener);
        ThreadDataUI.getInstance().addListener(threadDataListener);
        ZMBuddySyncInstance.getInsatance().addListener(buddyListListener);
        Bundle arg = getArguments();
        if (arg != null) {
            groupId = arg.getString(GROUP_ID_KEY, null);
            // Returning here leaves groupId empty, so both data callbacks ignore every result and
            // the sheet shows only its initial layout.
            if (StringUtils.isEmptyOrNull(groupId)) {
                return;
            }
            groupName = arg.getString(GROUP_NAME_KEY, null);
            reqKey = arg.getString(REQ_KEY, null);
            eventTrackLoc = arg.getInt("event_track_loc");
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            ZoomPublicRoomSearchData publicRoomSearchData = zoomMessenger.getPublicRoomSearchData();
            if (publicRoomSearchData == null) {
                return;
            }
            // The loop does not stop at a match, so if several rooms share the jid, the last one
            // wins.
            for (int i=0; i<publicRoomSearchData.getRoomCount(); i++) {
                MMZoomXMPPRoom tempRoom = publicRoomSearchData.getZoomXMPPRoomAt(i);
                if (tempRoom != null && TextUtils.equals(tempRoom.getJid(), groupId)) {
                    room = tempRoom;
                }
            }
            // The title is "# " plus the room name when a room was found, otherwise the passed
            // group name; if neither exists, the layout's text stays.
            if (room != null) {
                String title = StringBuilderHelper.createStringBuilder("# ").append(room.getName()).toString();
                titleView.setText(title);
            } else if (!StringUtils.isEmptyOrNull(groupName)) {
                titleView.setText(groupName);
            }
            // Starts the chain; the reply comes back through notify_PreviewGroupInfoReceivedImpl
            // and then handleGroupInfo.
            zoomMessenger.fetchPreviewGroupInfo(groupId);
        }
    }

    @Override
    public void onStart() {
        // The fetch has already been sent from onViewCreated. The hud only informs the user and
        // does not stop the request.
        super.onStart();
        // Show a network error prompt if the connection is not good
        if (!isConnected()) {
            ProgressHudDialog.show(getActivity(), getResources().getDrawable(R.drawable.zm_image_download_error), getResources().getColor(R.color.zm_channel_preview_network_error_icon_color), getResources().getString(R.string.zm_preview_network_error_352305));
        }
    }

    @Override
    public void onPause() {
        // The sheet closes whenever its host pauses, so it never survives backgrounding or a new
        // screen on top.
        super.onPause();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Join is checked against the connection at click time, not at open time.
        if (id == R.id.btnJoin) {
            if (isConnected()) {
                joinChannel();
            } else {
                ProgressHudDialog.show(getActivity(), getResources().getDrawable(R.drawable.zm_image_download_error), getResources().getColor(R.color.zm_channel_preview_network_error_icon_color), getResources().getString(R.string.zm_preview_network_error_352305));
            }
        } else if (id == R.id.btnClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(zoomMessengerListener);
        ThreadDataUI.getInstance().removeListener(threadDataListener);
        ZMBuddySyncInstance.getInsatance().removeListener(buddyListListener);
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            zoomMessenger.deleteAllPreviewGroups();
        }
        // Runs on every teardown, including after a successful join, so the key always receives a
        // final empty Bundle.
        if (reqKey != null) {
            // Send an empty result for the pending request
            getParentFragmentManager().setFragmentResult(reqKey, new Bundle());
        }
        super.onDestroyView();
    }

    /**
     * This is an inner class because it reads the fragment's groupId and getContext when building
     * each row.
     */
    class RecentMessageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<ZoomMessage> messages = new ArrayList<>();

        public RecentMessageAdapter(Context context, List<ZoomMessage> messageIds) {
            // The list passed in replaces the empty default, and the adapter does not copy it.
            this.messages = messageIds;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids because the list is never changed after construction.
            return position;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup container) {
            // Recycled rows are reused, and only their text is reset.
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.zm_channel_preview_recent_message_item, container, false);
            }
            TextView message = (TextView)itemView.findViewById(R.id.message);
            ZoomMessage item = (ZoomMessage)getItem(position);
            CharSequence content = ChatSessionHelper.buildSessionMessagePreview(getContext(), groupId, item,
                    true, false);
            message.setText(content);
            return itemView;
        }
    }
}
