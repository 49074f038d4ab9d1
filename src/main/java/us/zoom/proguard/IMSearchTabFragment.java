/*
 * Runs a search screen built from a search bar, a recent-searches panel and a tab strip paired
 * with a view pager whose pages each search one category. Typed text flows through
 * updateSearchText into filter, which either shows recent searches or reveals the pager and hands
 * the keyword to the current page through searchCurrentTab. onActivityCreated reads the launch
 * arguments and messenger options, builds the tab list with populateTabs (session search) or
 * populateTabsForSearchType (global search), and setupTabs then attaches the pager adapter and tab
 * listener. This relies on onCreateView having already bound tabLayout and viewPager. On tablets
 * the screen exchanges route bundles with other fragments through fragment-result keys, and
 * EventBus events can select a tab, clear focus or close it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmSearchTabType;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.GestureScrollSearchView;
import com.belrozo.videobox.view.mm.MMRecentSearchesRecycleView;
import com.belrozo.videobox.view.mm.MMSearchFilesFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for the back button and as the recent-searches callback target
 * (onRecentSearchClicked, onClearClick, onClearAllClick).
 */
public class IMSearchTabFragment extends ZMDialogFragment
        implements View.OnClickListener, MMRecentSearchesRecycleView.OnItemClickListener {
    protected static final String TAG = "IMSearchTabFragment";
    /**
     * showWithTabTypeAndKeyword writes these argument keys, and onActivityCreated and
     * applyPendingKeyword read them back.
     */
    public static final String ARG_SESSION_ID = "session_id";
    public static final String ARG_SEARCH_TYPE = "search_type";
    public static final String ARG_TAB_TYPE = "tab_type";
    public static final String ARG_KEYWORD = "keyword";

    /**
     * The single-tab branch of populateTabsForSearchType also uses searchType as an index into
     * ZmSearchTabType.values(), so these numbers and that enum's ordinals have to stay aligned.
     */
    public static final int SEARCH_TYPE_DEFAULT = 0;
    public static final int SEARCH_TYPE_CHAT = 1;
    public static final int SEARCH_TYPE_PHONE = 2;
    public static final int SEARCH_TYPE_MESSAGES = 5;
    /**
     * Null or empty means global search. A non-empty value routes tab building to populateTabs,
     * lets updateSearchText show the tab strip, and lets an IntStateHolder event close the screen.
     */
    private String sessionId;
    private ZMSearchBar searchBar;
    private GestureScrollSearchView searchResultView;
    private LinearLayout recentSearchesPanel;
    private MMRecentSearchesRecycleView recentSearchesView;
    private TabLayout tabLayout;
    /**
     * Current search text. Null or empty shows the recent-searches panel instead of results.
     */
    private String filter;
    /**
     * Bound to the looper of the thread that builds the fragment. onPause drops every callback
     * pending on it, including the delayed keyword and focus runnables.
     */
    private Handler handler = new Handler();
    /**
     * Created in onCreateView. Until then it is null and scheduleFocusSearch does nothing.
     */
    private Runnable focusSearchRunnable;
    /**
     * Keeps the last non-empty text so onClearSearch can still record what was cleared, even after
     * filter becomes empty.
     */
    private String lastKeyword;
    /**
     * Tab categories in display order. A tab's index here equals its position in tabLayout and its
     * page in the pager.
     */
    ArrayList<ZmSearchTabType> tabTypes;
    /**
     * -1 means no pending page. The populate methods or saved state set it, and setupTabs applies
     * it once the pager has an adapter, then resets it to -1.
     */
    private int pendingTabPosition = -1;
    private int searchType = SEARCH_TYPE_DEFAULT;
    private ZmSearchTabType tabType;
    private ZMViewPager viewPager;
    private SearchTabPagerAdapter pagerAdapter;
    /**
     * Allows updateSearchText to reveal the tab strip during global search. It is set for
     * SEARCH_TYPE_MESSAGES, by scrolling the results, or by restored state.
     */
    private boolean showTabs;

    private final SIPCallEventListenerUI.SimpleSIPCallEventListener sipListener =
            new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
                @Override
                public void OnPBXFeatureOptionsChanged(
                        @Nullable List<PhoneProtos.CmmPBXFeatureOptionBit> optionBits) {
                    super.OnPBXFeatureOptionsChanged(optionBits);
                    // Acts only during global search, and only when the reported bits contain 79
                    // and the app now reports SMS search off. It then resets to default global
                    // search but keeps the current filter text.
                    if (StringUtils.isEmpty(sessionId)) {
                        // in case SMS search is disabled while this panel is opened
                        if (PbxFeatureOptions.containsFeatureBit(optionBits, 79)
                                && !BusinessModuleManager.getInstance()
                                        .getPtApp()
                                        .isSMSSearchEnabled()) {
                            if (searchType != SEARCH_TYPE_MESSAGES) {
                                resetWithKeyword(filter);
                            }
                        }
                    }
                }
            };

    // region Edit text management

    private void applyPendingKeyword() {
        // Runs from onResume. A keyword passed at launch is typed into the search bar 200 ms later
        // and then removed from the arguments, so later resumes don't enter it again.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String keyword = arguments.getString(ARG_KEYWORD);
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // Posted on handler, so a pause before the delay ends cancels it. The keyword then stays
        // in the arguments and is tried again on the next resume.
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        searchBar.setText(keyword);
                        arguments.remove(ARG_KEYWORD);
                    }
                },
                200L);
    }

    // endregion

    // region Focus and keyboard management

    private void hideKeyboard() {
        // Returns quietly when the fragment is detached and there is no context to reach the input
        // service.
        Context context = getContext();
        if (context == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(context, searchBar.getEditText());
    }

    // endregion

    private Fragment getCurrentFragment() {
        // Null until setupTabs has built the adapter. After that it returns the adapter's item for
        // the pager's current page.
        if (pagerAdapter == null) {
            return null;
        }

        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    private void searchCurrentTab() {
        // An empty filter sends nothing, so pages keep their last results while the hidden pager
        // shows the recent-searches panel.
        if (TextUtils.isEmpty(filter)) {
            return;
        }
        Fragment fragment = getCurrentFragment();
        // Each branch fires only when tabType and the page fragment's class agree. A mismatch, or
        // a null fragment, sends nothing.
        if (ZmSearchTabType.ALL == tabType && fragment instanceof AllSearchFragment) {
            ((AllSearchFragment) fragment).setSearchKeyword(filter);
        } else if (ZmSearchTabType.CONTACTS == tabType
                && fragment instanceof IMSearchContactsFragment) {
            IMSearchContactsFragment imSearchContactsFragment = (IMSearchContactsFragment) fragment;
            // The contacts page gets its search type, 4 for SEARCH_TYPE_CHAT and 5 otherwise,
            // before each keyword.
            imSearchContactsFragment.setSearchType(
                    searchType == SEARCH_TYPE_CHAT
                            ? 4
                            : 5);
            imSearchContactsFragment.setSearchKeyword(filter);
        } else if (ZmSearchTabType.CHANNELS == tabType
                && fragment instanceof ChannelsSearchFragment) {
            ((ChannelsSearchFragment) fragment).setSearchKeyword(filter);
        } else if (ZmSearchTabType.MESSAGES == tabType
                && fragment instanceof MessagesSearchFragment) {
            ((MessagesSearchFragment) fragment).setSearchKeyword(filter);
        } else if (ZmSearchTabType.FILES == tabType && fragment instanceof MMSearchFilesFragment) {
            ((MMSearchFilesFragment) fragment).setSearchKeyword(filter);
        }
    }

    /**
     * Each public show variant funnels into showWithTabTypeAndKeyword. An empty session id means
     * global search, and null tab type and keyword mean none were requested.
     */
    public static void show(Fragment fragment, int requestCode) {
        show(fragment, requestCode, "");
    }

    public static void showWithSearchType(Fragment fragment, int requestCode, int searchType) {
        showWithTabTypeAndKeyword(fragment, requestCode, "", searchType, null, null);
    }

    public static void show(Fragment fragment, int requestCode, String sessionId) {
        showWithTabTypeAndKeyword(fragment, requestCode, sessionId, SEARCH_TYPE_DEFAULT, null, null);
    }

    public static void show(
            Fragment fragment,
            int requestCode,
            String sessionId,
            int searchType,
            ZmSearchTabType tabType) {
        showWithTabTypeAndKeyword(fragment, requestCode, sessionId, searchType, tabType, null);
    }

    public static void showWithTabTypeAndKeyword(
            Fragment fragment,
            int requestCode,
            String sessionId,
            int searchType,
            ZmSearchTabType tabType,
            String keyword) {
        // Tablets open the search as a dialog on the caller's parent fragment manager. Phones
        // start a SimpleActivity that hosts this class by name, with the arguments bundle and
        // requestCode.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            ImSearchTabFragment.show(
                    fragment.getParentFragmentManager(),
                    sessionId,
                    searchType,
                    tabType,
                    requestCode,
                    keyword);
        } else {
            Bundle data = BundleUtils.createSingleBundle(IMSearchTabFragment.ARG_SESSION_ID, sessionId);
            // The keyword is stored only when non-empty and the tab type only when non-null. When
            // absent, onActivityCreated reads a null tabType, and the populate methods fall back
            // to MESSAGES or ALL.
            if (!StringUtils.isEmpty(keyword)) {
                data.putString(ARG_KEYWORD, keyword);
            }
            data.putInt(IMSearchTabFragment.ARG_SEARCH_TYPE, searchType);
            if (tabType != null) {
                data.putSerializable(IMSearchTabFragment.ARG_TAB_TYPE, tabType);
            }

            SimpleActivity.show(
                    fragment,
                    IMSearchTabFragment.class.getName(),
                    data,
                    requestCode,
                    2);
        }
    }

    private void setupTabs(ArrayList<ZmSearchTabType> tabTypes) {
        // Without this fragment manager no adapter is created, so getCurrentFragment stays null
        // and searchCurrentTab never reaches a page.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        pagerAdapter = new SearchTabPagerAdapter(fm, getContainerFragment(), searchType, tabTypes, sessionId);
        // A limit equal to the tab count keeps every page's fragment alive. For example, five tabs
        // give a limit of five, so switching tabs doesn't rebuild pages or lose their results.
        viewPager.setOffscreenPageLimit(tabTypes.size());
        viewPager.setAdapter(pagerAdapter);
        // The pending position can only be applied now, because the pager had no adapter while the
        // populate methods chose it.
        if (pendingTabPosition != -1) {
            viewPager.setCurrentItem(pendingTabPosition);
            pendingTabPosition = -1;
        }
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(@NonNull TabLayout.Tab tab) {
                        // The selected tab's label becomes action-coloured, bold and 15sp.
                        // onTabUnselected restores primary colour, normal weight and 13sp.
                        final View customView = tab.getCustomView();
                        if (customView != null) {
                            final TextView tvTab = customView.findViewById(R.id.txt_tab_item);
                            tvTab.setTextColor(
                                    getResources().getColor(R.color.zm_v2_txt_action));
                            tvTab.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP, 15.0F);
                            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // Records the current filter as a recent search on each tab switch.
                        // tabType is updated before the page change, so the pager's settling
                        // callback in onCreateView searches the new category.
                        if (tab.getTag() instanceof ZmSearchTabType) {
                            RecentSearchManager.getInstance().addRecent(filter);
                            tabType = (ZmSearchTabType) tab.getTag();
                            viewPager.setCurrentItem(tab.getPosition());
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        final View customView = tab.getCustomView();
                        if (customView != null) {
                            final TextView tvTab = customView.findViewById(R.id.txt_tab_item);
                            tvTab.setTextColor(
                                    getResources().getColor(R.color.zm_v2_txt_primary));
                            tvTab.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP, 13.0F);
                            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {}
                });
    }

    /**
     * Builds tabs for a search inside one session. The loop starts at MESSAGES's ordinal, so enum
     * constants before it are never offered, and tabType defaults to MESSAGES.
     */
    private void populateTabs(boolean disableMessages, boolean disableFiles) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        if (tabType == null) {
            tabType = ZmSearchTabType.MESSAGES;
        }
        tabTypes = new ArrayList<>();
        for (int i = ZmSearchTabType.MESSAGES.ordinal(); i < ZmSearchTabType.values().length; i++) {
            // onActivityCreated passes false for disableMessages, so in practice only FILES can be
            // dropped here.
            if (ZmSearchTabType.MESSAGES.ordinal() == i && disableMessages) {
                continue;
            } else if (ZmSearchTabType.FILES.ordinal() == i
                    && disableFiles) {
                continue;
            }
            // Only the messages and files tabs are shown for SEARCH_TYPE_MESSAGES
            if (searchType == SEARCH_TYPE_MESSAGES
                    && ZmSearchTabType.MESSAGES.ordinal() != i
                    && ZmSearchTabType.FILES.ordinal() != i) {
                // Keeps only MESSAGES and FILES when searchType is SEARCH_TYPE_MESSAGES.
                continue;
            }
            tabTypes.add(ZmSearchTabType.values()[i]);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(ZmSearchTabType.values()[i]);
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View customTabView = inflater.inflate(R.layout.zm_search_global_tab_item, null);
            TextView txtTabItem = customTabView.findViewById(R.id.txt_tab_item);
            // Only MESSAGES and FILES get a label here. Any later constant that passes the filters
            // gets a tab whose text comes from the layout alone.
            if (ZmSearchTabType.MESSAGES.ordinal() == i) {
                txtTabItem.setText(getString(R.string.zm_mm_search_global_messages_18680));
            } else if (ZmSearchTabType.FILES.ordinal() == i) {
                txtTabItem.setText(getString(R.string.zm_mm_search_global_contents_115433));
            }
            // The initial tab is styled by hand, because selectTab below runs before setupTabs
            // adds the listener that styles later selections.
            if (tabType == ZmSearchTabType.values()[i]) {
                txtTabItem.setTextColor(getResources().getColor(R.color.zm_v2_txt_action));
                txtTabItem.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 15.0F);
                txtTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Keeping the label non-clickable and mirroring the parent's state lets taps reach the
            // tab itself and keeps pressed and selected states in step.
            txtTabItem.setClickable(false);
            txtTabItem.setFocusable(false);
            txtTabItem.setDuplicateParentStateEnabled(true);
            tab.setCustomView(customTabView);
            tabLayout.addTab(tab);
        }
        // indexOf gives -1 when tabType isn't in the list, for example a launch tab of CONTACTS
        // here. getTabAt(-1) then returns null, nothing is selected, and setupTabs leaves the
        // pager on page 0.
        pendingTabPosition = tabTypes.indexOf(tabType);
        TabLayout.Tab tab = tabLayout.getTabAt(pendingTabPosition);
        if (tab != null) {
            tabLayout.selectTab(tab);
        }
        setupTabs(tabTypes);
    }

    private void populateTabsForSearchType(boolean isChatDisabled, boolean disableMessages, boolean disableFiles) {
        // With chat disabled and SMS search off, SEARCH_TYPE_CHAT gets one tab. Every other type
        // except SEARCH_TYPE_MESSAGES returns with no tabs and no adapter, and
        // SEARCH_TYPE_MESSAGES continues below.
        if (isChatDisabled && !BusinessModuleManager.getInstance().getPtApp().isSMSSearchEnabled()) {
            if (searchType == IMSearchTabFragment.SEARCH_TYPE_CHAT) {
                tabTypes = new ArrayList<>();
                // The enum is indexed by the search-type number, so SEARCH_TYPE_CHAT (1) selects
                // the constant whose ordinal is 1.
                tabType = ZmSearchTabType.values()[searchType];
                tabTypes.add(ZmSearchTabType.values()[searchType]);
                setupTabs(tabTypes);
            }
            if (searchType != IMSearchTabFragment.SEARCH_TYPE_MESSAGES) {
                return;
            }
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        // SEARCH_TYPE_MESSAGES forces the MESSAGES tab and sets showTabs, so the strip appears as
        // soon as text is entered. Other types keep a launch tab or default to ALL.
        if (searchType == IMSearchTabFragment.SEARCH_TYPE_MESSAGES) {
            tabType = ZmSearchTabType.MESSAGES;
            showTabs = true;
        } else if (tabType == null) {
            tabType = ZmSearchTabType.ALL;
        }
        tabTypes = new ArrayList<>();
        // Only DEFAULT and MESSAGES get a visible tab strip. The same filters as in populateTabs
        // apply, so MESSAGES ends up with at most the MESSAGES and FILES tabs.
        if ((searchType == IMSearchTabFragment.SEARCH_TYPE_DEFAULT)
                || (searchType == IMSearchTabFragment.SEARCH_TYPE_MESSAGES)) {
            for (int i = 0; i < ZmSearchTabType.values().length; i++) {
                if (ZmSearchTabType.MESSAGES.ordinal() == i && disableMessages) {
                    continue;
                } else if (ZmSearchTabType.FILES.ordinal() == i
                        && disableFiles) {
                    continue;
                }
                if (searchType == IMSearchTabFragment.SEARCH_TYPE_MESSAGES
                        && ZmSearchTabType.MESSAGES.ordinal() != i
                        && ZmSearchTabType.FILES.ordinal() != i) {
                    continue;
                }
                tabTypes.add(ZmSearchTabType.values()[i]);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(ZmSearchTabType.values()[i]);
                LayoutInflater inflater = LayoutInflater.from(ctx);
                View customTabView = inflater.inflate(R.layout.zm_search_global_tab_item, null);
                TextView txtTabItem = customTabView.findViewById(R.id.txt_tab_item);
                if (ZmSearchTabType.ALL.ordinal() == i) {
                    txtTabItem.setText(getString(R.string.zm_mm_search_global_all_121980));
                } else if (ZmSearchTabType.CONTACTS.ordinal() == i) {
                    txtTabItem.setText(getString(R.string.zm_mm_search_global_contacts_18680));
                } else if (ZmSearchTabType.CHANNELS.ordinal() == i) {
                    txtTabItem.setText(getString(R.string.zm_mm_search_global_channels_121980));
                } else if (ZmSearchTabType.MESSAGES.ordinal() == i) {
                    txtTabItem.setText(getString(R.string.zm_mm_search_global_messages_18680));
                } else if (ZmSearchTabType.FILES.ordinal() == i) {
                    txtTabItem.setText(getString(R.string.zm_mm_search_global_contents_115433));
                }
                // Styled by hand for the same reason as in populateTabs: the selection listener
                // isn't attached until setupTabs.
                if (tabType == ZmSearchTabType.values()[i]) {
                    txtTabItem.setTextColor(getResources().getColor(R.color.zm_v2_txt_action));
                    txtTabItem.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, 15.0F);
                    txtTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                customTabView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                tab.setCustomView(customTabView);
                tabLayout.addTab(tab);
            }
            // As in populateTabs, a tabType missing from the list yields -1, no selected tab and
            // page 0.
            pendingTabPosition = tabTypes.indexOf(tabType);
            TabLayout.Tab tab = tabLayout.getTabAt(pendingTabPosition);
            if (tab != null) {
                tabLayout.selectTab(tab);
            }
        } else {
            // A single tab matching the search type
            if (ZmSearchTabType.MESSAGES.ordinal() == searchType && disableMessages) {
                return;
            }
            if (ZmSearchTabType.FILES.ordinal() == searchType && disableFiles) {
                return;
            }
            tabType = ZmSearchTabType.values()[searchType];
            tabTypes.add(ZmSearchTabType.values()[searchType]);
        }
        setupTabs(tabTypes);
    }

    private void clearFragmentResultListener() {
        // Uses the same type-2 manager as setFragmentResultListener. Both are called only on
        // tablets, in onDestroyView and onCreateView respectively.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        fm.clearFragmentResultListener("TABLET_IM_SEARCH_FRAGMENT_ROUTE");
    }

    private void handleRouteResult(Bundle bundle) {
        // Hands a closed dialog's bundle to the fragment tagged with route_target_classname, or to
        // the current page when no such tag is found.
        if (!isAdded()) {
            return;
        }
        String targetClassName = bundle.getString("route_target_classname");
        if (StringUtils.isEmpty(targetClassName)) {
            return;
        }
        ZMLog.i(TAG, "handleActionWithResult targetClassName: %s", targetClassName);

        Fragment targetFragment = null;
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm != null) {
            targetFragment = fm.findFragmentByTag(targetClassName);
        }
        if (targetFragment == null && pagerAdapter != null) {
            targetFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        }
        // The bundle's route_request_code (0 if missing) and RESULT_OK are passed through
        // onActivityResult, with the whole bundle as the intent's extras. The call is skipped if
        // the target is detached.
        if (targetFragment == null || !targetFragment.isAdded()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtras(bundle);
        targetFragment.onActivityResult(
                bundle.getInt("route_request_code"),
                Activity.RESULT_OK,
                intent);
    }

    @Override
    public void onClearClick(String keyword) {
        ZMLog.d(TAG, "onClearClick: %s", keyword);
        // Removes one recent entry, then either redraws the remaining list or hides the panel when
        // the list becomes empty.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        RecentSearchManager.getInstance().remove(keyword);
        ArrayList<String> items = RecentSearchManager.getInstance().getItems();
        if (!CollectionUtils.isEmpty(items)) {
            recentSearchesView.setRecentSearches(items);
        } else {
            recentSearchesPanel.setVisibility(View.GONE);
        }
    }

    public void cancelFocusAndHideKeyboard() {
        // Cancels a pending focus request first. Otherwise a queued focusSearchRunnable could show
        // the keyboard again right after it is hidden.
        if (focusSearchRunnable != null) {
            handler.removeCallbacks(focusSearchRunnable);
        }
        hideKeyboard();
    }

    public void scheduleFocusSearch() {
        // Focus and keyboard come 200 ms after the call. onResume calls this, and before
        // onCreateView the runnable is null so nothing is posted.
        if (focusSearchRunnable != null) {
            handler.postDelayed(focusSearchRunnable, 200L);
        }
    }

    public void clearSearchText() {
        searchBar.setText("");
    }

    public void resetWithKeyword(String keyword) {
        // Switches to default global search: the session is dropped, the ALL tab is chosen and the
        // strip is hidden before the keyword is set. The existing tabs and pager pages are kept as
        // they are.
        sessionId = null;
        showTabs = false;
        tabType = ZmSearchTabType.ALL;
        pendingTabPosition = 0;
        searchType = IMSearchTabFragment.SEARCH_TYPE_DEFAULT;
        tabLayout.setVisibility(View.GONE);
        tabLayout.selectTab(tabLayout.getTabAt(0));
        searchBar.setText(keyword);
    }

    public void updateSearchText(String text) {
        // Clearing the text leaves lastKeyword alone, so onClearSearch can still add the cleared
        // keyword to recent searches.
        if (!StringUtils.isEmpty(text)) {
            lastKeyword = text;
        }
        this.filter = text;
        
        if (TextUtils.isEmpty(filter)) {
            // INVISIBLE keeps the pager's layout space while the recent panel is shown. The
            // telemetry level equals the number of recent entries, or 0 when there are none.
            viewPager.setVisibility(View.INVISIBLE);
            if (tabLayout.getVisibility() == View.VISIBLE) {
                tabLayout.setVisibility(View.GONE);
            }
            List<String> records = RecentSearchManager.getInstance().getItems();
            if (!CollectionUtils.isEmpty(records)) {
                recentSearchesView.setRecentSearches(records);
                recentSearchesPanel.setVisibility(View.VISIBLE);
                SearchTelemetry.Builder.getInstance()
                        .advanceTriggeringId()
                        .trackLevelSelection(records.size());
            } else {
                SearchTelemetry.Builder.getInstance()
                        .advanceTriggeringId()
                        .trackLevelSelection(0);
                recentSearchesPanel.setVisibility(View.GONE);
            }
        } else {
            recentSearchesPanel.setVisibility(View.GONE);
            // Zero or one tab never shows the strip.
            if (tabTypes == null || tabTypes.size() <= 1) {
                recentSearchesPanel.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            } else {
                // During global search without showTabs, the strip stays hidden until the results
                // are scrolled (onScroll sets showTabs). Session searches and MESSAGES searches
                // show it at once.
                if (((!TextUtils.isEmpty(sessionId)) && tabLayout.getVisibility() == View.GONE)
                        || (showTabs && tabLayout.getVisibility() == View.GONE)) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
            
            viewPager.setVisibility(View.VISIBLE);
            // Runs after the pager is visible, so the current page gets the new keyword on each
            // non-empty change.
            searchCurrentTab();
        }
    }

    void onFragmentRouteResult(String requestKey, @NonNull Bundle bundle) {
        // Only route results under TABLET_IM_SEARCH_FRAGMENT_ROUTE are handled. A dialog close is
        // routed back to a search page, an open request is forwarded to the chats route on the
        // type-1 manager, and other actions are dropped.
        if (!requestKey.equals("TABLET_IM_SEARCH_FRAGMENT_ROUTE")) {
            return;
        }
        String action = bundle.getString("route_action");
        if ("fragment_route_close_from_dialog".equals(action)) {
            handleRouteResult(bundle);
        } else if ("fragment_route_open".equals(action)) {
            FragmentManager fm = getFragmentManagerByType(1);
            if (fm != null) {
                fm.setFragmentResult("tablet_chats_fragment_route", bundle);
            }
        }
    }

    // region Session Lifecycle

    @Override
    public void onRecentSearchClicked(String keyword) {
        // Setting the text drives updateSearchText through the search bar. Adding the keyword
        // again keeps a reused entry in the recent list.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ZoomLogEventTracking.eventTrackSearchRecentHistory();
        searchBar.setText(keyword);
        RecentSearchManager.getInstance().addRecent(keyword);
    }

    @Override
    public void dismiss() {
        // On tablets, closing means posting route_action fragment_route_close to both the chats
        // and the phone routes. On phones, the hosting activity finishes with RESULT_CANCELED.
        KeyboardUtils.hideKeyboard(getActivity(), getView());

        if (DeviceUtils.isTablet(getActivity())) {
            FragmentManager fm = getFragmentManagerByType(1);
            if (fm != null) {
                Bundle data = new Bundle();
                data.putString(
                        "route_action",
                        "fragment_route_close");
                fm.setFragmentResult("tablet_chats_fragment_route", data);
                fm.setFragmentResult("tablet_phone_fragment_route", data);
            }
        } else {
            finishFragment(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // On phones, the keyboard is forced visible and the window resizes around it, so results
        // stay above the keyboard.
        if (!DeviceUtils.isTablet(getActivity())) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setStatusBarColor(getActivity(), !ZmUiUtils.isNightMode(), R.color.zm_white, StatusBarHelper.isStatusBarColorLocked(getActivity()));
        // When arguments exist, these three values replace any that onCreateView restored from
        // saved state. A missing session id becomes "" and a missing search type becomes
        // SEARCH_TYPE_DEFAULT.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionId = bundle.getString(ARG_SESSION_ID, "");
            searchType = bundle.getInt(ARG_SEARCH_TYPE, SEARCH_TYPE_DEFAULT);
            tabType = (ZmSearchTabType) bundle.getSerializable(ARG_TAB_TYPE);
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // Without a messenger, tabs are built only if SMS search is on. Returning here also skips
        // loading recent searches, registering the SIP listener and the initial updateSearchText.
        if (zoomMessenger == null) {
            if (!BusinessModuleManager.getInstance().getPtApp().isSMSSearchEnabled()) {
                return;
            }
            // isChatDisabled is true, but SMS search is on at this point, so
            // populateTabsForSearchType skips its chat-disabled branch and builds tabs normally.
            populateTabsForSearchType(true, false, false);
        } else {
            MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
            // The drive filter counts as shown only when the option equals 1. Blocked inline
            // attachments also hide files in both branches below.
            boolean isShowDriveFilter = fileContentMgr != null && fileContentMgr.getFileContentMgmtOption() == 1;
            boolean isBlockInlineAttachment = ZoomMessengerProvider.isFileTransferDisabled2();
            if (TextUtils.isEmpty(sessionId)) {
                boolean mIsDisableChat = zoomMessenger.imChatGetOption() == 2;
                // Global search drops FILES when the E2E option is 2 and SMS search is off, when
                // the drive filter is hidden, or when inline attachments are blocked.
                boolean mIsDisableFile =
                        (zoomMessenger.e2eGetMyOption() == 2
                                        && !BusinessModuleManager.getInstance()
                                                .getPtApp()
                                                .isSMSSearchEnabled())
                                || !isShowDriveFilter
                                || isBlockInlineAttachment;
                populateTabsForSearchType(mIsDisableChat, false, mIsDisableFile);
            } else {
                // Non-short-circuit: the session checks always run
                populateTabs(
                        false,
                        (!isShowDriveFilter || isBlockInlineAttachment)
                                | (IMUtils.isE2EEnabled(sessionId)
                                        && !IMUtils.isMyself(sessionId)
                                        && !IMUtils.isBroadcastGroup(sessionId)));
            }
        }
        RecentSearchManager.getInstance().load();
        SIPCallEventListenerUI.getInstance().addListener(sipListener);
        // Applies the initial visibility. filter is null on first launch, so recent searches show,
        // and it holds the restored text after recreation.
        updateSearchText(filter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener. It logs telemetry event type 5 and then
        // dismisses.
        if (v.getId() == R.id.btnBack) {
            SearchTelemetry.Builder.getInstance()
                    .setEventType(5)
                    .advanceTriggeringId()
                    .trackEvent();
            dismiss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_im_search_tab, container, false);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        searchBar = view.findViewById(R.id.panelSearchBar);
        tabLayout = view.findViewById(R.id.tab_layout_type);
        recentSearchesPanel = view.findViewById(R.id.panel_recent_search);
        recentSearchesView = view.findViewById(R.id.recent_searches_view);
        recentSearchesView.setItemOnClickListener(this);

        searchResultView = view.findViewById(R.id.panel_search_result);
        viewPager = view.findViewById(R.id.viewpager_search);
        // Returning true eats every touch, so pages change only through setCurrentItem when a tab
        // is selected.
        viewPager.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // No scrolling
                        return true;
                    }
                });

        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // A page search runs once the pager starts settling on its new page, which
                        // is after tab selection has already updated tabType.
                        if (state == ViewPager.SCROLL_STATE_SETTLING) {
                            hideKeyboard();
                            SearchTelemetry.Builder.getInstance().setTracingEnabled(true);
                            searchCurrentTab();
                        }
                    }
                });

        searchBar.setOnSearchBarListener(
                new ZMSearchBar.OnSearchBarListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The search key re-runs the current filter and records the typed text.
                        // Returning false leaves the default editor handling in place.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            updateSearchText(filter);
                            RecentSearchManager.getInstance().addRecent(v.getText().toString());
                        }
                        return false;
                    }

                    @Override
                    public void onTextChanged(
                            CharSequence s, int start, int before, int count) {}

                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every text edit, including clearing, goes through updateSearchText.
                        updateSearchText(editable.toString());
                    }

                    @Override
                    public void onClearSearch() {
                        RecentSearchManager.getInstance().addRecent(lastKeyword);
                        updateSearchText("");
                    }
                });

        searchResultView.setOnScrollListener(
                new GestureScrollSearchView.OnScrollListener() {
                    @Override
                    public void onScroll(float delta) {
                        // Scrolling results in DEFAULT or MESSAGES search reveals the strip when
                        // there is more than one tab. It also sets showTabs so later text changes
                        // keep the strip visible. Each scroll hides the keyboard.
                        if (tabLayout.getVisibility() == View.GONE
                                && (searchType == SEARCH_TYPE_DEFAULT
                                        || searchType == SEARCH_TYPE_MESSAGES)) {
                            if (tabTypes != null && tabTypes.size() > 1) {
                                tabLayout.setVisibility(View.VISIBLE);
                                showTabs = true;
                            }
                        }
                        hideKeyboard();
                    }
                });

        // These keys match onSaveInstanceState. pendingTabPosition is applied later by setupTabs,
        // and onActivityCreated may still override the session, search type and tab type from
        // arguments.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getString("mFilter");
            sessionId = savedInstanceState.getString("mSessionId");
            showTabs = savedInstanceState.getBoolean("mIsShowTab");
            tabType = (ZmSearchTabType) savedInstanceState.getSerializable("mTabType");
            pendingTabPosition = savedInstanceState.getInt("mCurPosition");
            searchType = savedInstanceState.getInt("mSearchType");
            lastKeyword = filter;
        }

        focusSearchRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        // Skips quietly when the view or context is gone by the time the delayed
                        // post runs.
                        EditText editText = searchBar.getEditText();
                        Context ctx = getContext();
                        if (editText == null || ctx == null) {
                            return;
                        }

                        editText.requestFocus();
                        KeyboardUtils.showKeyboard(ctx, editText);
                    }
                };

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Route results are only exchanged on tablets, and onDestroyView clears this listener
        // under the same condition.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            setFragmentResultListener();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes each registration made in onCreateView and onActivityCreated, after saving recent
        // searches.
        RecentSearchManager.getInstance().save();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            clearFragmentResultListener();
        }
        SIPCallEventListenerUI.getInstance().removeListener(sipListener);
        super.onDestroyView();
    }

    // endregion

    // region Subscriptions

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntStateHolder stateHolder) {
        // The event's value is never read. Any IntStateHolder post finishes a session-scoped
        // screen while it is attached.
        if (!isAdded()) {
            return;
        }
        // Only close when searching within a session
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }
        finishFragment(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchTabEntry showParam) {
        if (showParam == null) {
            return;
        }
        // A tab type not in tabTypes gives index -1, getTabAt returns null, and the event is
        // ignored.
        if (CollectionUtils.isEmpty(tabTypes)) {
            return;
        }
        int index = tabTypes.indexOf(showParam.tabType);

        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }

        // Selecting 50 ms later goes through onTabSelected, which updates tabType and the pager
        // and records the current filter. The entry's title is then added as a recent search too.
        tabLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        tab.select();
                        RecentSearchManager.getInstance().addRecent(showParam.title);
                    }
                },
                50);

        // The strip is shown here without setting showTabs, so a later empty-then-typed filter can
        // hide it again during global search.
        if (tabLayout.getVisibility() == View.GONE) {
            if (tabTypes != null && tabTypes.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearSearchFocusEvent event) {
        // Does nothing once the fragment is detached or before the search bar is bound.
        if (!isAdded()) {
            return;
        }
        if (searchBar != null) {
            searchBar.getEditText().clearFocus();
        }
    }
    // endregion

    @Override
    public void onPause() {
        // Removing every pending callback stops the delayed keyword and focus posts from running
        // while paused, and the keyboard is closed.
        handler.removeCallbacksAndMessages(null);
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Both delayed posts are queued with 200 ms: focus first, then any pending launch keyword.
        super.onResume();
        scheduleFocusSearch();
        applyPendingKeyword();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The page position is saved only when the pager exists. Otherwise onCreateView reads the
        // default 0 for mCurPosition.
        super.onSaveInstanceState(outState);
        outState.putString("mFilter", filter);
        outState.putString("mSessionId", sessionId);
        outState.putBoolean("mIsShowTab", showTabs);
        outState.putSerializable("mTabType", tabType);
        if (viewPager != null) {
            outState.putInt("mCurPosition", viewPager.getCurrentItem());
        }
        outState.putInt("mSearchType", searchType);
    }

    public void setFragmentResultListener() {
        // The listener is tied to this fragment's lifecycle as owner and uses the same type-2
        // manager that clearFragmentResultListener clears.
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        fm.setFragmentResultListener("TABLET_IM_SEARCH_FRAGMENT_ROUTE", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                onFragmentRouteResult(requestKey, result);
            }
        });
    }

    @Override
    public void onClearAllClick() {
        // A host that isn't a ZMActivity is reported as a ClassCastException, and the method
        // returns without showing the dialog.
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException(
                            TAG + "-> onClearAllClick: " + getActivity()));
            return;
        }
        final ZMActivity activity = (ZMActivity) getActivity();
        // Confirming clears every recent search and hides the panel. Cancelling leaves both
        // unchanged.
        DialogFactory.showConfirmDialog(
                activity,
                activity.getString(R.string.zm_mm_search_global_recent_searches_clear_all_title_176644),
                activity.getString(R.string.zm_mm_search_global_recent_searches_clear_all_msg_176644),
                R.string.zm_bnt_clear,
                R.string.zm_btn_cancel,
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RecentSearchManager.getInstance().clear();
                        recentSearchesPanel.setVisibility(View.GONE);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }
}
