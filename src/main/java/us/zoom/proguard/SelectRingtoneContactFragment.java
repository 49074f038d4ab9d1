/*
 * Lets the user pick one contact from a searchable list and returns that buddy's JID to the
 * opener. open() passes JIDs to leave out of the list. onCreateView wires views, clicks and search
 * callbacks, then loads the list. Picking a contact builds a result Intent and, on tablets, also a
 * fragment result for the hosting dialog. Search edits are debounced by 100 ms through
 * filterRunnable, and EventBus NamedTimestamp events schedule a reload after 300 ms through
 * refreshRunnable. Both runnables share one Handler and cancel each other's pending posts.
 * Buddy-sync callbacks reach the list only between onStart and onStop.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.settings.ringtone.SelectContactListView;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.view.ZMSearchBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.videomeetings.R;

public class SelectRingtoneContactFragment extends ZMDialogFragment implements View.OnClickListener, ZMBuddySyncInstance.ZMBuddyListListener, AdapterView.OnItemClickListener {
    /**
     * Extra key for the selected JID, in both the result Intent and the tablet fragment-result
     * Bundle.
     */
    public static final String KEY_BUDDY_JID = "buddy_jid";
    /**
     * Argument key for the JIDs to leave out of the list. open() writes it and onCreateView reads
     * it.
     */
    public static final String KEY_ORIGINAL_BUDDY_JIDS = "original_buddy_jids";
    public static final int REQUEST_CODE = 123;
    private SelectContactListView contactList;
    private List<String> excludedJids;
    private View foregroundView;
    /**
     * Uses the Looper of the thread that constructs the fragment. Both runnables are posted here,
     * and onDestroy clears its whole queue.
     */
    private Handler handler = new Handler();
    private View titleBar;
    private ZMSearchBar searchBar;
    private ZMSearchBar searchBarPanel;
    private View searchBarContainer;
    private View searchBarDivider;
    private View emptyView;
    /**
     * Set only by onBuddySelected. finishWithResult does nothing while it is null.
     */
    private ZmBuddyMetaInfo selectedBuddy;
    // Applies the current search text, then updates the list foreground.
    private Runnable filterRunnable = new Runnable() {
        @Override
        public void run() {
            String filter = SelectRingtoneContactFragment.this.searchBar.getText().trim();
            SelectRingtoneContactFragment.this.contactList.filter(filter);
            // The overlay hides when a non-empty query has results, when the search bar is closed,
            // or when the empty view shows. For example, with search open and empty text the
            // overlay stays VISIBLE over the list.
            SelectRingtoneContactFragment.this.foregroundView.setVisibility((filter.length() > 0 && SelectRingtoneContactFragment.this.contactList.hasSearchResult()) || SelectRingtoneContactFragment.this.searchBarContainer.getVisibility() == View.GONE || SelectRingtoneContactFragment.this.emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    };
    // Reloads the list, then updates the list foreground.
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            SelectRingtoneContactFragment.this.contactList.refresh();
            String filter = SelectRingtoneContactFragment.this.searchBar.getText().trim();
            // Uses the same overlay rule as filterRunnable and reads the current search text, so a
            // reload during a search keeps the overlay consistent with that query.
            SelectRingtoneContactFragment.this.foregroundView.setVisibility((filter.length() > 0 && SelectRingtoneContactFragment.this.contactList.hasSearchResult()) || SelectRingtoneContactFragment.this.searchBarContainer.getVisibility() == View.GONE || SelectRingtoneContactFragment.this.emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    };

    public SelectRingtoneContactFragment() {
    }

    private void showSearchBar() {
        // Requires a created view, because the view fields are only set in onCreateView.
        if (this.getView() != null && this.isAdded()) {
            this.titleBar.setVisibility(View.GONE);
            this.searchBarContainer.setVisibility(View.VISIBLE);
            // Focuses the edit field before asking for the keyboard, so the keyboard opens for
            // that field.
            if (this.searchBar.getEditText() != null) {
                this.searchBar.getEditText().requestFocus();
            }

            this.searchBarPanel.setVisibility(View.GONE);
            this.searchBarDivider.setVisibility(View.GONE);
            this.foregroundView.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(this.getActivity(), this.searchBar.getEditText());
        }
    }

    private void hideSearchBar() {
        if (this.isAdded()) {
            this.titleBar.setVisibility(View.VISIBLE);
            this.searchBarContainer.setVisibility(View.GONE);
            this.searchBarPanel.setVisibility(View.VISIBLE);
            this.searchBarDivider.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(this.getActivity(), this.searchBar.getEditText());
            // The text is cleared before the synchronous refresh, so the overlay rule sees an
            // empty query and a closed search bar.
            this.searchBar.setText("");
            this.refreshRunnable.run();
        }
    }

    public static void open(Fragment fragment, ArrayList<String> excludedJids, int reqCode) {
        if (fragment != null) {
            Bundle args = new Bundle();
            if (excludedJids != null) {
                // Null exclusions leave the key absent, so onCreateView reads a null list.
                args.putStringArrayList("original_buddy_jids", excludedJids);
            }

            SimpleActivity.show(fragment, SelectRingtoneContactFragment.class.getName(), args, reqCode, 3, false, 0);
        }
    }

    private void onBuddySelected(ZmBuddyMetaInfo buddyInfo) {
        this.selectedBuddy = buddyInfo;
        this.finishWithResult();
    }

    protected void finishWithResult() {
        if (this.selectedBuddy != null) {
            Intent result = new Intent();
            Bundle args = this.getArguments();
            if (args != null) {
                // The result carries a copy of every argument, including the excluded JIDs, plus
                // the chosen buddy_jid.
                result.putExtras(args);
            }

            result.putExtra("buddy_jid", this.selectedBuddy.getJid());
            this.finishFragment(Activity.RESULT_OK, result);
            // Tablets also push the result through onFragmentResult to the hosting dialog, in
            // addition to finishFragment.
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                Bundle onFragmentResultData = new Bundle(this.getArguments());
                onFragmentResultData.putString("buddy_jid", this.selectedBuddy.getJid());
                this.onFragmentResult(onFragmentResultData);
            }

        }
    }

    @Override
    public void dismiss() {
        // On tablets inside a ContainerDialogFragment, a back-stack entry is popped if one exists;
        // otherwise the whole container is dismissed. Other tablet hosts dismiss this dialog, and
        // phones use finishFragment(true).
        if (DeviceUtils.isTablet(this.getContext())) {
            Fragment parenFt = this.getParentFragment();
            if (parenFt instanceof ContainerDialogFragment) {
                FragmentManager fm = this.getFragmentManagerByType(1);
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    ((ContainerDialogFragment)parenFt).dismissAllowingStateLoss();
                }
            } else {
                this.dismissAllowingStateLoss();
            }

            KeyboardUtils.hideKeyboard(this.getActivity());
        } else {
            this.finishFragment(true);
        }

    }

    @Override
    public void onBuddyInfoUpdate(List<String> updatedBuddyList, List<String> images) {
        if (this.contactList != null) {
            this.contactList.onBuddyInfoUpdate(updatedBuddyList, images);
        }

    }

    @Override
    public void onBuddyListUpdate() {
        if (this.contactList != null) {
            this.contactList.onBuddyListUpdate();
        }

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (R.id.btnClose == id || R.id.btnBack == id) {
                this.dismiss();
            } else if (R.id.btnCancelSearch == id) {
                this.hideSearchBar();
            } else if (R.id.panelSearchBar == id) {
                this.showSearchBar();
            } else if (R.id.listForeground == id) {
                // Tapping the overlay closes search and then hides the overlay explicitly, after
                // hideSearchBar's refresh has set its visibility.
                this.hideSearchBar();
                this.foregroundView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_select_contact_ringtone_fragment, container, false);
        this.titleBar = rootView.findViewById(R.id.panelTitleBar);
        this.searchBar = (ZMSearchBar)rootView.findViewById(R.id.panelSearch);
        this.searchBarPanel = (ZMSearchBar)rootView.findViewById(R.id.panelSearchBar);
        this.searchBarContainer = rootView.findViewById(R.id.searchBarContainer);
        this.searchBarDivider = rootView.findViewById(R.id.searchBarDivideLine);
        this.contactList = (SelectContactListView)rootView.findViewById(R.id.directoryListView);
        this.emptyView = rootView.findViewById(R.id.txtEmptyView);
        this.foregroundView = rootView.findViewById(R.id.listForeground);
        this.foregroundView.setOnClickListener(this);
        ImageView backBtn = (ImageView)rootView.findViewById(R.id.btnBack);
        backBtn.setOnClickListener(this);
        View closeBtn = rootView.findViewById(R.id.btnClose);
        closeBtn.setOnClickListener(this);
        Button cancelSearchBtn = (Button)rootView.findViewById(R.id.btnCancelSearch);
        cancelSearchBtn.setOnClickListener(this);
        this.searchBarPanel.setOnClickListener(this);
        Resources res = this.getResources();
        // Tablets get light colours and show the close button instead of the back button.
        if (DeviceUtils.isTablet(this.getContext())) {
            this.searchBar.setOnDark(false);
            this.searchBar.setBackgroundColor(res.getColor(R.color.zm_white));
            this.titleBar.setBackgroundColor(res.getColor(R.color.zm_white));
            rootView.findViewById(R.id.titleBar).setBackgroundColor(res.getColor(R.color.zm_white));
            TextView txtTitle = (TextView)rootView.findViewById(R.id.txtTitle);
            txtTitle.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
            cancelSearchBtn.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light);
            cancelSearchBtn.setTextColor(res.getColor(R.color.zm_v2_txt_primary));
            closeBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
        }

        this.searchBar.clearFocus();
        if (this.getArguments() != null) {
            // The excluded JIDs must reach the list before the first refresh at the end of this
            // method.
            this.excludedJids = this.getArguments().getStringArrayList("original_buddy_jids");
            this.contactList.setExcludeBuddyJids(this.excludedJids);
        }

        this.searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {
            @Override
            public void onClearSearch() {
                SelectRingtoneContactFragment.this.hideSearchBar();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit drops any pending filter or reload and schedules one filter
                // 100 ms later. For example, typing "abc" quickly runs the filter once, with
                // "abc".
                SelectRingtoneContactFragment.this.handler.removeCallbacks(SelectRingtoneContactFragment.this.filterRunnable);
                SelectRingtoneContactFragment.this.handler.removeCallbacks(SelectRingtoneContactFragment.this.refreshRunnable);
                SelectRingtoneContactFragment.this.handler.postDelayed(SelectRingtoneContactFragment.this.filterRunnable, 100L);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public boolean onEditorAction(TextView tvw, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(SelectRingtoneContactFragment.this.getActivity(), SelectRingtoneContactFragment.this.searchBar.getEditText());
                return true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.contactList.setOnItemClickListener(this);
        this.contactList.setEmptyView(this.emptyView);
        // onCreateView can run again on the same instance. The check avoids registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Initial load, run directly instead of posted, so the list and overlay are ready when the
        // view is returned.
        this.refreshRunnable.run();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post, so neither runnable touches views after
        // destruction.
        this.handler.removeCallbacksAndMessages((Object)null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResult(Bundle fragmentResultDataCopy) {
        if (fragmentResultDataCopy != null) {
            Fragment parentFragment = this.getParentFragment();
            FragmentManager fm = null;
            // Which fragment manager receives the result depends on the parent dialog's class. Any
            // other parent gets nothing, and this fragment is not dismissed.
            if (parentFragment instanceof AutoSizedDialogFragment) {
                fm = ((AutoSizedDialogFragment)parentFragment).getFragmentManagerByType(2);
            } else if (parentFragment instanceof ContainerDialogFragment) {
                fm = ((ContainerDialogFragment)parentFragment).getFragmentManagerByType(1);
            }

            if (fm != null) {
                Bundle args = this.getArguments();
                if (args != null) {
                    // Arguments are merged into the caller's Bundle, so keys from the arguments
                    // overwrite keys of the same name.
                    fragmentResultDataCopy.putAll(args);
                }

                // Route marker and request key that the hosting dialog's result listener reads.
                fragmentResultDataCopy.putString("route_action", "fragment_route_close_from_dialog");
                fm.setFragmentResult("tablet_phone_fragment_route", fragmentResultDataCopy);
                this.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyboardUtils.hideKeyboard(this.getActivity());
        Object item = this.contactList.getDataAtPosition(position);
        // Only ZmBuddyMetaInfo rows count as a selection; other items leave the screen open.
        if (item instanceof ZmBuddyMetaInfo) {
            this.onBuddySelected((ZmBuddyMetaInfo)item);
        }

    }

    /**
     * Runs on the main thread. A pending filter is dropped in favour of a reload 300 ms later, and
     * later events push that reload back again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NamedTimestamp event) {
        this.handler.removeCallbacks(this.filterRunnable);
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.postDelayed(this.refreshRunnable, 300L);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.contactList != null) {
            this.contactList.onResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The buddy-sync listener is attached only while the fragment is started, and onStop
        // removes it before calling super.
        ZMBuddySyncInstance.getInsatance().addListener(this);
    }

    @Override
    public void onStop() {
        ZMBuddySyncInstance.getInsatance().removeListener(this);
        super.onStop();
    }
}
