/*
 * A base dialog fragment that shows a searchable participant list. Subclasses supply the adapter,
 * the title, the top-right button, header and footer layouts, and whether quick search is on.
 * Conference commands reach a nested handler that is registered in onResume and removed in
 * onPause. That handler either reloads at once or feeds user events into the policy object, which
 * answers through the CallBack methods at the end of the class. A single main-thread Handler
 * debounces search filtering at 300 ms and policy-driven refreshes at 600 ms. Views are bound only
 * in onCreateView, so the protected setters do nothing, or fail, before it runs.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.SelectParticipantsAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.videomeetings.R;

public abstract class BaseSelectParticipantsFragment extends ZMDialogFragment implements SimpleActivity.BackKeyListener, View.OnClickListener, TextView.OnEditorActionListener, ZMConfPListUserEventPolicy.CallBack {
    private View closeButton;
    private Button topRightButton;
    private EditText searchEdit;
    private View searchPanel;
    private QuickSearchListView listView;
    private View clearSearchView;


    /**
     * Created on the thread that builds the fragment and shared by the filter and refresh
     * runnables. onDestroyView drops every pending message on it.
     */
    private Handler handler = new Handler();
    private TextView titleView;
    private View emptyTipView;

    /**
     * Filled by inflateHeader or inflateFooter. A ViewStub inflates only once and leaves its
     * parent afterwards, so a second inflate on the same stub throws.
     */
    private ViewStub headerStub;
    private ViewStub footerStub;
    /**
     * Receives user events from dispatchUserEvent and dispatchUserInfoEvent and calls back into
     * onRefreshAll and onSmallBatchUsers. Its callback is wired in onCreateView, it is started in
     * onResume and ended in onDestroyView.
     */
    private ZMConfPListUserEventPolicy policy = new ZMConfPListUserEventPolicy();


    /**
     * Null until a subclass calls setParticipantsAdapter after views are bound. Most update
     * helpers return early while it is null.
     */
    private SelectParticipantsAdapter adapter;

    /**
     * Static and shared by every instance, and filled once by the static block. The same set is
     * passed to both the register call in onResume and the unregister call in onPause.
     */
    private final static HashSet<ZmConfUICmdType> UI_CMD_TYPES = new HashSet<>();

    static {
        UI_CMD_TYPES.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        UI_CMD_TYPES.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        UI_CMD_TYPES.add(ZmConfUICmdType.USER_EVENTS);

    }


    /**
     * Reaches the fragment only through mRef. Each callback returns false when mRef is null or
     * yields null, so a command arriving after the fragment is gone changes nothing.
     */
    private static class SelectParticipantsEventHandler extends UICallback<BaseSelectParticipantsFragment> {

        public SelectParticipantsEventHandler(BaseSelectParticipantsFragment baseSelectParticipantsFragment) {
            super(baseSelectParticipantsFragment);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());

            if (mRef == null) {
                return false;
            }

            BaseSelectParticipantsFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }

            // Only CONF_CMD_STATUS_CHANGED with a ConfStatusEvent payload is acted on. Any other
            // type, payload or status falls through to return false.
            ZmConfUICmdType ecmdType = uiCmd.getTypeInfo().getType();
            T inData = uiCmd.getData();
            if (ecmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (inData instanceof ConfStatusEvent) {
                    ConfStatusEvent data = (ConfStatusEvent) inData;
                    int status = data.getStatus();
                    // status 150 asks for a full participant refresh
                    if (status == 150) {
                        fragment.refreshParticipants();
                        return true;
                    }
                }
            }
            return false;

        }


        @Override
        public boolean onUserStatusChanged(int gr, int status, long userId, int hold) {

            // Only status values 1, 50 and 51 pass. Any other value returns false before the
            // fragment reference is even read.
            if (status != 1 && status != 50 && status != 51) {
                return false;
            }
            if (mRef == null) {
                return false;
            }
            BaseSelectParticipantsFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }

            // Forwarded with event value 2, the same value onSmallBatchUsers checks for before
            // scheduling a refresh.
            fragment.dispatchUserEvent(gr, 2, userId);
            return true;


        }


        @Override
        public boolean onUserEvents(int gr, boolean propteryChangeAll, int action, List<UserEventInfo> mUserList) {
            if (mRef == null) {
                return false;
            }
            BaseSelectParticipantsFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            // Actions 0 and 1 always dispatch and return true. Action 2 dispatches only for a
            // SelectParticipantsHost, and any other action returns false.
            switch (action) {
                case 0:
                case 1:
                    fragment.dispatchUserInfoEvent(gr, propteryChangeAll, 2, mUserList);
                    if (fragment instanceof SelectParticipantsHost) {
                        SelectParticipantsHost host = (SelectParticipantsHost) fragment;
                        long currentUserId = host.getTargetUserId();
                        // A target id of 0 or less means there is no user to watch, so the scan is
                        // skipped.
                        if (currentUserId > 0) {
                            // close the host when its target user is among the changed users
                            for (int i = 0; i < mUserList.size(); i++) {
                                if (mUserList.get(i) == null) {
                                    continue;
                                }
                                UserEventInfo userEventInfo = mUserList.get(i);
                                // Matching uses the host's target group and id against this
                                // event's gr and each entry's user id, through
                                // ConfHelper.isSameUser.
                                if (userEventInfo != null && ConfHelper.isSameUser(host.getTargetUserGroup(), host.getTargetUserId(), gr, userEventInfo.getUserId())) {
                                    host.dismiss();
                                }
                            }
                        }

                    }
                    return true;
                case 2:
                    if (fragment instanceof SelectParticipantsHost) {
                        fragment.dispatchUserInfoEvent(gr, propteryChangeAll, 2, mUserList);
                        return true;
                    }
                    return false;
            }
            return false;
        }
    }


    /**
     * 搜索文本输入框变化监听
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removing before posting restarts the wait on each keystroke. Typing "abc" quickly
            // therefore filters once, 300 ms after the "c".
            handler.removeCallbacks(filterRunnable);
            handler.postDelayed(filterRunnable, 300);
            // The clear button follows the text at once, without the 300 ms delay.
            updateClearButton();
        }
    };
    private SelectParticipantsEventHandler eventHandler;

    /**
     * With an EventTaskManager the reload is queued under the key
     * "sink_select_participants_refresh". It runs only if the element the manager passes back is
     * one of these fragments. Without a manager it reloads immediately.
     */
    protected void refreshParticipants() {
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager != null) {
            taskManager.push("sink_select_participants_refresh", new EventAction("sink_select_participants_refresh") {
                @Override
                public void run(IUIElement iuiElement) {
                    if (iuiElement instanceof BaseSelectParticipantsFragment) {
                        ((BaseSelectParticipantsFragment) iuiElement).reloadParticipants();
                    }
                }
            });
        } else {
            reloadParticipants();
        }

    }

    /**
     * Applies the current search text as the adapter filter and then recomputes the empty tip. It
     * does nothing before the adapter and the search field exist.
     */
    private Runnable filterRunnable = new Runnable() {

        @Override
        public void run() {
            if (adapter != null && searchEdit != null) {
                if (searchEdit.getText() != null) {
                    String searchText = searchEdit.getText().toString();
                    adapter.setFilter(searchText);
                    updateEmptyTip();
                }
            }
        }
    };


    /**
     * Posted by scheduleRefresh with a 600 ms delay. It goes through refreshParticipants, so the
     * reload can still be queued on the task manager.
     */
    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            refreshParticipants();
        }
    };


    private void updateSearchVisibility() {
        if (adapter == null) {
            return;
        }

        // search stays visible while filtering or when the list has more than 8 entries
        int visible = View.VISIBLE;
        // Worked case: with 5 rows and no search text the panel is GONE. Typing text keeps it
        // VISIBLE even if the filter shrinks the count. With 9 rows it stays visible regardless.
        if (hasSearchText()) {
            visible = View.VISIBLE;
        } else if (adapter.getCount() <= 8) {
            visible = View.GONE;
        }
        // Dereferences searchEdit and searchPanel directly, so this must run after onCreateView.
        searchEdit.setVisibility(visible);
        searchPanel.setVisibility(visible);
    }

    /**
     * Calls the setter only when the desired state differs from the list's current state.
     */
    private void updateQuickSearchEnabled() {
        if (shouldEnableQuickSearch()) {
            if (!listView.isQuickSearchEnabled()) {
                listView.setQuickSearchEnabled(true);
            }
        } else {
            if (listView.isQuickSearchEnabled()) {
                listView.setQuickSearchEnabled(false);
            }
        }
    }

    /**
     * Read again on every reloadParticipants, so a subclass can change its answer between reloads.
     */
    protected abstract boolean shouldEnableQuickSearch();

    /**
     * Text counts only while the field is VISIBLE, so leftover text in a hidden field does not
     * keep the panel shown.
     */
    private boolean hasSearchText() {
        return searchEdit != null
                && searchEdit.getText() != null
                && searchEdit.getVisibility() == View.VISIBLE
                && searchEdit.getText().length() > 0;
    }

    /**
     * Order matters: the adapter reloads first, so the quick-search, search-visibility and
     * empty-tip updates all read the new count.
     */
    protected void reloadParticipants() {
        if (adapter == null) {
            return;
        }

        adapter.reloadAll();
        updateQuickSearchEnabled();
        updateSearchVisibility();
        updateEmptyTip();

    }

    private void clearSearchText() {
        searchEdit.setText("");
    }

    /**
     * Ignored if listView is not yet bound, and in that case the adapter is not stored either.
     * Each call adds the '*' quick-search key with a null label.
     */
    protected void setParticipantsAdapter(SelectParticipantsAdapter baseParticipantsAdapter) {
        if (listView != null) {
            this.adapter = baseParticipantsAdapter;
            listView.addQuickSearchKey('*', null);
            listView.setAdapter(baseParticipantsAdapter);
        }
    }

    protected void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    protected int getAdapterCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    protected void setAdapterListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.getListView().setOnItemClickListener(listener);
        }
    }

    /**
     * Returns null until both the adapter and the list are set. Otherwise the lookup goes through
     * the list view by position.
     */
    protected Object getListItem(int position) {
        if (adapter != null && listView != null) {
            return listView.getItemAtPosition(position);
        }
        return null;
    }

    protected void inflateFooter(int layoutId) {
        inflateStub(layoutId, false);

    }

    protected void inflateHeader(int layout) {
        inflateStub(layout, true);
    }

    /**
     * The header flag selects headerStub or footerStub. Nothing happens if the stubs are not bound
     * yet.
     */
    private void inflateStub(int layout, boolean header) {

        ViewStub stub = header ? headerStub : footerStub;
        if (stub != null) {
            stub.setLayoutResource(layout);
            stub.inflate();

        }
    }

    protected void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }

    }

    /**
     * The button starts GONE in onCreateView. This call shows it, labels it and routes its clicks
     * to onTopRightClick through onClick.
     */
    protected void setTopRightButton(int textId) {
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setText(textId);
            topRightButton.setOnClickListener(this);
        }
    }

    protected void setTopRightEnabled(boolean enabled) {
        if (topRightButton != null) {
            topRightButton.setEnabled(enabled);
        }
    }

    protected void onTopRightClick() {
        // do nothing
    }

    private void closeFragment() {
        dismiss();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback is set before any event can reach the policy; the policy itself is only
        // started in onResume.
        policy.setmCallBack(this);
        View rootView = inflater.inflate(R.layout.zm_select_participants, container, false);
        closeButton = rootView.findViewById(R.id.btnClose);
        topRightButton = rootView.findViewById(R.id.btnTopRight);
        searchEdit = rootView.findViewById(R.id.edtSearch);
        searchPanel = rootView.findViewById(R.id.panelSearch);
        listView = rootView.findViewById(R.id.attendeesListView);
        clearSearchView = rootView.findViewById(R.id.btnClearSearchView);
        titleView = rootView.findViewById(R.id.txtTitle);
        emptyTipView = rootView.findViewById(R.id.tipNoParticipants);

        headerStub = rootView.findViewById(R.id.headerViewPlaceholder);
        footerStub = rootView.findViewById(R.id.footerViewPlaceholder);
        // Stays hidden until a subclass calls setTopRightButton.
        topRightButton.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(searchWatcher);
        searchEdit.setOnEditorActionListener(this);
        closeButton.setOnClickListener(this);
        clearSearchView.setOnClickListener(this);
        return rootView;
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
    public void onClick(View v) {
        // Dispatch is by view identity against the three views bound in onCreateView.
        if (v == closeButton) {
            closeFragment();
        } else if (v == clearSearchView) {
            clearSearchText();
        } else if (v == topRightButton) {
            onTopRightClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops pending filter and refresh runnables so none touches views being torn down. It
        // then ends the policy started in onResume.
        handler.removeCallbacksAndMessages(null);
        policy.end();
        super.onDestroyView();

    }

    @Override
    public void dismiss() {
        // Hides the keyboard tied to searchEdit only while still attached to an activity, then
        // finishes the fragment.
        FragmentActivity host = getActivity();
        if (host != null) {
            KeyboardUtils.hideKeyboard(host, searchEdit);
        }
        finishFragment(true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action on the search field only hides the keyboard and consumes the action,
        // because filtering already runs from the text watcher.
        if (v.getId() == R.id.edtSearch) {
            KeyboardUtils.hideKeyboard(getActivity(), searchEdit);
            return true;
        }
        return false;
    }

    @Override
    public void onKeyboardClosed() {

    }

    @Override
    public void onKeyboardOpen() {

    }

    @Override
    public boolean onSearchRequested() {
        // Focuses the search field, shows the keyboard and always reports the request as handled.
        searchEdit.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), searchEdit);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The handler object survives pauses and is retargeted to this instance instead of being
        // rebuilt.
        if (eventHandler == null) {
            eventHandler = new SelectParticipantsEventHandler(this);
        } else {
            eventHandler.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, eventHandler, UI_CMD_TYPES);
        // After registering, the list is reloaded and redrawn so changes missed while paused show
        // up; policy.start comes last, once the list is current.
        reloadParticipants();
        updateClearButton();
        listView.refresh();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        policy.start();
    }

    @Override
    public void onPause() {
        if (eventHandler != null) {
            // Unregisters before super.onPause, so no command is delivered while paused. The
            // handler is kept for the next onResume.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, eventHandler, UI_CMD_TYPES);
        }
        super.onPause();
    }

    private void scheduleRefresh() {
        // Coalesces calls: several calls within 600 ms collapse into one refresh, 600 ms after the
        // last call.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 600);
    }
    private void updateClearButton() {
        // Visible only for non-empty text. Both searchEdit and clearSearchView must already be
        // bound.
        final int visible =
                searchEdit.getText().length() > 0 ? View.VISIBLE : View.GONE;
        clearSearchView.setVisibility(visible);
    }

    private void updateEmptyTip() {
        if (emptyTipView != null && adapter != null) {
            // The tip shows exactly when the adapter has no rows, including when the filter
            // removes every row.
            int visible = adapter.getCount() == 0 ? View.VISIBLE : View.GONE;
            emptyTipView.setVisibility(visible);
        }

    }

    private void dispatchUserEvent(int gr, int event, long userId) {

        policy.onReceiveUserEvent(gr, event, userId);
    }

    private void dispatchUserInfoEvent(int gr, boolean propteryChangeAll, int event, List<UserEventInfo> mUserList) {
        // large or full changes trigger a complete refresh instead of per-user handling
        if (propteryChangeAll || mUserList.size() > 100) {
            // Worked numbers: a change list of 100 users goes to the policy, while 101 users, or
            // propteryChangeAll, refreshes everything.
            refreshParticipants();
        } else {
            policy.onReceiveUserEventForUserInfo(gr, event, mUserList);
        }
    }

    @Override
    public void onRefreshAll(boolean monly) {
        // With monly true the reload happens at once through refreshParticipants; otherwise it
        // waits for the 600 ms debounced refresh.
        if (monly) {
            refreshParticipants();
        } else {
            scheduleRefresh();
        }

    }

    @Override
    public void onSmallBatchUsers(int gr, int event, Collection<Long> userIds) {
        // Only event value 2, the value passed by both dispatch methods above, schedules the
        // debounced refresh.
        if (event == 2) {
            scheduleRefresh();
        }
    }

    @Override
    public void onPerformExtraActionForUsers(int gr, int event) {

    }


}
