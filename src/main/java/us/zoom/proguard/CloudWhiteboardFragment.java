/*
 * Shows cloud whiteboards in a paged, searchable grid with pull-to-refresh. searchWhiteboards asks
 * the cloud document manager for page currentPage of PAGE_SIZE items, filtered by the search bar's
 * keyword. onDocumentsLoaded, onSearchFailed and finishLoading then append the items, advance the
 * page, switch the load-more footer and stop the refresh spinner. A refresh restarts at the first
 * page with an empty list, while the load-more module requests the next page.
 * onDocumentStatusChanged refreshes preview paths of matching items, and tapping an item hands its
 * ID and name to a parent DashboardFragment.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;
import com.belrozo.videobox.view.ZMSearchBar;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * The fragment is also its own swipe-refresh listener, so a pull gesture runs onRefresh.
 */
public class CloudWhiteboardFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener{

    public static final String WHITEBOARD_TAG = "TAG_WHIBOARD";

    /**
     * Bundle key under which the search text is saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String SEARCH_KEY = "KEY_SEARCH_KEY_WHITEBOARD ";

    /**
     * Number of items requested per page. A response with fewer items than this marks the end of
     * the list.
     */
    private static final int PAGE_SIZE = 12;

    private ZMSearchBar searchBar;

    private WhiteboardAdapter adapter;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private static final int FIRST_PAGE = 1;

    /**
     * Page that the next request asks for. It starts at FIRST_PAGE (1), is reset on every refresh
     * and goes up by one after each loaded page.
     */
    private int currentPage = FIRST_PAGE;

    private static final String TAG = "ZmBaseDashboardFragment";

    /**
     * Kept across calls to createEmptyView, so the same TextView is reconfigured rather than built
     * again.
     */
    private TextView emptyView;

    /**
     * Builds the adapter's empty-state view. On success it shows a tip in the secondary text
     * colour; on failure it shows a failure message followed by a retry link in the action colour
     * that runs a refreshing search. Returns null when the fragment has no context.
     */
    @Nullable
    private View createEmptyView(boolean success) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        if (emptyView == null) {
            emptyView = new TextView(context);
            emptyView.setGravity(Gravity.CENTER);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        if (success) {
            String content = getString(R.string.zm_dashboard_empty_tip_296308);
            QuestionSpannable spannable = new QuestionSpannable();
            spannable.append(content, new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_secondary)));
            emptyView.setText(spannable);
        } else {
            String content = getString(R.string.zm_dashboard_loading_fail_296308);
            String content2 = getString(R.string.zm_dashboard_loading_fail_retry_296308);
            QuestionSpannable spannable = new QuestionSpannable();
            spannable.append(content, new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_secondary)));
            spannable.append(content2, new Object[]{new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    searchWhiteboards(true);
                }
            }, new ForegroundColorSpan(getResources().getColor(R.color.zm_v2_txt_action))});
            // The ClickableSpan receives taps only through LinkMovementMethod. It is set once here
            // and kept on later calls.
            if (emptyView.getMovementMethod() == null) {
                emptyView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            emptyView.setText(spannable);
        }
        return emptyView;
    }

    /**
     * On tablets the column count is the screen width divided by the tablet item width, for
     * example 1200 px / 400 px = 3 columns; phones always get 1. If the item width is larger than
     * the screen, 1 column is still used.
     */
    private void updateSpanCount() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int spaceCount = 1;
        if (DeviceUtils.isTablet(context)) {
            int width = (int) context.getResources().getDimension(R.dimen.zm_dashborad_list_item_tablet_width);
            spaceCount = Math.max(1, ZmUiUtils.getScreenWidth(context) / width);
        }
        // The first call installs a GridLayoutManager. Later calls, such as after a configuration
        // change, only update its span count, and a manager that is not a grid is left alone.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spaceCount));
            } else if (layoutManager instanceof GridLayoutManager){
                ((GridLayoutManager)layoutManager).setSpanCount(spaceCount);
            }
        }
    }

    /**
     * Finds the search bar, list and refresh layout, then wires search submit, clear,
     * pull-to-refresh, item clicks and load-more. Each view is null-checked, so wiring is skipped
     * for any view the layout lacks.
     */
    private void initViews(@NonNull View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        searchBar = view.findViewById(R.id.searchBar);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        refreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        if (searchBar != null) {
            searchBar.getEditText().setTextColor(ContextCompat.getColor(searchBar.getContext(), R.color.zm_v2_txt_primary));
            searchBar.getEditText().clearFocus();
            searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearchSubmitted();
                    }
                    // Returning false leaves the editor action unconsumed, so default handling
                    // still runs after the search starts.
                    return false;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onClearSearch() {
                    // Clearing the search text reloads the first page without a keyword filter.
                    reload();
                }
            });
        }
        if (refreshLayout != null) {
            refreshLayout.setSlingshotDistance(200);
            refreshLayout.setOnRefreshListener(this);
        }

        if (recyclerView != null) {
            recyclerView.requestFocus();
            updateSpanCount();
            // Added only when no decoration exists, so running initViews again does not stack the
            // 12 dp spacing.
            if (recyclerView.getItemDecorationCount() < 1) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(ZmUiUtils.dpToPx(context, 12.0F)));
            }
            adapter = new WhiteboardAdapter(DeviceUtils.isTablet(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseListItemClickListener() {
                @Override
                public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                    // Looks up the item through the fragment's adapter field rather than the
                    // callback's adapter parameter. A null item is ignored.
                    CloudDocItem item = CloudWhiteboardFragment.this.adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    String docId = item.getDocId();
                    String docTitle = item.getDocName();
                    openWhiteboard(docId, docTitle);
                }
            });
            LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
            if (moduleLoadMore != null) {
                moduleLoadMore.setOnLoadMoreListener(new LoadMoreListener() {
                    @Override
                    public void execute() {
                        searchWhiteboards(false);
                    }
                });
                // Auto load-more is switched on, but load-more itself stays disabled until
                // finishLoading enables it, so no next-page request fires before the first page
                // arrives.
                moduleLoadMore.setAutoLoadMore(true);
                moduleLoadMore.setLoadMoreEnabled(false);
                moduleLoadMore.setLoadMoreView(new CloudLoadMoreView());
            }
        }
    }

    private void reload() {
        searchWhiteboards(true);
    }

    /**
     * With no document manager, nothing is requested and any refresh spinner is stopped. A refresh
     * disables load-more, clears the list and restarts at FIRST_PAGE. A load-more call keeps the
     * list and asks for the current page.
     */
    private void searchWhiteboards(boolean isRefresh) {
        CmmCloudDocumentMgr documentsMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (documentsMgr == null) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            if (adapter != null) {
                LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
                if (moduleLoadMore != null) {
                    moduleLoadMore.setLoadMoreEnabled(false);
                }
                // A blank placeholder hides the previous empty-state message while loading, until
                // a result installs the success or failure view.
                adapter.setEmptyView(new View(getContext()));
                adapter.setList(new ArrayList<>());
            }
            currentPage = FIRST_PAGE;
        }
        // The keyword is the trimmed search text, or empty when there is no search bar.
        String keyword = searchBar != null ? searchBar.getText().trim() : "";
        // The request returns nothing here. The list changes only when onDocumentsLoaded,
        // onSearchFailed or finishLoading is later called.
        documentsMgr.searchCloudWhiteboard(PAGE_SIZE, currentPage,
                SharePreviewSettings.getInstance().getSearchOption(), false, keyword);
    }

    private boolean isSearching() {
        return searchBar != null && !TextUtils.isEmpty(searchBar.getText().trim());
    }

    public static CloudWhiteboardFragment newInstance() {
        Bundle args = new Bundle();
        CloudWhiteboardFragment fragment = new CloudWhiteboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onSearchSubmitted() {
        searchWhiteboards(true);
    }

    /**
     * Installs the failure view with its retry link and marks the load-more footer as failed. Does
     * nothing when the fragment has no context, and leaves the refresh spinner for finishLoading
     * to stop.
     */
    public void onSearchFailed(int error) {
        if (getContext() == null) {
            return;
        }
        ZMLog.e(TAG, StringHelper.concat("onSinkSearchFail error=", error));
        if (adapter != null) {
            View emptyView = createEmptyView(false);
            if (emptyView != null) {
                adapter.setEmptyView(emptyView);
            }
            LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
            if (moduleLoadMore != null) {
                moduleLoadMore.loadMoreFail();
            }
        }
    }

    /**
     * Only status 7 is handled. Every list item whose ID matches takes the preview path the
     * manager now holds for that ID and is redrawn at its position. Items with other IDs, or a
     * document the manager cannot find, are left unchanged.
     */
    public void onDocumentStatusChanged(String docId, int status) {
        ZMLog.i(TAG, "onNotifyDocumentStatusChanged docId=%s,status=%s", docId, status);
        if (getContext() == null) {
            return;
        }
        if (status == 7 && adapter != null) {
            CmmCloudDocumentMgr whiteboardSearchMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
            if (whiteboardSearchMgr == null) {
                return;
            }
            int itemCount = adapter.getData().size();
            for (int i = 0; i < itemCount; i++) {
                CloudDocItem item = adapter.getItem(i);
                if (item != null && StringUtils.isSame(docId, item.getDocId())) {
                    ConfAppProtos.CloudDocumentItem docItem = whiteboardSearchMgr.findCloudDocument(docId);
                    if (docItem != null) {
                        item.setPreviewPath(docItem.getPreviewPath());
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the parent fragment is a DashboardFragment, which receives the ID, the
     * title and an empty string.
     */
    protected void openWhiteboard(String whiteboardID, String docTitle) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DashboardFragment) {
            ((DashboardFragment) parentFragment).onCreateDocument(whiteboardID, docTitle, "");
        }
    }
    /**
     * Appends one item per received document, in order, then chooses the footer state by page
     * size. Example with PAGE_SIZE 12: a first page of 12 calls loadMoreComplete and moves
     * currentPage to 2, then a second page of 5 calls loadMoreEnd(false). A first page of 3 calls
     * loadMoreEnd(true).
     */
    public void onDocumentsLoaded(List<ConfAppProtos.CloudDocumentItem> items) {
        if (getContext() == null) {
            return;
        }
        CmmCloudDocumentMgr whiteboardSearchMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (whiteboardSearchMgr == null) {
            return;
        }
        List<CloudDocItem> data = new ArrayList<>();
        for (ConfAppProtos.CloudDocumentItem item : items) {
            CloudDocItem docItem = new CloudDocItem(item.getPreviewPath(), item.getDocName(), item.getDocID());
            data.add(docItem);
        }
        if (adapter != null) {
            adapter.addData(data);
            // Read before currentPage is advanced at the end of this block.
            boolean isFirstPage = currentPage == FIRST_PAGE;
            if (items.size() < PAGE_SIZE) {
                LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
                if (moduleLoadMore != null) {
                    moduleLoadMore.loadMoreEnd(isFirstPage);
                }
            } else {
                LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
                if (moduleLoadMore != null) {
                    moduleLoadMore.loadMoreComplete();
                }
            }
            // The success tip replaces the blank placeholder set during the refresh.
            View emptyView = createEmptyView(true);
            if (emptyView != null) {
                adapter.setEmptyView(emptyView);
            }
            // Advanced only when an adapter exists, so the next load-more asks for the following
            // page.
            currentPage++;
        }
    }

    /**
     * Turns on load-more, which a refresh switches off, and stops the refresh spinner. Does
     * nothing without a context.
     */
    public void finishLoading() {
        if (getContext() == null) {
            return;
        }
        if (adapter != null) {
            LoadMoreModule moduleLoadMore = adapter.getLoadMoreModule();
            if (moduleLoadMore != null) {
                moduleLoadMore.setLoadMoreEnabled(true);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen width changes with rotation, so the grid's column count is worked out again.
        updateSpanCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_dashboard_child, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        searchWhiteboards(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (searchBar != null) {
            // Saves the untrimmed search text; trimming happens only when a search is sent.
            outState.putString(SEARCH_KEY, searchBar.getText());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved keyword is put back before the first search, so that search is filtered by it.
        if (savedInstanceState != null && searchBar != null) {
            searchBar.setText(savedInstanceState.getString(SEARCH_KEY));
        }
        // Every new view starts with a refreshing search of the first page.
        searchWhiteboards(true);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Android calls this after onViewCreated, so the spinner is shown for the search already
        // started there.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * Template grid adapter marked LoadMoreCapable for paging. The tablet flag is passed through
     * to the base class.
     */
    private static class WhiteboardAdapter extends DashboardTemplateFragment.TemplateGridAdapter implements LoadMoreCapable {
        public WhiteboardAdapter(boolean isTablet) {
            super(isTablet);
        }
    }

    /**
     * Footer used by the load-more module. Each state maps by ID to a child of the
     * zm_dashboard_load_more layout.
     */
    protected static class CloudLoadMoreView extends LoadMoreAdapterBase {

        public CloudLoadMoreView() {
        }

        @Override
        public View createItemView(ViewGroup parent) {
            return BaseListAdapter.inflateView(parent, R.layout.zm_dashboard_load_more);
        }

        @Override
        protected View getEndView(CommonViewHolder holder) {
            return holder.getView(R.id.load_more_load_end_view);
        }

        @Override
        protected View getLoadingView(CommonViewHolder holder) {
            return holder.getView(R.id.load_more_loading_view);
        }

        @Override
        protected View getCompleteView(CommonViewHolder holder) {
            return holder.getView(R.id.load_more_load_complete_view);
        }

        @Override
        protected View getFailView(CommonViewHolder holder) {
            return holder.getView(R.id.load_more_load_fail_view);
        }
    }
}
