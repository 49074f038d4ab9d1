package com.belrozo.videobox.ptapp;

/** How a file search orders its results. */
public enum SearchContentResultSortType {
    /**
     * Reordering these constants changes their ordinal() values and the order of values().
     */
    MOST_RELEVANT,
    MOST_RECENTLY_ADDED,
    NAME_A_TO_Z
}
