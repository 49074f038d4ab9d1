/*
 * Shows a searchable grid of whiteboard templates with a horizontal strip of tag tabs that filters
 * it. Every search path (keyboard search action, clear button, pull-to-refresh, view creation and
 * the retry link) ends in loadTemplates, which clears the list and asks the cloud document manager
 * for one page. Results come back through setTemplates, which refills allTemplates, rebuilds the
 * tabs and filters; onTemplateResult shows a failure text, and stopRefreshing hides the spinner.
 * setTemplateStatus later fills in preview image paths and redraws the matching rows. initViews
 * runs in onCreateView, so the view fields are set before onViewCreated starts the first load.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;
import com.belrozo.videobox.view.ZMSearchBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.avatar.RoundedCornersTransformation;
import us.zoom.videomeetings.R;

public class DashboardTemplateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG_TEMPLATE = "TAG_TEMPLATE";

    /**
     * Each search asks for page 1 with a page size of 100; nothing here requests a later page.
     */
    final private static int PAGE_SIZE = 100;
    final private static int PAGE_INDEX = 1;
    /**
     * Bundle keys that carry the typed search text and lastSearchKey across a saved instance
     * state.
     */
    private static final String SAVED_SEARCH_KEY = "KEY_SEARCH_KEY_TEMPLATE";
    private static final String SAVED_LAST_SEARCH_KEY = "KEY_LAST_SEARCH_KEY_TEMPLATE";
    private static final String TAG = "ZmBaseDashboardFragment";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ZMSearchBar searchBar;
    private TemplateGridAdapter templateAdapter;
    private TextView emptyView;
    /**
     * Trimmed key of the most recent request. loadTemplates compares the next key with it to
     * decide whether the tab selection resets, and it is saved and restored with the instance
     * state.
     */
    private String lastSearchKey;
    private RecyclerView tabIndicatorRecyclerView;
    private TabIndicatorAdapter tabAdapter;
    /**
     * Made INVISIBLE, so it keeps its space, while a new load runs; buildTabs shows it again.
     */
    private View tabIndicatorView;
    // 存储从接口获取的所有模板
    private final List<CloudDocItem> allTemplates = new ArrayList<>();

    /**
     * Lists tag names for the tab strip. The empty string is the "All" tab and is drawn with a
     * localized label instead of its own text.
     */
    private static class TabIndicatorAdapter extends BaseListAdapter<String, CommonViewHolder> {

        /**
         * Starts as "" so the All tab is selected. filterTemplates reads it directly, and an empty
         * value means no tag filter.
         */
        private String selectedTab = "";

        public TabIndicatorAdapter() {
            super(R.layout.zm_dashboard_tab_indicator_item, new ArrayList<>());
        }

        public void setSelectedTab(String selectedTab) {
            this.selectedTab = selectedTab;
            // The whole list is redrawn because the rows of the old and new selection are not
            // tracked.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(CommonViewHolder holder, String tab) {
            if (tab == null) {
                return;
            }
            ImageView imageView = holder.getView(R.id.iv_thumb);
            if (StringUtils.isEmpty(tab)) {
                holder.setText2(R.id.tvTypeName, holder.itemView.getContext().getString(R.string.zm_dashboard_template_type_all));
            } else {
                holder.setText2(R.id.tvTypeName, tab);
            }
            // The highlight follows setSelectedTab, so after the full redraw only the matching tab
            // shows as selected.
            holder.itemView.setSelected(StringUtils.matches(selectedTab, tab, true));
        }
    }

    /**
     * Builds the empty view for the template list. With isSearchEmpty it says nothing was found,
     * naming the search text when there is some. Otherwise it shows a load-failure text followed
     * by a tappable retry link that calls loadTemplates(true). It returns null when the fragment
     * has no context, and callers then leave the current empty view in place.
     */
    private View createStatusView(boolean isSearchEmpty) {
        Context context = getContext();
        if (context == null) {
            return null;
        }

        // One TextView is created lazily and reused, so later calls only replace its text and
        // layout params.
        if (emptyView == null) {
            emptyView = new TextView(context);
            emptyView.setGravity(Gravity.CENTER);
        }

        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        String tip;
        if (isSearchEmpty) {
            boolean hasSearchText = searchBar != null && !searchBar.getText().isEmpty();

            if (hasSearchText) {
                tip = getString(R.string.zm_dashboard_template_search_empty_tip_404223, searchBar.getText());
            } else {
                tip = getString(R.string.zm_dashboard_empty_tip_296308);
            }

            QuestionSpannable spannable = new QuestionSpannable();
            spannable.append(tip,
                    new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_secondary)));
            emptyView.setText(spannable);
        } else {
            String failTip = getString(R.string.zm_dashboard_loading_fail_296308);
            String loadAgain = getString(R.string.zm_dashboard_loading_fail_retry_296308);
            QuestionSpannable spannable = new QuestionSpannable();
            spannable.append(failTip,
                    new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_secondary)));
            spannable.append(loadAgain, new Object[]{
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            loadTemplates(true);
                        }
                    },
                    new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_action))});
            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod;
            // without it the retry link would do nothing. It is set only once because the view is
            // reused.
            if (emptyView.getMovementMethod() == null) {
                emptyView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            emptyView.setText(spannable);
        }
        return emptyView;
    }

    /**
     * Phones always get one column. Tablets get as many columns as whole item widths fit in the
     * display; for example, a 2000 px display with 600 px items gives 2000 / 600 = 3. A missing
     * layout manager is replaced by a new grid, an existing grid only has its span count changed,
     * and any other manager is left alone.
     */
    private void updateColumnCount() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int column = 1;
        if (DeviceUtils.isTablet(context)) {
            int widthPx = (int) context.getResources().getDimension(R.dimen.zm_dashborad_list_item_tablet_width);
            // Integer division truncates, so a display narrower than one item width still uses 1
            // column.
            column = Math.max(1, ZmUiUtils.getDisplayWidth(context) / widthPx);
        }
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, column));
            } else if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(column);
            }
        }
    }

    /**
     * Initializes the search bar, the template list and the tab indicator.
     */
    private void initViews(View parent) {
        Context context = parent.getContext();
        if (context == null) {
            return;
        }
        searchBar = parent.findViewById(R.id.searchBar);
        recyclerView = parent.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = parent.findViewById(R.id.mSwipeRefreshLayout);
        tabIndicatorView = parent.findViewById(R.id.viewTabIndicator);

        if (searchBar != null) {
            searchBar.getEditText().setTextColor(
                    ContextCompat.getColor(searchBar.getContext(), R.color.zm_v2_txt_primary)
            );
            searchBar.getEditText().setHint(R.string.zm_dashboard_template_search_hint_404223);
            searchBar.getEditText().clearFocus();
            // Only the keyboard search action and the clear button start a load; typing alone
            // never does.
            searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable text) {
                }
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearchAction();
                    }
                    return false;
                }
                @Override
                public void onClearSearch() {
                    reloadTemplates();
                }
            });
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setSlingshotDistance(200);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        if (recyclerView != null) {
            recyclerView.requestFocus();
            updateColumnCount();
            // The spacing decoration is added only when none exists, so running this again on the
            // same list does not stack gaps. The 12 dp gap is converted to pixels first.
            if (recyclerView.getItemDecorationCount() < 1) {
                int gap = ZmUiUtils.dip2px(context, 12f);
                recyclerView.addItemDecoration(new GridSpacingDecoration(gap));
            }
            // The tablet flag picks the item layout used for every row.
            templateAdapter = new TemplateGridAdapter(DeviceUtils.isTablet(context));
            recyclerView.setAdapter(templateAdapter);
            templateAdapter.setOnItemClickListener(new BaseListItemClickListener() {
                @Override
                public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                    CloudDocItem templateItem = templateAdapter.getItem(position);
                    // A position with no item ends the click with no action.
                    if (templateItem == null) {
                        return;
                    }
                    String templateId = templateItem.getTemplateId();
                    String templateName = templateItem.getTemplateName();
                    onTemplateSelected(templateName,templateId);
                }
            });
        }
        // The tab adapter is created even when rvTabIndicator is absent, so buildTabs and
        // filterTemplates still have a selection to work with.
        tabAdapter = new TabIndicatorAdapter();
        tabAdapter.setOnItemClickListener(new BaseListItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                String selectedTab = tabAdapter.getItem(position);
                // Tapping the tab that is already selected still refilters the list.
                if (selectedTab != null) {
                    tabAdapter.setSelectedTab(selectedTab);
                    filterTemplates(); // 点击后过滤
                }
            }
        });
        tabIndicatorRecyclerView = parent.findViewById(R.id.rvTabIndicator);
        if (tabIndicatorRecyclerView != null) {
            tabIndicatorRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tabIndicatorRecyclerView.setAdapter(tabAdapter);
        }
        View flTabIndicator = parent.findViewById(R.id.flTabIndicator);
        if (flTabIndicator != null) {
            flTabIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void reloadTemplates() {
        loadTemplates(true);
    }

    /**
     * With isNew the list, tabs and empty view are cleared and the refresh spinner shows. The tab
     * selection resets only when the search key differs from the last one. Results arrive later
     * through setTemplates or onTemplateResult.
     */
    private void loadTemplates(boolean isNew) {
        // Without a document manager the spinner stops and nothing is cleared or requested.
        // lastSearchKey keeps its old value.
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // The key is trimmed, so "  cat " and "cat" count as the same search. With no search bar
        // the key is empty.
        String key = searchBar != null ? searchBar.getText().trim() : "";
        if (isNew) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            if (templateAdapter != null) {
                templateAdapter.setEmptyView(new View(getContext())); // clear emptyView
                templateAdapter.setList(new ArrayList<>());
            }
            if (tabAdapter != null) {
                tabAdapter.setList(new ArrayList<>());
                // Repeating the same key keeps the chosen tab; for example, refreshing "cat" keeps
                // tab B, while searching "dog" after "cat" goes back to All.
                if (!StringUtils.isSame(key, lastSearchKey)) {
                    tabAdapter.setSelectedTab("");
                }
            }
            if (tabIndicatorView != null) {
                tabIndicatorView.setVisibility(View.INVISIBLE);
            }
        }
        // Recorded for every request, new or not, so the next comparison uses the key that was
        // actually sent.
        lastSearchKey = key;
        cloudDocMgr.searchTemplates(PAGE_SIZE,PAGE_INDEX,SharePreviewSettings.getInstance().getCurrentId(),false,key);
    }

    private boolean hasSearchText() {
        return searchBar != null && !TextUtils.isEmpty(searchBar.getText().trim());
    }

    public static DashboardTemplateFragment newInstance() {
        Bundle args = new Bundle();
        DashboardTemplateFragment fragment = new DashboardTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the visible list from allTemplates on each call, so switching tabs never loses
     * items. With tab "B", items tagged [A], [A, B] and null yield only the second; with the All
     * tab "" all three pass. Afterwards the empty view is set to the no-results text, replacing
     * any failure text.
     */
    private void filterTemplates() {
        if (templateAdapter == null || tabAdapter == null) {
            return;
        }
        String selectedTab = tabAdapter.selectedTab;
        ArrayList<CloudDocItem> result = new ArrayList<>();
        // "All" 标签时显示全部模板 ，否则按标签过滤
        for (CloudDocItem item : allTemplates) {
            List<String> tags = item.getTags();
            if (!StringUtils.isEmpty(selectedTab) && (tags == null || !tags.contains(selectedTab))) {
                continue;
            }
            result.add(item);
        }
        templateAdapter.setList(result);
        View emptyStateView = createStatusView(true);
        if (emptyStateView != null) {
            templateAdapter.setEmptyView(emptyStateView);
        }
    }

    /**
     * Collects every distinct tag after a leading "" for All, skips items without tags, then
     * sorts. "" sorts before any non-empty string, so All stays first; for example, tags [B, A]
     * and [A] give ["", "A", "B"]. The strip becomes visible again once the list is set.
     */
    private void buildTabs() {
        if (tabAdapter == null) {
            return;
        }
        List<String> tabs = StringListUtil.singletonList("");
        for (CloudDocItem item : allTemplates) {
            List<String> itemTabs = item.getTags();
            if (itemTabs == null) {
                continue;
            }
            for (String tab : itemTabs) {
                if (!tabs.contains(tab)) {
                    tabs.add(tab);
                }
            }
        }
        Collections.sort(tabs);
        tabAdapter.setList(tabs);
        if (tabIndicatorView != null) {
            tabIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    private void onSearchAction() {
        // The search action forces a new load, the same as pull-to-refresh.
        loadTemplates(true);
    }
// =============================================================================
// CALLBACK METHODS - Handle template loading and selection events
// =============================================================================

    public void onTemplateResult(int error) {
        // Handles a failed search: the error code is logged and the list's empty view becomes the
        // failure text with its retry link. Neither the list contents nor the spinner are changed
        // here.
        if (getContext() == null) {
            return;
        }
        ZMLog.e(TAG, "onSinkSearchFail error=" + error);
        if (templateAdapter != null) {
            View emptyStateView = createStatusView(false);
            if (emptyStateView != null) {
                templateAdapter.setEmptyView(emptyStateView);
            }
        }
    }

    /**
     * The status is logged before the context check, so it is logged even when the fragment is
     * detached. Failed downloads change nothing.
     */
    public void setTemplateStatus(ConfAppProtos.CloudWhiteboardTemplateStatus status) {
        ZMLog.i(TAG, "onSinkDownloadTemplatePreview getTemplateID=%s,getSuccess=%s,getDestPath=%s",
                status.getTemplateID(), status.getSuccess(), status.getDestPath());
        if (getContext() == null) {
            return;
        }
        if (status.getSuccess()) {
            // 响应下载事件，将本地缓存的图片路径 赋值
            int allSize = allTemplates.size();
            // Every stored item with the same template id gets the path, so duplicates are all
            // updated.
            for (int i = 0; i < allSize; i++) {
                CloudDocItem item = allTemplates.get(i);
                if (item == null) {
                    continue;
                }
                if (StringUtils.isSame(status.getTemplateID(),item.getTemplateId())) {
                    item.setPreviewPath(status.getDestPath());
                }
            }
            // 刷新列表中对应的模板项
            if (templateAdapter != null) {
                // filterTemplates hands the adapter the same CloudDocItem objects that
                // allTemplates holds, so notifying the matching rows is enough for them to rebind
                // with the new path.
                int size = templateAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    CloudDocItem item = templateAdapter.getItem(i);
                    if (item == null) {
                        continue;
                    }
                    if (StringUtils.isSame(status.getTemplateID(),item.getTemplateId())) {
                        templateAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Passes the chosen template to the parent DashboardFragment with an empty first argument.
     * Under any other parent a tap does nothing.
     */
    protected void onTemplateSelected(String name, String id) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof DashboardFragment) {
            ((DashboardFragment) fragment).onCreateDocument("",name,id);
        }
    }

    /**
     * Replaces the stored templates rather than appending to them, keeping each item's preview
     * path, name, id and tags. Tabs are rebuilt before the list is filtered with the current
     * selection. The spinner is stopped separately through stopRefreshing.
     */
    public void setTemplates(List<ConfAppProtos.CloudWhiteboardTemplateItem> templateList) {
        if (getContext() == null) {
            return;
        }
        allTemplates.clear();
        for (ConfAppProtos.CloudWhiteboardTemplateItem item : templateList) {
            allTemplates.add(new CloudDocItem(item.getPreviewPath(), item.getTemplateName(), item.getTemplateID(),item.getTagsList()));
        }
        buildTabs();
        filterTemplates();
    }

    public void stopRefreshing() {
        if (getContext() == null) {
            return;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or resize changes the display width, so the column count is recomputed.
        updateColumnCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_dashboard_child, container, false);
        // Views are bound here so they exist before onViewCreated starts loading.
        initViews(view);
        return view;
    }

    @Override
    public void onRefresh() {
        loadTemplates(true);
    }

    /**
     * Binds each template's name and thumbnail; the row layout depends on the tablet flag. Items
     * without a preview path show the placeholder until setTemplateStatus supplies one.
     */
    public static class TemplateGridAdapter extends BaseListAdapter<CloudDocItem, CommonViewHolder> {

        public TemplateGridAdapter(boolean isTablet) {
            super(isTablet ? R.layout.zm_dashboard_table_item : R.layout.zm_dashboard_phone_item, new ArrayList<>());
        }

        @Override
        protected void convert(CommonViewHolder holder, CloudDocItem item) {
            if (item == null) {
                return;
            }
            ImageView imageView = holder.getView(R.id.iv_thumb);
            holder.setText2(R.id.tv_title, item.getTemplateName());
            Context ctx = getContext();
            // Without a context the title is already set, but the thumbnail is left unchanged.
            if (ctx == null) {
                return;
            }
            Resources res = ctx.getResources();
            int round = (int) res.getDimension(R.dimen.zm_margin_small);
            int margin = (int) res.getDimension(R.dimen.zm_margin_small);
            int touchGreen = res.getColor(R.color.zm_message_normal_tip_border);
            int one = (int) res.getDimension(R.dimen.zm_divider_height);

            if (!StringUtils.isEmpty(item.getPreviewPath())) {
                // The placeholder shows while the image loads, and the image is drawn with rounded
                // corners sized from zm_margin_small.
                ImageLoader.getInstance().load(imageView, item.getPreviewPath(),
                        R.drawable.zm_ic_dashboard_placeholder,
                        new RoundedCornersTransformation(margin, round));
            } else {
                imageView.setImageResource(R.drawable.zm_ic_dashboard_placeholder);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (searchBar != null) {
            // The raw, untrimmed search text is saved; lastSearchKey is saved even when it is
            // null.
            outState.putString(SAVED_SEARCH_KEY, searchBar.getText());
        }
        outState.putString(SAVED_LAST_SEARCH_KEY, lastSearchKey);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring before loadTemplates makes the restored text the key of the first search after
        // recreation. Every view creation starts a fresh load.
        if (savedInstanceState != null) {
            if (searchBar != null) {
                searchBar.setText(savedInstanceState.getString(SAVED_SEARCH_KEY));
            }
            lastSearchKey = savedInstanceState.getString(SAVED_LAST_SEARCH_KEY);
        }
        loadTemplates(true);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onViewCreated, including on first creation with a null bundle, so the spinner
        // shows while the first search is pending.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
