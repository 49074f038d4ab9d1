/*
 * Runs a channel search screen hosted in a SimpleActivity and passes keywords to an IMSearchView,
 * which runs the searches and holds the results. A keyword arrives either from setSearchKeyword or
 * from the search bar's IME search action. Both paths set telemetry ids before calling
 * performSearch. Search replies, messenger events and join outcomes come in through listeners
 * registered in onResume. The fragment forwards them to the result view, then recomputes the "no
 * results" panel with updateSearchErrorView. A channel is joined either directly through
 * joinPublicRoom or through a preview sheet whose answer comes back on the "req_key" fragment
 * result. A waiting dialog covers the gap until onJoinRoom or onForbidJoinRoom arrives.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ZoomPublicRoomSearchUI;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPublicRoomSearchData;
import com.belrozo.videobox.view.IMSearchView;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ChannelsSearchFragment extends ZMDialogFragment
        implements SimpleActivity.BackKeyListener, android.view.View.OnClickListener,
        ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener {
    /**
     * Bundle key for the flag set by showWithJumpChats. onActivityCreated reads it back and passes
     * it to IMSearchView.setJumpChats.
     */
    private static final String JUMP_CHATS_KEY = "jumpChats";

    /**
     * Built lazily on the first onResume and kept for later resumes, so onPause removes the same
     * instance that was added.
     */
    private IZoomMessengerUIListener messengerListener;
    /**
     * Passes the two IM callbacks on to the fragment's private handlers, which forward them to the
     * result view. It is added in onResume and removed in onPause.
     */
    private IMCallbackUI.IIMCallbackUIListener imCallbackListener = new IMCallbackUI.SimpleIMCallbackUIListener() {
        @Override
        public void Indicate_LocalSearchContactResponse(String keyword, List<String> addrBookResultItems) {
            ChannelsSearchFragment.this.Indicate_LocalSearchContactResponse(keyword, addrBookResultItems);
        }

        @Override
        public void Indicate_SearchChannelResponse(String requestId, int result,
                IMProtos.ChannelSearchResponse response) {
            ChannelsSearchFragment.this.Indicate_SearchChannelResponse(requestId, result, response);
        }
    };

    private RelativeLayout titleBarPanel;
    private ZMSearchBar searchBar;
    private View emptyPanelView;
    private IMSearchView searchResultView;

    private View channelSearchErrorView;
    private TextView searchInputKeyView;

    private String searchKeyword;
    /**
     * Id of the current search, regenerated for every search. requestKey below is the session id
     * and changes only when telemetry reports a new session. Both are copied into SearchTelemetry
     * by performSearch.
     */
    private String requestId;
    private String requestKey;

    /**
     * When true, the title bar is shown and the error panel tests the trimmed search-bar text
     * instead of searchKeyword.
     */
    private boolean searchBarMode;
    private TextView emptyTextView;

    /**
     * 响应索引联系人结果
     */
    private void Indicate_LocalSearchContactResponse(String requestId, List<String> result) {
        // Skips forwarding while the result view has not been inflated yet.
        if (searchResultView != null) {
            searchResultView.onLocalSearchContactResponse(requestId, result);
        }
    }

    private void Indicate_SearchChannelResponse(String requestId, int result,
            IMProtos.ChannelSearchResponse response) {
        if (searchResultView != null) {
            searchResultView.onSearchChannelResponse(requestId, result, response);
        }
    }

    private void closeSelf() {
        dismiss();
    }

    private void searchAgain() {
        // Has an effect only when this fragment is a child of IMSearchTabFragment. Under any other
        // parent the button does nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof IMSearchTabFragment) {
            ((IMSearchTabFragment) parent).clearSearchText();
        }
    }

    private void performSearch() {
        // A null or empty keyword never reaches the search view, so the current results and
        // visibility stay as they are.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }

        if (searchResultView == null) {
            return;
        }

        // A keyword that differs from the view's current filter starts fresh: old results are
        // cleared, the list is shown and the error panel is hidden. Repeating the same keyword
        // keeps the results, and the list is hidden only if they are empty. For example, with
        // filter "abc", a search for "abc" with no results hides the list.
        if (!TextUtils.equals(searchKeyword, searchResultView.getFilter())) {
            searchResultView.clearResults();
            searchResultView.setVisibility(View.VISIBLE);
            if (channelSearchErrorView != null) {
                channelSearchErrorView.setVisibility(View.GONE);
            }
        } else if (searchResultView.isResultEmpty()) {
            searchResultView.setVisibility(View.GONE);
        } else {
            searchResultView.setVisibility(View.VISIBLE);
        }

        // Ids that are null or empty are simply not written to the shared telemetry builder before
        // the search call.
        SearchTelemetry.Builder telemetryBuilder = SearchTelemetry.Builder.getInstance();
        if (!StringUtils.isEmpty(requestId)) {
            telemetryBuilder.setEventId(requestId);
        }
        if (!StringUtils.isEmpty(requestKey)) {
            telemetryBuilder.setSessionId(requestKey);
        }
        searchResultView.search(searchKeyword, false, true, false);
    }

    /**
     * 更新无结果页面的显示
     */
    private void updateSearchErrorView() {
        // Called only from result callbacks, so by then onCreateView has already assigned
        // searchResultView.
        boolean isEmpty = searchResultView.isResultEmpty();
        boolean v;
        // The panel shows only when there are no results and the query is non-blank. For example,
        // empty results with searchKeyword "" keep the panel hidden.
        if (!searchBarMode) {
            v = isEmpty && !TextUtils.isEmpty(this.searchKeyword);
        } else {
            v = isEmpty && (this.searchBar.getText().trim().length() != 0);
        }

        if (channelSearchErrorView != null) {
            channelSearchErrorView.setVisibility(v ? View.VISIBLE : View.GONE);
        }
        if (v) {
            if (searchInputKeyView != null) {
                // The missing key is shown wrapped in double quotes, e.g. abc becomes "abc". The
                // text comes from searchKeyword even in search-bar mode.
                searchInputKeyView.setText("\"" + this.searchKeyword + "\"");
            }
        }
    }

    /**
     * Each missing input or service returns silently. If joinRoom is refused, the generic error
     * appears with code 1. If it is accepted, the waiting dialog stays up until onJoinRoom or
     * onForbidJoinRoom dismisses it.
     */
    private void joinPublicRoom(String jid) {
        if (StringUtils.isEmpty(jid)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomPublicRoomSearchData publicRoomSearchData = zoomMessenger.getPublicRoomSearchData();
        if (publicRoomSearchData == null) {
            return;
        }

        if (!publicRoomSearchData.joinRoom(jid)) {
            showMakeGroupError(1, null);
        } else {
            showWaitingDialog();
        }
    }

    private void showMakeGroupError(int resultCode, GroupAction groupAction) {
        // getString needs an attached Activity, so a detached fragment shows no toast at all.
        Context ctx = getActivity();
        if (ctx == null) {
            return;
        }

        // Code 8 gets its own fixed message. Any other code uses the generic message with the code
        // formatted in.
        if (resultCode == 8) {
            ZMToast.showToast(R.string.zm_mm_msg_make_group_failed_too_many_buddies_59554, Toast.LENGTH_LONG);
        } else {
            String msg = ctx.getString(R.string.zm_mm_msg_make_group_failed_59554, resultCode);
            // Code 40 switches to the max-allowed message only when a positive limit is known. For
            // example, code 40 with getMaxAllowed() of 0 still shows the generic text with 40.
            if (resultCode == 40
                    && groupAction != null && groupAction.getMaxAllowed() > 0) {  // pass non-zero value
                msg = ctx.getString(R.string.zm_mm_msg_max_allowed_buddies_50731, groupAction.getMaxAllowed());
            }
            ZMToast.showToast(msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * Same as showWithJumpChats with the flag set to false.
     */
    public static void show(Fragment parent, int requestCode) {
        showWithJumpChats(parent, false, requestCode);
    }

    /**
     * Packs the flag into the arguments and asks SimpleActivity to host this class by name,
     * passing requestCode through.
     */
    public static void showWithJumpChats(Fragment parent, boolean jumpChats, int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean(JUMP_CHATS_KEY, jumpChats);
        SimpleActivity.show(parent,
                ChannelsSearchFragment.class.getName(),
                args,
                requestCode, 2);
    }

    @Override
    public boolean onTouchOutside() {
        return false;
    }

    /**
     * Dereferences titleBarPanel, so it must run after onCreateView. onActivityCreated satisfies
     * this.
     */
    private void updateUI() {
        if (this.searchBarMode) {
            this.titleBarPanel.setVisibility(View.VISIBLE);
        } else {
            this.titleBarPanel.setVisibility(View.GONE);
        }
    }

    public void dismissWaitingDialog() {
        // Looks up the tag that showWaitingDialog uses. dismissAllowingStateLoss lets this run
        // even after the state has been saved.
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment _dialog = fm.findFragmentByTag("WaitingDialog");
        if (_dialog instanceof ZMDialogFragment) {
            ((ZMDialogFragment) _dialog).dismissAllowingStateLoss();
        }
    }

    public void showWaitingDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        DialogHelper.showDialog(R.string.zm_msg_waiting, true, fm, "WaitingDialog");
    }

    /**
     * Picks ids before searching. A pending id from telemetry is used once and then the pending
     * flag is cleared. A new session gets a fresh session key and request id, and the new-session
     * flag is cleared. Otherwise only the request id is regenerated and the session key is kept.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;

        SearchTelemetry.Builder telemetryBuilder = SearchTelemetry.Builder.getInstance();
        if (telemetryBuilder.hasPendingSearchId()) {
            this.requestId = telemetryBuilder.getEventId();
            telemetryBuilder.setHasPendingSearchId(false);
        } else if (telemetryBuilder.isNewSession()) {
            this.requestKey = RequestIdGenerator.generate();
            this.requestId = RequestIdGenerator.generate();
            telemetryBuilder.setNewSession(false);
        } else {
            this.requestId = RequestIdGenerator.generate();
        }

        performSearch();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard before closing. Every close through here reports
        // RESULT_CANCELED, including a successful join in onJoinRoom.
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity(),
                    getView());
        }
        finishFragment(Activity.RESULT_CANCELED);
    }

    /**
     * The messenger listener passes its total count in as result. After forwarding, the error
     * panel is re-evaluated.
     */
    public void onSearchBuddyResult(String tag, int result) {
        searchResultView.onSearchBuddyByKey(tag, result);
        updateSearchErrorView();
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // On phones, the window resizes for the keyboard and keeps it visible. Tablets keep the
        // activity's own input mode.
        if (!DeviceUtils.isTablet(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        super.onActivityCreated(savedInstanceState);
        // set status bar color
        StatusBarUtils.setStatusBarColor(getActivity(),
                !ZmUiUtils.isNightMode(),
                R.color.zm_white,
                StatusBarHelper.isStatusBarColorLocked(getActivity()));

        Bundle bundle = getArguments();
        // The jumpChats flag is applied here because the result view only exists once onCreateView
        // has run.
        if (bundle != null) {
            boolean jumpChat = bundle.getBoolean(JUMP_CHATS_KEY);
            if (searchResultView != null) {
                searchResultView.setJumpChats(jumpChat);
            }
        }
        if (searchResultView != null) {
            // Replaces the footer type 1 set in onCreateView.
            searchResultView.setFooterType(0);
        }
        updateUI();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            closeSelf();
        } else if (id == R.id.searchAgain) {
            searchAgain();
        }
    }

    public void onConfirm_MessageSent(String tag, String messageId, int result) {
        this.searchResultView.onConfirmMessageSent(tag, messageId, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is tied to this fragment's lifecycle. ChannelPreviewSheetFragment is shown
        // on the same manager type with "req_key", so its result reaches this listener. If there
        // is no manager, nothing is registered and a join chosen in the preview has no effect.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        fm.setFragmentResultListener("req_key",
                this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String requestKey,
                            Bundle bundle) {
                        if (!"req_key".equals(requestKey)) {
                            return;
                        }

                        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                        if (zoomMessenger == null) {
                            return;
                        }

                        // 取回频道信息并且加入频道
                        MMZoomXMPPRoom room = (MMZoomXMPPRoom) bundle.getSerializable("room");
                        if (room == null) {
                            return;
                        }

                        joinPublicRoom(room.getJid());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.zm_im_search_channel, container, false);
        this.titleBarPanel = (RelativeLayout) root.findViewById(R.id.panelTitleBar);
        this.searchBar = (ZMSearchBar) root.findViewById(R.id.panelSearchBar);

        this.searchResultView = (IMSearchView) root.findViewById(R.id.searchResultListView);
        this.searchResultView.setFooterType(1);
        this.emptyTextView = (TextView) root.findViewById(R.id.txtEmptyView);
        // The result view controls this empty text view. updateSearchErrorView controls the
        // separate channel error panel.
        this.searchResultView.setEmptyView(this.emptyTextView);
        this.searchResultView.setSearchType(6);
        this.emptyPanelView = root.findViewById(R.id.panelEmptyView);

        channelSearchErrorView = root.findViewById(R.id.channelSearchError);
        searchInputKeyView = (TextView) root.findViewById(R.id.txtSearchInputKey);

        root.findViewById(R.id.btnBack).setOnClickListener(this);
        root.findViewById(R.id.searchAgain).setOnClickListener(this);

        // Only the IME search action runs a search; text edits and clearing do nothing.
        this.searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onClearSearch() {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike setSearchKeyword, this path trims the text, creates only a new
                    // request id, keeps requestKey and does not consult telemetry flags. It
                    // returns false in every case.
                    searchKeyword = searchBar.getText().trim();
                    requestId = RequestIdGenerator.generate();
                    performSearch();
                }
                return false;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {
            }
        });

        // Recomputes the error panel whenever the result view reports a change to its empty-view
        // visibility.
        searchResultView.setUpdateEmptyViewListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visibility) {
                updateSearchErrorView();
            }
        });


        // The first callback opens a group chat for the chosen value. The second either joins the
        // channel or shows its preview sheet first.
        searchResultView.setJoinPublicChannel(new JoinPublicChannelListener() {
            @Override
            public void onValue(String value) {
                if (getActivity() == null) {
                    ZMLog.e("ZMDialogFragment",
                            "startChat, activity is null");
                    return;
                }

                // Any host other than a ZMActivity is reported to ErrorReporter as a
                // ClassCastException and the chat is not opened. Nothing is thrown.
                if (!(getActivity() instanceof ZMActivity)) {
                    ErrorReporter.reportRuntimeException(
                            new ClassCastException(
                                    StringBuilderHelper.createStringBuilder("ZMDialogFragment-> startChat: ")
                                            .append(getActivity())
                                            .toString()));
                    return;
                }

                ZmChatUIHelper.startGroupChat(ChannelsSearchFragment.this, value, null, false);
            }

            @Override
            public void onValueChanged(String value, boolean addToMyChannel) {
                // When the user asks to add the channel directly, it is joined at once. Otherwise
                // the preview sheet opens, and its join result comes back through the "req_key"
                // listener registered in onCreate.
                if (addToMyChannel) {
                    joinPublicRoom(value);
                } else {
                    FragmentManager fm = getFragmentManagerByType(2);
                    if (fm != null) {
                        ChannelPreviewSheetFragment.show(fm,
                                value,
                                "req_key",
                                29);
                    }
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        // Cancels any public-room search still running before the fragment goes away.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            ZoomPublicRoomSearchData publicRoomSearchData = zoomMessenger.getPublicRoomSearchData();
            if (publicRoomSearchData != null) {
                publicRoomSearchData.cancelSearch();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This listener is added in onResume but removed only here. Join replies therefore still
        // arrive after onPause until the view is destroyed.
        ZoomPublicRoomSearchUI.getInstance().removeListener(this);
    }

    @Override
    public void onForbidJoinRoom(String jid, int reason) {
        // Reason 1 shows the information barrier dialog. Other reasons only dismiss the waiting
        // dialog.
        dismissWaitingDialog();
        if (reason == 1) {
            InformationBarrierDialogFragment.showMessage(getActivity(),
                    R.string.zm_mm_information_barries_dialog_join_channel_115072,
                    false);
        }
    }

    public void onGroupAction(int resultCode, GroupAction groupAction, String successGroupId) {
        this.searchResultView.onGroupAction(resultCode, groupAction, successGroupId);
    }

    public boolean onIndicateMessageReceived(String sessionId, String msgGuid, String arg2) {
        this.searchResultView.onIndicateMessageReceived(sessionId, msgGuid, arg2);
        return false;
    }

    @Override
    public void onJoinRoom(String jid, int result) {
        dismissWaitingDialog();
        // Result 0 means success and closes the screen without a toast. A failure shows the code
        // in a toast and then closes. If the activity is already gone, it returns before dismiss.
        if (result != 0) {
            Context ctx = getActivity();
            if (ctx == null) {
                return;
            }
            String warnMsg = ctx.getString(R.string.zm_mm_msg_join_group_failed_59554, result);
            ZMToast.showToast(warnMsg, Toast.LENGTH_LONG);
        }
        dismiss();
    }

    public void onNotify_MUCGroupInfoUpdatedImpl(String groupId) {
        this.searchResultView.onGroupInfoUpdated(groupId);
    }

    @Override
    public void onPause() {
        // Only the messenger and IM callbacks are removed here. The public-room search listener
        // stays until onDestroyView.
        if (this.messengerListener != null) {
            ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerListener);
        }
        IMCallbackUI.getInstance().removeListener(this.imCallbackListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.messengerListener == null) {
            this.messengerListener = new SimpleZoomMessengerUIListener() {
                @Override
                public void onConfirm_MessageSent(String ssid, String body, int result) {
                    ChannelsSearchFragment.this.onConfirm_MessageSent(ssid, body, result);
                }

                @Override
                public void onNotify_MUCGroupInfoUpdatedImpl(String sessionId) {
                    ChannelsSearchFragment.this.onNotify_MUCGroupInfoUpdatedImpl(sessionId);
                }

                @Override
                public boolean onIndicateMessageReceived(String sessionId, String requestId,
                        String msgBody) {
                    return ChannelsSearchFragment.this.onIndicateMessageReceived(sessionId, requestId, msgBody);
                }

                @Override
                public void onSearchBuddyByKeyV2(String tag, String key, String sessionId, int totalCount) {
                    // Only the tag and total count are passed on; the key and session id are
                    // dropped.
                    ChannelsSearchFragment.this.onSearchBuddyResult(tag, totalCount);
                }

                @Override
                public void onGroupAction(int groupAction, GroupAction gaData, String sessionId) {
                    ChannelsSearchFragment.this.onGroupAction(groupAction, gaData, sessionId);
                }
            };
        }
        ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerListener);
        IMCallbackUI.getInstance().addListener(this.imCallbackListener);
        ZoomPublicRoomSearchUI.getInstance().addListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onSearchResponse(int requestId, int errorCode, int totalCount) {
        this.searchResultView.onSearchResponse(requestId, errorCode, totalCount);
        updateSearchErrorView();
    }
}
