package us.zoom.proguard;

/** Asked for the next page when a list's load-more footer shows. */
public interface LoadMoreListener {
    /**
     * Must end with loadMoreComplete, loadMoreFail or loadMoreEnd, or the footer stays Loading.
     */
    void execute();
}
