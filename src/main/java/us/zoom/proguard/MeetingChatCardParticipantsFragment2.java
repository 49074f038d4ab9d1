/*
 * Shows the participants of a meeting card posted in a chat message, with a local search over
 * them. show packs the session, message and meeting details into arguments and opens the fragment
 * in a SimpleActivity. onCreateView reads the arguments back, wires the views, registers a
 * messenger listener and loads the participants cached on the message, sending a sync request when
 * the message's sync context is not complete and reports more to fetch. Search text is debounced
 * through a Handler into onSearchTextChanged, which replaces the list with local search results,
 * while sync responses refill the list only when no search key is set. Presence and info updates
 * patch single rows through the adapter, and scrolling triggers vCard refreshes for the JIDs the
 * adapter has collected.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Serves as the click listener for the back, close and cancel buttons and the dummy search bar;
 * onClick tells them apart by object identity.
 */
public class MeetingChatCardParticipantsFragment2 extends ZMDialogFragment implements View.OnClickListener {
    protected static final String TAG = "MeetingChatCardParticipantsFragment";
    /**
     * Bundle keys written by show and read back in onCreateView; both sides must use the same
     * constants.
     */
    private static final String ARG_SESSION = "sessionID";
    private static final String ARG_MESSAGE = "messageID";
    private static final String ARG_MEETING_ID = "meetingID";
    private static final String ARG_MEETING_TOPIC = "meetingTopic";
    private static final String ARG_MEETING_PARTCIPANTS_COUNT = "meetingParticipantsCount";
    /**
     * Debounce delay in milliseconds for non-empty search text; empty text runs the search with no
     * delay.
     */
    private static final int DELAY_TIME_LOCAL_SEARCH = 300;

    private LinearLayout titleBarPanel;
    private View backButton;
    private View closeButton;
    private TextView titleView;
    private RelativeLayout searchBarPanel;
    private ZMSearchBar searchBar;
    private Button cancelButton;
    private ZMSearchBar dummySearchBar;
    private RecyclerView membersRecyclerView;
    private TextView emptyView;

    private MeetingChatParticipantsAdapter adapter;

    private ZMDialogFragment parentFragment;

    /**
     * Created in onCreateView only when the search bar exists; TextWatcherImpl posts
     * searchRunnable on it.
     */
    private Handler handler;

    private String sessionId;
    private String messageId;
    private String meetingId;
    private String meetingTopic;
    private int participantsCount;

    /**
     * Request ID returned by the latest sync call in loadParticipants; MCC_OnSyncParticipant drops
     * any response whose ID differs.
     */
    private String syncRequestId;
    /**
     * Normalized search key, trimmed and lower-cased; null until the first text change. A
     * non-empty value makes sync responses be ignored.
     */
    private String searchKey;

    /**
     * Reads the search bar text when it runs, not when it is posted, so the debounced search
     * always uses the latest text.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            final String searchKey = searchBar.getText();
            onSearchTextChanged(searchKey);
        }
    };

    /**
     * Finds the dialog that showWaitingDialog registers under the tag "WaitingDialog" and
     * dismisses it, allowing state loss; returns true only when such a dialog was found.
     */
    private boolean dismissWaitingDialog() {
        FragmentManager fragmentManager = FragmentManagerHelper.findFragmentManager(this);
        if (fragmentManager == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentByTag("WaitingDialog");
        if (fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment) fragment).dismissAllowingStateLoss();

            return true;
        }
        return false;
    }

    /**
     * Ignores empty JIDs, then refreshes the matching row's presence through updatePresence.
     */
    private void Indicate_BuddyPresenceChanged(String buddyJid) {
        if (StringUtils.isEmpty(buddyJid)) {
            return;
        }
        updatePresence(buddyJid);
    }

    /**
     * Clears the search bar's focus, then hides the soft input through the search bar's window
     * token; the hide is skipped when the input method manager reports it is not active.
     */
    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }

        if (searchBar != null) {
            searchBar.clearFocus();
        }

        InputMethodManager inputMgr = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr == null) {
            return;
        }
        if (inputMgr.isActive()) {
            KeyboardUtils.hideSoftInput(inputMgr, searchBar.getWindowToken(),
                    0);
        }
    }

    /**
     * Fills the adapter from the participants cached on the message, then decides whether to ask
     * for more. Sync state 1 counts as complete and ends here; otherwise a sync request is sent
     * only when hasMore is set. A missing message ID, messenger, session or message ends the load
     * with nothing shown.
     */
    private void loadParticipants() {
        if (StringUtils.isEmpty(messageId)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomChatSession sessionData = zoomMessenger.findSessionById(sessionId);
        if (sessionData == null) {
            return;
        }

        ZoomMessage message = sessionData.getMessageById(messageId);
        if (message == null) {
            return;
        }

        List<ParticipantEntry> list = message.MCCGetParticipantVec();
        boolean isSyncCompleted = false;
        if (!CollectionUtils.isEmpty(list)) {
            List<ZmBuddyMetaInfo> buddyMetaInfos = toBuddyMetaInfoList(list);
            if (adapter != null) {
                adapter.setData(buddyMetaInfos);
            }
        }

        // The sync context is read even when the cached list was empty, so a message with no
        // cached participants can still start a sync.
        MccSyncState syncCtx = message.MCCGetParticipantSyncCtx();
        if (syncCtx != null && syncCtx.state == 1) {
            isSyncCompleted = true;
        }
        if (isSyncCompleted) {
            return;
        }

        if (syncCtx != null && syncCtx.hasMore) {
            // The returned ID is stored so that only the response to this request is applied.
            syncRequestId = zoomMessenger.MCCSyncParticipant(ZMsgProtos.MCCSyncParticipantParam.newBuilder()
                    .setSessionId(sessionId)
                    .setMessageId(messageId)
                    .setMeetingID(meetingId).build());
        }
    }

    /**
     * Runs a local search with the current searchKey over this message's participants and swaps
     * the list for the results. A null result shows the empty view; any non-null list, even an
     * empty one, shows the recycler view.
     */
    private void searchParticipants() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        if (adapter != null) {
            adapter.clearData();
        }

        List<ParticipantEntry> resultList = zoomMessenger.MCCLocalSearchParticipant(ZMsgProtos.MCCLocalSearchParticipantParam.newBuilder()
                .setKey(searchKey)
                .setSessionId(sessionId)
                .setMessageId(messageId).build());

        if (resultList == null) {
            membersRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            adapter.clearData();
        } else {
            List<ZmBuddyMetaInfo> buddyMetaInfos = toBuddyMetaInfoList(resultList);
            membersRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setData(buddyMetaInfos);
        }
    }

    /**
     * Forwards the three messenger callbacks this screen handles to the fragment's private methods
     * of the same names; added in onCreateView and removed in onDestroyView.
     */
    private IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {

        @Override
        public void Indicate_BuddyPresenceChanged(String buddyJid) {
            MeetingChatCardParticipantsFragment2.this.Indicate_BuddyPresenceChanged(buddyJid);
        }

        @Override
        public void MCC_OnSyncParticipant(String syncRequestId, ZMsgProtos.MCCSyncParticipantResp response) {
            MeetingChatCardParticipantsFragment2.this.MCC_OnSyncParticipant(syncRequestId, response);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String buddyJid) {
            MeetingChatCardParticipantsFragment2.this.onIndicateInfoUpdatedWithJID(buddyJid);
        }
    };

    /**
     * Asks the messenger to refresh vCards for the JIDs the adapter has collected; does nothing
     * when that list is empty or the messenger is unavailable.
     */
    private void refreshBuddyVCards() {
        if (adapter == null) {
            return;
        }

        List<String> jidOrder = adapter.getJidOrder();
        if (CollectionUtils.isEmpty(jidOrder)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        zoomMessenger.refreshBuddyVCards(jidOrder);
    }

    /**
     * Applies a sync result only when no search is active and the request ID matches the one saved
     * by loadParticipants, so responses to other requests, or ones arriving during a search, leave
     * the list unchanged.
     */
    private void MCC_OnSyncParticipant(String syncReqId, ZMsgProtos.MCCSyncParticipantResp response) {
        if (!StringUtils.isEmpty(searchKey)) {
            return;
        }
        if (!StringUtils.isEqual(syncReqId, syncRequestId)) {
            return;
        }
        if (response == null) {
            return;
        }
        if (response.getReqParam() == null) {
            return;
        }
        // Each participant in the response becomes a ParticipantEntry, so the result goes through
        // the same conversion as the cached list. An empty result list still replaces the adapter
        // data with an empty list.
        List<ParticipantEntry> list = new ArrayList<>();
        List<ZMsgProtos.MCCParticipantInfo> resultList = response.getResultList();
        if (!CollectionUtils.isEmpty(resultList)) {
            for (ZMsgProtos.MCCParticipantInfo p : resultList) {
                list.add(ParticipantEntry.fromParticipantInfo(p));
            }
        }
        List<ZmBuddyMetaInfo> buddyMetaInfos = toBuddyMetaInfoList(list);
        if (adapter != null) {
            adapter.setData(buddyMetaInfos);
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    private void showDisconnectedToast() {
        if (getActivity() == null) {
            return;
        }
        ZMToast.showToast(R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG);
    }

    private void showKeyboard() {
        if (getActivity() == null) {
            return;
        }
        if (searchBar != null) {
            InputMethodManager inputMgr = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                inputMgr.showSoftInput(searchBar.getEditText(),
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Shows a cancelable waiting dialog under the tag that dismissWaitingDialog looks up.
     */
    private void showWaitingDialog() {
        FragmentManager fragmentManager = FragmentManagerHelper.findFragmentManager(this);
        if (fragmentManager == null) {
            return;
        }

        DialogHelper.showDialog(R.string.zm_msg_waiting, true, fragmentManager,
                "WaitingDialog");
    }

    /**
     * Returns at once when activity or message is null. Meeting ID, topic and count are added only
     * when the message has meeting info; otherwise onCreateView reads null strings and a count of
     * 0.
     */
    public static void show(ZMActivity activity, MMMessageItem msg) {
        if (activity == null || msg == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString(ARG_SESSION, msg.sessionId);
        args.putString(ARG_MESSAGE, msg.messageId);

        MeetingChatCardInfo meetingInfo = msg.getMeetingInfo();
        if (meetingInfo != null) {
            args.putString(ARG_MEETING_ID, meetingInfo.meetingId);
            args.putString(ARG_MEETING_TOPIC, meetingInfo.topic);
            args.putInt(ARG_MEETING_PARTCIPANTS_COUNT, meetingInfo.participantCount);
        }

        SimpleActivity.show(activity, MeetingChatCardParticipantsFragment2.class.getName(), args, 0);
    }

    /**
     * Refreshes one row from the buddy cache: returns true only when the cache holds the buddy and
     * the adapter reports that it updated a row; empty JIDs and buddies missing from the cache
     * return false.
     */
    private boolean updatePresence(String jid) {
        if (StringUtils.isEmpty(jid)) {
            return false;
        }
        ZmBuddyMetaInfo buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
        if (buddy == null) {
            return false;
        }
        if (adapter != null && adapter.updateBuddy(buddy)) {
            return true;
        }
        return false;
    }

    /**
     * Maps participant entries to buddy info, preferring the cached buddy and otherwise building a
     * new one with only the entry's JID and display name. Returns null when the messenger or the
     * current user is unavailable, and callers pass that value straight to adapter.setData.
     */
    private List<ZmBuddyMetaInfo> toBuddyMetaInfoList(List<ParticipantEntry> users) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomBuddy myBuddy = zoomMessenger.getMyself();
        if (myBuddy == null) {
            return null;
        }

        List<ZmBuddyMetaInfo> buddies = new ArrayList<>();
        for (ParticipantEntry user : users) {
            ZmBuddyMetaInfo buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(user.jid);
            if (buddy == null) {
                buddy = new ZmBuddyMetaInfo();
                buddy.setJid(user.jid);
                buddy.setScreenName(user.displayName);
            }
            // The current user's own entry takes the local screen name when it is non-empty,
            // overriding the name from the cache or the entry.
            if (StringUtils.isEqual(user.jid, myBuddy.getJid())) {
                final String myName = myBuddy.getScreenName();
                if (!StringUtils.isEmpty(myName)) {
                    buddy.setScreenName(myName);
                }
            }
            // The sort key is computed after any name override, in the current locale, so ordering
            // follows the name that is shown.
            buddy.setSortKey(SortKeyUtils.getSortKey(buddy.getScreenName(), RegionUtils.getCurrentLocale()));
            buddies.add(buddy);
        }
        return buddies;
    }

    private void onIndicateInfoUpdatedWithJID(String jid) {
        updatePresence(jid);
    }

    /**
     * Only afterTextChanged acts: it cancels any pending search and reposts it, so quick typing
     * leads to one search 300 ms after the last change, while clearing the text searches at once.
     */
    private class TextWatcherImpl implements TextWatcher {

        @Override
        public void afterTextChanged(Editable e) {
            handler.removeCallbacks(searchRunnable);
            // delay 300 MS
            int delayMs = (e == null || e.length() == 0) ? 0 : DELAY_TIME_LOCAL_SEARCH;
            handler.postDelayed(searchRunnable, delayMs);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };

    /**
     * Maps null to empty, trims and lower-cases the key in the current locale, and searches only
     * when the result differs from the previous key. For example, typing "Ann " after "ann" yields
     * "ann" again and does nothing. The first call compares against "" because searchKey starts as
     * null.
     */
    public void onSearchTextChanged(final String searchKey) {
        String s = (searchKey == null) ? "" : searchKey;
        s = s.trim().toLowerCase(RegionUtils.getCurrentLocale());

        final String tempKey = this.searchKey != null ? this.searchKey : "";
        this.searchKey = s;

        if (StringUtils.isEqual(tempKey, this.searchKey)) {
            return;
        }

        searchParticipants();
    }

    /**
     * Routes dismissal through finishFragment(true); the back and close buttons reach it through
     * onClick.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }


    /**
     * Switches between title mode and search mode. Tapping the dummy bar hides the title panel and
     * the dummy bar, then shows and focuses the real search panel with the keyboard; cancel
     * reverses this.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        if (v == backButton || v == closeButton) {
            dismiss();
        } else if (v == dummySearchBar) {
            if (titleBarPanel != null) {
                titleBarPanel.setVisibility(View.GONE);
            }
            if (dummySearchBar != null) {
                dummySearchBar.setVisibility(View.GONE);
            }
            if (searchBarPanel != null) {
                searchBarPanel.setVisibility(View.VISIBLE);
            }
            if (searchBar != null) {
                searchBar.requestFocus();
            }
            showKeyboard();
        } else if (v == cancelButton) {
            if (searchBar != null) {
                // Setting empty text fires afterTextChanged with length 0, so the list is searched
                // again at once with an empty key.
                searchBar.setText("");
            }
            hideKeyboard();

            if (searchBarPanel != null) {
                searchBarPanel.setVisibility(View.GONE);
            }

            if (titleBarPanel != null) {
                titleBarPanel.setVisibility(View.VISIBLE);
            }

            if (dummySearchBar != null) {
                dummySearchBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // On phones the window pans rather than resizes while this screen is open; onDestroyView
        // switches it to resize with the keyboard hidden.
        if (getActivity() != null && !DeviceUtils.isTablet(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(ARG_SESSION);
            messageId = args.getString(ARG_MESSAGE);
            meetingId = args.getString(ARG_MEETING_ID);
            meetingTopic = args.getString(ARG_MEETING_TOPIC);
            participantsCount = args.getInt(ARG_MEETING_PARTCIPANTS_COUNT);
        }

        View contentView = inflator.inflate(R.layout.zm_meeting_chat_participants, container, false);

        titleBarPanel = (LinearLayout) contentView.findViewById(R.id.panelTitleBar);
        backButton = contentView.findViewById(R.id.btnBack);
        closeButton = contentView.findViewById(R.id.btnClose);
        titleView = (TextView) contentView.findViewById(R.id.txtTitle);
        emptyView = (TextView) contentView.findViewById(R.id.txtEmptyView);
        searchBarPanel = (RelativeLayout) contentView.findViewById(R.id.panelSearchBar);
        searchBar = (ZMSearchBar) contentView.findViewById(R.id.edtSearch);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        dummySearchBar = (ZMSearchBar) contentView
                .findViewById(R.id.edtSearchDummy);
        dummySearchBar.clearFocus();

        membersRecyclerView = (RecyclerView) contentView.findViewById(R.id.members_recycler_view);

        // The adapter exists even without a recycler view, so loadParticipants and the listener
        // callbacks can still fill it.
        adapter = new MeetingChatParticipantsAdapter(getContext());

        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());

        if (membersRecyclerView != null) {
            membersRecyclerView.setLayoutManager(manager);
            membersRecyclerView.setAdapter(adapter);
            membersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // vCards are refreshed when scrolling comes to rest, and the adapter's
                    // collected JIDs are then cleared so the next scroll collects a fresh set.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    refreshBuddyVCards();
                    if (adapter == null) {
                        return;
                    }
                    adapter.clearJidOrder();
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        refreshHandler((LinearLayoutManager) lm);
                    }
                }

                // During scrolling, a refresh also runs whenever the first item is visible in a
                // non-empty list, for example after scrolling back to position 0.
                private void refreshHandler(@NonNull LinearLayoutManager lm) {
                    final int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
                    final int itemCount = lm.getItemCount();

                    if (firstVisibleItemPosition == 0 && itemCount > 0) {
                        refreshBuddyVCards();
                    }

                }
            });
        }
        // Tablet styling: white title bar, primary text color, and a close button in place of the
        // back button.
        if (DeviceUtils.isTablet(getContext())) {
            contentView.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            }

            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }

            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }


        if (titleView != null) {
            // Shows the count from the arguments, which is 0 when the message had no meeting info.
            titleView.setText(getResources().getString(R.string.zm_lbl_meeting_chat_total_participants_in_meeting_377277, participantsCount));
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (dummySearchBar != null) {
            dummySearchBar.setOnClickListener(this);
        }
        if (searchBar != null) {
            // The no-argument Handler binds to the looper of the thread running onCreateView, so
            // posted searches and their view updates run on that thread.
            handler = new Handler();
            searchBar.getEditText()
                    .addTextChangedListener(new TextWatcherImpl());
        }

        // Registered before loadParticipants so the listener is in place for the response to any
        // sync request that call sends.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);

        loadParticipants();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && !DeviceUtils.isTablet(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        hideKeyboard();

        // Removes the listener added in onCreateView, so callbacks stop once the view is gone.
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
    }

    @Override
    public void onResume() {
        // Hides the keyboard on every resume, so returning to the screen does not leave it open,
        // even in search mode.
        super.onResume();
        hideKeyboard();
    }
}
