/*
 * Shows, page by page, the synced meeting-chat messages tied to one chat message. show() puts the
 * session id, message id, meeting id and topic into arguments and opens the fragment through
 * SimpleActivity; onCreateView reads them back and wires the list. It also registers a messenger
 * listener, which onDestroyView removes. The first layout pass and pull-to-refresh both call
 * loadMessages, which shows cached messages or starts a first-page sync. Scrolling to the end
 * calls loadMoreMessages for the next page. Results arrive in MCC_OnSyncMessage, which accepts
 * only the response to the latest request and then replaces or appends the adapter data.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos.MCCMessageInfo;
import com.belrozo.videobox.ptapp.ZMsgProtos.MCCSyncMessageParam;
import com.belrozo.videobox.ptapp.ZMsgProtos.MCCSyncMessageResp;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MeetingChatListFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Page size sent with both the first-page request and every later page request.
     */
    private static final int PAGE_SIZE = 30;
    private String sessionId;
    private String messageId;
    /**
     * Id of the most recent sync request. MCC_OnSyncMessage drops any response with a different
     * id, so a late reply to an older request cannot overwrite the list.
     */
    private String syncRequestId;
    private String meetingId;
    private String meetingTopic;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView messageList;
    private MeetingChatAdapter adapter;

    private View titleBar;
    private View btnBack;
    private View btnClose;
    private ZMEllipsisTextView txtTitle;

    /**
     * If loadMessages sends no request (cached data, a missing session, or a sync already in
     * flight), the spinner stops at once. Otherwise it keeps spinning until the matching response
     * arrives.
     */
    private void refreshData() {
        if (!loadMessages()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreMessages() {
        // Each missing piece (message id, messenger, session, message, sync context) ends the call
        // quietly without a request.
        if (StringUtils.isEmptyOrNull(messageId)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession session = zoomMessenger.findSessionById(sessionId);
        if (session == null) {
            return;
        }
        ZoomMessage sessionMsg = session.getMessageById(messageId);
        if (sessionMsg == null) {
            return;
        }
        MccSyncState syncCtx = sessionMsg.MCCGetMessageSyncCtx();
        if (syncCtx == null) {
            return;
        }
        // hasMore false means no further page exists, so reaching the bottom again sends nothing.
        if (!syncCtx.hasMore) {
            return;
        }
        if (syncCtx.state == 1) {
            // the request is calling.
            return;
        }
        // lastValue from the sync context is the cursor for the next page. Because it is echoed
        // back as non-empty, the response handler appends instead of replacing.
        syncRequestId = zoomMessenger.MCCSyncMessage(ZMsgProtos.MCCSyncMessageParam.newBuilder()
                .setSessionId(sessionId)
                .setMessageId(messageId)
                .setMeetingId(meetingId)
                .setPageSize(PAGE_SIZE)
                .setLastValue(syncCtx.lastValue)
                .build());
    }

    /**
     * Kept in a field so that the same instance registered in onCreateView can be removed in
     * onDestroyView.
     */
    private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void MCC_OnSyncMessage(String requestId, MCCSyncMessageResp mccSyncMessageResp) {
            MeetingChatListFragment.this.MCC_OnSyncMessage(requestId, mccSyncMessageResp);
        }
    };

    private void MCC_OnSyncMessage(String requestId, MCCSyncMessageResp respData) {
        if (requestId == null || respData == null) {
            return;
        }
        if (!StringUtils.isSameString(requestId, syncRequestId)) {
            return;
        }

        // reqParam echoes the request that produced this response; its lastValue tells a first
        // page from a later one.
        MCCSyncMessageParam param = respData.getReqParam();
        if (param == null) {
            return;
        }

        // The spinner stops once the matching response arrives, even when its result list is
        // empty.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        List<MessageInfoItem> messageList = new ArrayList<>();

        List<MCCMessageInfo> dataList = respData.getResultList();

        // A null or empty result list leaves messageList empty. For a first page, setData then
        // clears whatever the adapter showed.
        if (!CollectionUtils.isEmpty((Collection) dataList)) {
            for (MCCMessageInfo message : dataList) {
                messageList.add(MessageInfoItem.fromMessageInfo(message));
            }
        }

        if (adapter != null){
            // Example: loadMessages builds the first request without setLastValue, so the echoed
            // lastValue is empty and setData replaces the list. A request from loadMoreMessages
            // carries the cursor, so its 30 results are appended with addAll.
            if (StringUtils.isEmptyOrNull(param.getLastValue())){
                adapter.setData(messageList);
            }else {
                adapter.addAll(messageList);
            }

        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs on every scroll-state change, including the change to idle, so repeated
            // triggers rely on the in-flight check in loadMoreMessages.
            checkLoadMore(recyclerView);
        }
    };

    private void checkLoadMore(RecyclerView rv) {
        RecyclerView.LayoutManager layoutMgr = rv.getLayoutManager();
        if (layoutMgr == null) {
            return;
        }
        // The cast relies on onCreateView having set a LinearLayoutManager.
        LinearLayoutManager llm = (LinearLayoutManager) layoutMgr;
        int lastVisibleItemPos = llm.findLastVisibleItemPosition();
        // Example: with 30 items and 8 rows laid out, last visible position 29 is at least 29, so
        // the next page is requested; at position 28 nothing happens. With no rows laid out,
        // nothing is requested.
        if (layoutMgr.getChildCount() > 0
                && layoutMgr.getItemCount() >= layoutMgr.getChildCount()
                && lastVisibleItemPos >= layoutMgr.getItemCount() - 1) {
            loadMoreMessages();
        }
    }

    /**
     * With no meeting info, the topic and meeting id stay absent, and the fragment reads them as
     * null.
     */
    public static void show(ZMActivity activity, MMMessageItem messageItem){
        if (activity == null || messageItem == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("sessionID", messageItem.sessionId);
        args.putString("messageID", messageItem.messageId);

        MeetingChatCardInfo meetingInfo = messageItem.getMeetingInfo();
        if (meetingInfo != null) {
            args.putString("meetingTopic", meetingInfo.topic);
            args.putString("meetingID", meetingInfo.meetingId);
        }

        // These key strings must match the ones onCreateView reads back.
        SimpleActivity.show(activity, MeetingChatListFragment.class.getName(), args, 0);
    }

    /**
     * Shows cached messages when the message holds any, and otherwise starts a first-page sync.
     * Returns true when a sync was started and syncRequestId is set, which the callers use as
     * "refreshing". After cached data is shown, it returns false, since no request is sent.
     */
    public boolean loadMessages(){
        if (StringUtils.isEmptyOrNull(messageId)){
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomChatSession session = zoomMessenger.findSessionById(sessionId);
        if (session == null) {
            return false;
        }
        ZoomMessage sessionMsg = session.getMessageById(messageId);
        if (sessionMsg == null) {
            return false;
        }
        // Messages already held by the session message; when there are any, no network request is
        // made.
        List<MessageInfoItem> messageList = sessionMsg.MCCGetMessageVec();
        if (!CollectionUtils.isEmpty((Collection) messageList)){
            if (adapter != null){
                adapter.setData(messageList);
            }
            return false;
        }else {
            MccSyncState syncCtx = sessionMsg.MCCGetMessageSyncCtx();
            boolean isSyncing = false;
            // When a sync is already in flight, no second request is sent and syncRequestId keeps
            // the earlier id, so that pending response is still accepted.
            if (syncCtx != null && syncCtx.state == 1) {
                isSyncing =  true;
            }
            if (isSyncing) {
                return false;
            }
            syncRequestId = zoomMessenger.MCCSyncMessage(ZMsgProtos.MCCSyncMessageParam.newBuilder()
                    .setSessionId(sessionId)
                    .setMessageId(messageId)
                    .setMeetingId(meetingId)
                    .setPageSize(PAGE_SIZE)
                    .build());
        }
        // An empty or null id from MCCSyncMessage makes this false, so the spinner is turned off.
        return !StringUtils.isEmptyOrNull(syncRequestId);
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // On tablets btnBack is hidden and btnClose is shown; on other devices btnClose gets no
        // listener here.
        if (v == btnBack || v == btnClose) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_meeting_chat_list_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments, messageId stays null, and every later load returns early.
        if (args != null){
            sessionId = args.getString("sessionID");
            messageId = args.getString("messageID");
            meetingId = args.getString("meetingID");
            meetingTopic = args.getString("meetingTopic");
        }

        titleBar = view.findViewById(R.id.panelTitleBar);
        btnBack = view.findViewById(R.id.btnBack);
        btnClose = view.findViewById(R.id.btnClose);
        txtTitle = view.findViewById(R.id.txtTitle);

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        messageList = view.findViewById(R.id.recyclerView);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::refreshData);
        }
        if (messageList != null) {
            LinearLayoutManager layoutMgr = new LinearLayoutManager(getContext());
            messageList.setLayoutManager(layoutMgr);
            // The first load waits for the first global layout. The listener removes itself first,
            // so later layouts do not reload. refreshLayout is used here without a null check.
            messageList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    messageList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    boolean isSyncing = loadMessages();
                    refreshLayout.setRefreshing(isSyncing);
                }
            });
            messageList.addOnScrollListener(scrollListener);
            // The adapter is set during onCreateView, before the layout callback runs, so
            // loadMessages can hand cached data to it.
            adapter = new MeetingChatAdapter(getContext());
            messageList.setAdapter(adapter);
        }

        // On tablets the title bar is recolored and the close button replaces the back button.
        if (DeviceUtils.isTablet(getContext())) {
            if (titleBar != null) {
                titleBar.setBackgroundColor(getResources().getColor(R.color.zm_white));
            }
            if (txtTitle != null) {
                txtTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            }
            if (btnClose != null) {
                btnClose.setOnClickListener(this);
                btnClose.setVisibility(View.VISIBLE);
            }
            if (btnBack != null) {
                btnBack.setVisibility(View.GONE);
            }
        }
        // The back button gets a listener on every device, even when the tablet branch has hidden
        // it.
        if (btnBack != null){
            btnBack.setOnClickListener(this);
        }
        if (txtTitle != null){
            txtTitle.setText(meetingTopic);
        }
        // Paired with the removal in onDestroyView; sync responses are handled only while this
        // view exists.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUIListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUIListener);
        super.onDestroyView();
    }
}
