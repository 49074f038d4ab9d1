package us.zoom.uicommon.widget.recyclerview.baseadapter.loadmore;

/**
 * State of the "load more" footer of a list.
 */
public enum LoadMoreStatus {
    /**
     * Constants are in ordinal order; reordering them changes ordinal() and compareTo results.
     */
    Complete,
    Loading,
    Fail,
    End
}
