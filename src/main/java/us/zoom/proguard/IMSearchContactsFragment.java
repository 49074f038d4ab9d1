/*
 * Contact search screen for the messenger, opened through SimpleActivity. A keyword comes from the
 * search bar's IME search action or from setSearchKeyword, which also picks the telemetry IDs.
 * startContactSearch then decides which of the result list, the empty panel and the IB tip is
 * visible, and asks the IMSearchView to search. Results and buddy changes arrive through a
 * messenger listener and an IM callback listener. Both are registered only between onResume and
 * onPause, and each forwards to a method that updates the list view. An EventBus subscription,
 * live from onCreateView to onDestroyView, toggles the IB tip, and that flag decides whether the
 * empty panel may appear.
 */
package us.zoom.proguard;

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

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.view.IMSearchView;
import com.belrozo.videobox.view.ZMSearchBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class IMSearchContactsFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.BackKeyListener {
    /**
     * Holds the same string as the literal used for the jumpChats argument in openWithJumpFlag and
     * onActivityCreated.
     */
    public static final String JUMP_CHATS_KEY = "jumpChats";
    private static final String LOG_TAG = "IMSearchContactsFragmentIMSearchView";
    private ZMSearchBar searchBar;
    private String searchKeyword;
    private IMSearchView searchResultListView;
    private boolean showSearchBar;
    /**
     * Telemetry event ID for the next search. It is set by setSearchKeyword or the bar's search
     * action, and handed to SearchTelemetry in startContactSearch only when it is non-empty.
     */
    private String pendingSearchId = null;
    /**
     * Telemetry session ID. It is set only when setSearchKeyword sees a new session, and it keeps
     * its value for later searches until it is replaced.
     */
    private String pendingSearchKey = null;
    private View panelEmptyView;
    private RelativeLayout panelTitleBar;
    private TextView txtEmptyView;
    private TextView txtIBTipsCenter;
    /**
     * True while the IB tip is shown. While it is set, updateEmptyViewVisibility does nothing, and
     * startContactSearch shows the tip instead of the empty panel.
     */
    private boolean isIBTipsVisible = false;
    private IZoomMessengerUIListener messengerListener;
    /**
     * Search type last accepted by setSearchType. It starts at 5, which matches the type set on
     * the list view in onCreateView; only the value 4 makes the third search argument true.
     */
    private int searchType = 5;
    /**
     * Forwards local contact search results to the list view; it is added in onResume and removed
     * in onPause.
     */
    private IMCallbackUI.IIMCallbackUIListener uiListener = new IMCallbackUI.SimpleIMCallbackUIListener() {
        @Override
        public void Indicate_LocalSearchContactResponse(String keyword, List<String> list) {
            IMSearchContactsFragment.this.Indicate_LocalSearchContactResponse(keyword, list);
        }
    };

    private void onBackClicked() {
        dismiss();
    }

    /**
     * A response that arrives before the view exists is dropped.
     */
    private void Indicate_LocalSearchContactResponse(String keyword, List<String> list) {
        ZMLog.d(LOG_TAG, "Indicate_LocalSearchContactResponse: ");
        IMSearchView searchView = this.searchResultListView;
        if (searchView != null) {
            searchView.onLocalSearchContactResponse(keyword, list);
        }
    }

    /**
     * Does nothing for an empty keyword or before the view exists. A keyword that differs from the
     * view's current filter is treated as new, so old results are cleared and the list is shown.
     * Repeating the same keyword reflects the results already held: empty results show the IB tip
     * if it is active and the empty panel otherwise. In every case that passes the two checks, a
     * search is then issued.
     */
    private void startContactSearch() {
        boolean searchTypeIsFour = true;
        ZMLog.d(LOG_TAG, "startContactSearch: " + this.searchKeyword);
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            IMSearchView searchView = this.searchResultListView;
            if (searchView != null) {
                if (!TextUtils.equals(this.searchKeyword, searchView.getFilter())) {
                    this.panelEmptyView.setVisibility(View.GONE);
                    this.searchResultListView.clearResults();
                    this.searchResultListView.setVisibility(View.VISIBLE);
                } else if (this.searchResultListView.isResultEmpty()) {
                    this.searchResultListView.setVisibility(View.GONE);
                    if (!this.isIBTipsVisible) {
                        this.txtIBTipsCenter.setVisibility(View.GONE);
                        this.panelEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        this.txtIBTipsCenter.setVisibility(View.VISIBLE);
                        this.panelEmptyView.setVisibility(View.GONE);
                    }
                } else {
                    this.searchResultListView.setVisibility(View.VISIBLE);
                    this.panelEmptyView.setVisibility(View.GONE);
                }
                // The pending IDs go onto the shared telemetry builder before the search so the
                // request is tagged with them; empty or null IDs leave the builder's values as
                // they were.
                SearchTelemetry.Builder instance = SearchTelemetry.Builder.getInstance();
                if (!StringUtils.isEmptyOrNull(this.pendingSearchId)) {
                    instance.setEventId(this.pendingSearchId);
                }
                if (!StringUtils.isEmptyOrNull(this.pendingSearchKey)) {
                    instance.setSessionId(this.pendingSearchKey);
                }
                IMSearchView resultView = this.searchResultListView;
                String keyword = this.searchKeyword;
                // The third search flag is true only for search type 4, so with the default 5 it
                // is false.
                if (this.searchType != 4) {
                    searchTypeIsFour = false;
                }
                resultView.search(keyword, true, searchTypeIsFour, true);
            }
        }
    }

    /**
     * Example: with the search bar shown, empty results and bar text of two spaces trim to length
     * 0, so the panel stays hidden; with text "ab" it is shown. Without the bar, an empty
     * searchKeyword hides the panel whatever the results are.
     */
    private void updateEmptyViewVisibility() {
        if (!this.isIBTipsVisible) {
            boolean isEmpty = this.searchResultListView.isResultEmpty();
            if (this.showSearchBar) {
                isEmpty &= this.searchBar.getText().trim().length() != 0;
            } else if (TextUtils.isEmpty(this.searchKeyword)) {
                isEmpty = false;
            }
            this.panelEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public static void openForResult(Fragment fragment, int requestCode) {
        openWithJumpFlag(fragment, false, requestCode);
    }

    /**
     * The flag travels as a fragment argument and is read back in onActivityCreated. The request
     * code lets the calling fragment receive the result.
     */
    public static void openWithJumpFlag(Fragment fragment, boolean jumpChats, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpChats", jumpChats);
        SimpleActivity.show(fragment, IMSearchContactsFragment.class.getName(), bundle, requestCode, 2);
    }

    public void Indicate_GetContactsPresence(List<String> list, List<String> list2) {
        // The two lists are merged and null ones are skipped. Example: 6 presence updates plus 5
        // more give 11, which is above the limit of 10, so the whole list refreshes once.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            arrayList.addAll(list);
        }
        if (list2 != null) {
            arrayList.addAll(list2);
        }
        // Too many changes at once: refresh the whole list instead of each buddy
        if (arrayList.size() > 10) {
            this.searchResultListView.refreshAll(false);
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.searchResultListView.updateBuddy((String) it.next());
        }
    }

    public void Indicate_OnlineBuddies(List<String> list) {
        // A null list is ignored. Up to 10 JIDs are updated one by one, and more than 10 trigger a
        // single full refresh.
        if (list != null) {
            if (list.size() > 10) {
                this.searchResultListView.refreshAll(false);
                return;
            }
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                this.searchResultListView.updateBuddy(it.next());
            }
        }
    }

    public void onBuddyInfoChanged(String jid) {
        this.searchResultListView.updateBuddy(jid);
    }

    public void onBuddyPicDownloaded(String jid) {
        this.searchResultListView.updateBuddy(jid);
    }

    public void refreshBuddyList() {
        this.searchResultListView.reloadBuddyList();
    }

    public void onConfirm_MessageSent(String sessionId, String messageId, int result) {
        this.searchResultListView.onMessageSent(sessionId, messageId, result);
    }

    public void onNotify_ChatSessionListUpdate() {
        this.searchResultListView.onChatSessionListUpdate();
    }

    /**
     * Always returns false after forwarding the message to the list view.
     */
    public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
        this.searchResultListView.onMessageReceived(sessionId, senderId, messageId);
        return false;
    }

    public void onRemoveBuddy2(String jid, int result) {
        this.searchResultListView.onRemoveBuddy(jid, result);
    }

    public void indicate_BuddyBlockedByIB(List<String> list) {
        this.searchResultListView.onBuddyBlockedByIB(list);
    }

    /**
     * The empty panel is recomputed after each result batch because the result count may have
     * changed.
     */
    public void onSearchBuddyByKey(String key, int totalCount) {
        this.searchResultListView.onSearchBuddyByKey(key, totalCount);
        updateEmptyViewVisibility();
    }

    /**
     * Picks telemetry IDs before searching. A pending ID in the builder is taken once and its flag
     * cleared. Failing that, a new session gets fresh session and event IDs and clears the
     * new-session flag. Otherwise only a fresh event ID is made.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        SearchTelemetry.Builder instance = SearchTelemetry.Builder.getInstance();
        if (instance.hasPendingSearchId()) {
            this.pendingSearchId = instance.getEventId();
            instance.setHasPendingSearchId(false);
        } else if (instance.isNewSession()) {
            this.pendingSearchKey = RequestIdGenerator.generate();
            this.pendingSearchId = RequestIdGenerator.generate();
            instance.setNewSession(false);
        } else {
            this.pendingSearchId = RequestIdGenerator.generate();
        }
        startContactSearch();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean shouldInterceptBackKey() {
        return false;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only while the fragment is attached to an activity; finishing
        // then uses result 0.
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity(), getView());
        }
        finishFragment(0);
    }

    /**
     * Ignored until the view exists, so a call before onCreateView leaves both the field and the
     * view at type 5.
     */
    public void setSearchType(int searchType) {
        IMSearchView searchView = this.searchResultListView;
        if (searchView != null) {
            this.searchType = searchType;
            searchView.setSearchType(searchType);
        }
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // On phones the keyboard opens and the layout shrinks to
        // fit. It is set before super.onActivityCreated.
        if (!DeviceUtils.isTablet(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        super.onActivityCreated(bundle);
        StatusBarUtils.setStatusBarColor(getActivity(), !ZmUiUtils.isNightMode(), R.color.zm_white, StatusBarHelper.isStatusBarColorLocked(getActivity()));
        // Reads the jumpChats argument; with no arguments the view keeps its own default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean jumpChats = arguments.getBoolean("jumpChats");
            IMSearchView searchView = this.searchResultListView;
            if (searchView != null) {
                searchView.setJumpChats(jumpChats);
            }
        }
        IMSearchView searchView = this.searchResultListView;
        // Footer type 0 here replaces the type 1 set in onCreateView, so the footer ends up as 0.
        if (searchView != null) {
            searchView.setFooterType(0);
        }
        updateUI();
    }

    private void updateUI() {
        // Title bar visibility follows showSearchBar.
        this.panelTitleBar.setVisibility(this.showSearchBar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.zm_im_search_contact, viewGroup, false);
        this.panelTitleBar = (RelativeLayout) view.findViewById(R.id.panelTitleBar);
        this.searchBar = (ZMSearchBar) view.findViewById(R.id.panelSearchBar);
        this.txtIBTipsCenter = (TextView) view.findViewById(R.id.txtIBTipsCenter);
        this.searchResultListView = (IMSearchView) view.findViewById(R.id.searchResultListView);
        this.searchResultListView.setFooterType(1);
        this.txtEmptyView = (TextView) view.findViewById(R.id.txtEmptyView);
        this.searchResultListView.setEmptyView(this.txtEmptyView);
        // Type 5 matches the initial value of the searchType field.
        this.searchResultListView.setSearchType(5);
        this.panelEmptyView = view.findViewById(R.id.panelEmptyView);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        // Only the IME search action starts a search, using the trimmed text and a new event ID.
        // It returns false so the editor's default handling still runs.
        this.searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                IMSearchContactsFragment fragment = IMSearchContactsFragment.this;
                fragment.searchKeyword = fragment.searchBar.getText().trim();
                IMSearchContactsFragment.this.pendingSearchId = RequestIdGenerator.generate();
                IMSearchContactsFragment.this.startContactSearch();
                return false;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onClearSearch() {
            }
        });
        // Keeps the empty panel in step whenever the list view reports a visibility change.
        this.searchResultListView.setUpdateEmptyViewListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                IMSearchContactsFragment.this.updateEmptyViewVisibility();
            }
        });
        // The check stops a recreated view from registering twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            onBackClicked();
        }
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is built once and reused across resumes, so removeListener in onPause is
        // given the same instance that was added.
        if (this.messengerListener == null) {
            this.messengerListener = new SimpleZoomMessengerUIListener() {
                @Override
                public void onSearchBuddyByKeyV2(String key, String keyWords, String requestId, int searchTypeFlags) {
                    IMSearchContactsFragment.this.onSearchBuddyByKey(key, searchTypeFlags);
                }

                @Override
                public void onRemoveBuddy(String buddyJid, int result) {
                    IMSearchContactsFragment.this.onRemoveBuddy2(buddyJid, result);
                }

                @Override
                public void Indicate_BuddyPresenceChanged(String jid) {
                    IMSearchContactsFragment.this.onBuddyInfoChanged(jid);
                }

                @Override
                public void Indicate_OnlineBuddies(List<String> list) {
                    IMSearchContactsFragment.this.Indicate_OnlineBuddies(list);
                }

                @Override
                public void indicate_BuddyBlockedByIB(List<String> list) {
                    IMSearchContactsFragment.this.indicate_BuddyBlockedByIB(list);
                }

                @Override
                public void onSearchBuddyPicDownloaded(String jid) {
                    IMSearchContactsFragment.this.onBuddyPicDownloaded(jid);
                }

                @Override
                public void onIndicateBuddyListUpdated() {
                    IMSearchContactsFragment.this.refreshBuddyList();
                }

                @Override
                public void onIndicateInfoUpdatedWithJID(String jid) {
                    IMSearchContactsFragment.this.onBuddyInfoChanged(jid);
                }

                @Override
                public void Indicate_GetContactsPresence(List<String> list, List<String> list2) {
                    IMSearchContactsFragment.this.Indicate_GetContactsPresence(list, list2);
                }

                @Override
                public void onConfirm_MessageSent(String sessionId, String messageId, int result) {
                    IMSearchContactsFragment.this.onConfirm_MessageSent(sessionId, messageId, result);
                }

                @Override
                public void onNotify_ChatSessionListUpdate() {
                    IMSearchContactsFragment.this.onNotify_ChatSessionListUpdate();
                }

                @Override
                public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
                    return IMSearchContactsFragment.this.onIndicateMessageReceived(sessionId, senderId, messageId);
                }
            };
        }
        // Adding here and removing in onPause limit messenger and IM callbacks to the resumed
        // state.
        ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerListener);
        IMCallbackUI.getInstance().addListener(this.uiListener);
    }

    @Override
    public void onPause() {
        if (this.messengerListener != null) {
            ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerListener);
        }
        IMCallbackUI.getInstance().removeListener(this.uiListener);
        super.onPause();
    }

    /**
     * Delivered on the main thread. Only level 5 events affect this screen, and isAdded keeps
     * views from being touched after detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchLevelToggleEvent event) {
        if (isAdded() && event != null && event.level == 5) {
            boolean visible = event.active;
            this.isIBTipsVisible = visible;
            this.txtIBTipsCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
