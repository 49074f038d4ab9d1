/*
 * Shows a searchable list of host candidates. Tapping a row passes it to the LeaveConfModel's
 * selectHost, the assign button calls assignAndLeave, and back clears the search and calls
 * dismissSwitchToAssignTip. attachToContainer must run first, because it binds the views,
 * registers the listeners and creates the SelectHostAdapter through setupListView. One Handler
 * debounces the work: a text change runs the filter 300ms after the last edit, scheduleUpdate runs
 * onRefresh 600ms after the last request, and uninit or cancelUpdates drop whatever is pending.
 * Hiding the panel resets the search text, the selection and the adapter.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.SelectHostItem;
import com.belrozo.videobox.conference.ui.adapter.SelectHostAdapter;
import com.belrozo.videobox.view.SelectParticipantsAdapter;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.videomeetings.R;

public class LeaveAssignHostPanel extends BaseViewHolderFragment implements View.OnClickListener {

    private static final String TAG = "ZmLeaveAssignHostPanel";

    private View backButton;
    private Button assignButton;
    private EditText searchEdit;
    private QuickSearchListView attendeesListView;
    private View noParticipantsTip;
    private SelectParticipantsAdapter adapter;

    /**
     * Bound to the Looper of the thread that constructs the panel; every runnable below runs on
     * that thread.
     */
    private Handler handler = new Handler();

    /**
     * Rows are read through the list view, and a position holding anything other than a
     * SelectHostItem is ignored. notifyDataSetChanged redraws the rows after the selection
     * changes.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Nullable
        private Object getItem(int position) {
            if (adapter == null || attendeesListView == null) {
                return null;
            }
            return attendeesListView.getItemAtPosition(position);
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object item = getItem(position);
            if (!(item instanceof SelectHostItem)) {
                return;
            }
            SelectHostItem hostItem = (SelectHostItem) item;
            ZMLog.i("onItemClick", "onItemClick, name: " + hostItem.getScreenName());

            LeaveConfModel sessionController = getSessionController();
            if (sessionController != null) {
                sessionController.selectHost(hostItem);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Reads the text when it runs, so only the latest search string is applied. Button visibility
     * then follows the filtered count.
     */
    private Runnable filterRunnable = new Runnable() {
        public void run() {
            String keyword = searchEdit.getText().toString();
            adapter.setFilter(keyword);
            updateButtons();
        }
    };

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit cancels the pending filter and posts it again, so typing "ann" quickly
            // filters once, 300ms after the last letter.
            handler.removeCallbacks(filterRunnable);
            handler.postDelayed(filterRunnable, 300);
        }
    };

    @Override
    protected String getLogTag() {
        return "ZmLeaveAssignHostContainer";
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        // Sets the base class field view, which setupListView needs to build the adapter.
        view = container.findViewById(R.id.leaveAssignHostContainer);
        backButton = container.findViewById(R.id.btnBack);
        assignButton = container.findViewById(R.id.btnAssign);
        searchEdit = container.findViewById(R.id.edtSearch);
        attendeesListView = container.findViewById(R.id.attendeesListView);
        noParticipantsTip = container.findViewById(R.id.tipNoParticipants);

        attendeesListView.init();
        attendeesListView.prepareListView();

        if (searchEdit != null) {
            searchEdit.addTextChangedListener(searchWatcher);
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (assignButton != null) {
            assignButton.setOnClickListener(this);
        }
        setupListView();
    }

    @Override
    public void setViewVisibility(int visibility) {
        super.setViewVisibility(visibility);
        // Clearing the text also fires the watcher, which queues one more filter pass 300ms later.
        // The selection is cleared in the model, or a null pointer is reported when there is no
        // model.
        if (visibility == View.GONE) {
            // reset
            ZMLog.d(TAG, "reset");
            if (searchEdit != null) {
                searchEdit.setText(null);
            }

            LeaveConfModel sessionController = getSessionController();
            if (sessionController != null) {
                sessionController.setSelectedHost((SelectHostItem) null);
            } else {
                ErrorReporter.reportNullPointer("setVisibility");
            }
            if (adapter != null) {
                adapter.reset();
            }
        }
    }

    @Override
    public void uninit() {
        // removeCallbacksAndMessages(null) drops both the filter and the update runnables, but
        // only once the panel is initialized.
        if (mIsInit) {
            handler.removeCallbacksAndMessages(null);
        }
        super.uninit();
    }

    private void setupListView() {
        if (view == null) {
            return;
        }
        // A fresh adapter replaces the old one after resetListView. '*' is added as a quick search
        // key, and quick search is then turned off if it is enabled.
        SelectParticipantsAdapter newAdapter = new SelectHostAdapter(view.getContext());
        QuickSearchListView listView = attendeesListView;
        if (listView != null) {
            listView.resetListView();
            adapter = newAdapter;
            listView.addQuickSearchKey('*', null);
            listView.setAdapter(newAdapter);
            ListView list = listView.getListView();
            if (list != null) {
                list.setOnItemClickListener(itemClickListener);
            }
            if (listView.isQuickSearchEnabled()) {
                listView.setQuickSearchEnabled(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        ZMLog.d(TAG, "updateUI");
        LeaveConfModel sessionController = getSessionController();
        // With no adapter, or when getAllCount is zero and a model exists, the tip is dismissed
        // and the search box and buttons are left unchanged.
        if (adapter == null) {
            if (sessionController != null) {
                sessionController.dismissSwitchToAssignTip();
            }
            return;
        }
        adapter.reloadAll();
        adapter.notifyDataSetChanged();
        if (adapter.getAllCount() == 0
                && sessionController != null) {
            sessionController.dismissSwitchToAssignTip();
            return;
        }
        updateSearchVisibility();
        updateButtons();
    }

    public void scheduleUpdate() {
        // Repeated calls within 600ms produce a single onRefresh, 600ms after the last call.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 600);
    }

    public void cancelUpdates() {
        // Also drops a pending filter pass, not only refreshes.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateSearchVisibility() {
        if (adapter == null) {
            return;
        }

        // With an empty box, 8 rows hide the search and 9 show it. Any typed text keeps it visible
        // even when the filter leaves few rows, so the text can still be edited.
        if (adapter.getCount() <= 8 && !hasSearchText()) {
            if (searchEdit == null) {
                return;
            }
            searchEdit.setVisibility(View.GONE);
        } else {
            if (searchEdit == null) {
                return;
            }
            searchEdit.setVisibility(View.VISIBLE);
        }
    }

    private void updateButtons() {
        if (adapter != null && assignButton != null) {
            // An empty filtered list hides the assign button and shows the no-participants tip;
            // otherwise the reverse.
            assignButton.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        }

        if (noParticipantsTip != null && adapter != null) {
            noParticipantsTip.setVisibility(
                    adapter.getCount() == 0 ? View.VISIBLE : View.GONE
            );
        }
    }

    private boolean hasSearchText() {
        return searchEdit != null && !StringUtils.isEmptyOrNull(searchEdit.getText().toString());
    }

    @Override
    public void onClick(View v) {
        LeaveConfModel sessionController = getSessionController();
        // Back clears a non-empty search first, then dismisses the tip through the model.
        if (v == backButton) {
            if (searchEdit != null && !StringUtils.isEmptyOrNull(searchEdit.getText().toString())) {
                searchEdit.setText("");
            }
            if (sessionController != null) {
                sessionController.dismissSwitchToAssignTip();
            }
        } else if (v == assignButton) {
            if (sessionController != null) {
                sessionController.assignAndLeave();
            }
        }
    }
}
