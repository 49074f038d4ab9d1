package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.uicommon.widget.recyclerview.baseadapter.loadmore.LoadMoreStatus;

/**
 * The load-more footer of a BaseListAdapter that is LoadMoreCapable. While enabled, the footer row
 * follows the list; when it shows in Complete state and auto load is on, it turns to Loading and
 * asks the listener for the next page; a tap on a failed footer asks again. The caller reports the
 * outcome with loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
public class LoadMoreModule {
    private final BaseListAdapter<?, ?> adapter;
    private LoadMoreListener listener;
    private LoadMoreAdapterBase loadMoreView;
    /**
     * Starts Complete, so the first showing of the footer loads the next page.
     */
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean autoLoadMore = true;
    private boolean enabled = true;
    private boolean endGone;

    LoadMoreModule(BaseListAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreView(LoadMoreAdapterBase loadMoreView) {
        this.loadMoreView = loadMoreView;
        // The footer may appear or vanish, so all rows are rebound.
        adapter.notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.enabled = enabled;
        adapter.notifyDataSetChanged();
    }

    /** New rows replaced the list: paging starts again from a finished page. */
    void reset() {
        // Nothing is notified here; rebinding the new rows shows the reset.
        status = LoadMoreStatus.Complete;
        endGone = false;
    }

    public void loadMoreComplete() {
        setStatus(LoadMoreStatus.Complete);
    }

    public void loadMoreFail() {
        setStatus(LoadMoreStatus.Fail);
    }

    /** No more pages; with gone true the footer goes away instead of showing the end. */
    public void loadMoreEnd(boolean gone) {
        // Set before setStatus, since the rebind it starts reads endGone through hasFooter.
        endGone = gone;
        setStatus(LoadMoreStatus.End);
    }

    private void setStatus(LoadMoreStatus newStatus) {
        status = newStatus;
        adapter.notifyDataSetChanged();
    }

    boolean hasFooter() {
        // An empty list never shows a footer and so never pages. A hidden end also drops the
        // footer row.
        return enabled && listener != null && loadMoreView != null && !adapter.getData().isEmpty()
                && !(status == LoadMoreStatus.End && endGone);
    }

    LoadMoreAdapterBase getLoadMoreView() {
        return loadMoreView;
    }

    void onBindFooter(@NonNull CommonViewHolder holder, int position) {
        if (autoLoadMore && status == LoadMoreStatus.Complete) {
            // Set to Loading before execute, so a rebind during the load does not ask again.
            status = LoadMoreStatus.Loading;
            loadMoreView.onBindStatus(holder, position, status);
            listener.execute();
            return;
        }
        loadMoreView.onBindStatus(holder, position, status);
    }

    void onFooterClick(@NonNull CommonViewHolder holder) {
        // A tap retries after Fail, or loads when auto load is off. Taps during Loading or End do
        // nothing.
        if (status == LoadMoreStatus.Fail || (!autoLoadMore && status == LoadMoreStatus.Complete)) {
            status = LoadMoreStatus.Loading;
            loadMoreView.onBindStatus(holder, holder.getBindingAdapterPosition(), status);
            listener.execute();
        }
    }
}
