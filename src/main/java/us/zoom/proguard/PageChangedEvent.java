/*
 * Immutable value object for one page-change notification, holding the current page, the total
 * page count, a change type and a page id, with getters and a toString for logging.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class PageChangedEvent {
    private final int currentPage;
    private final int pageId;
    private final int changeType;
    private final int totalPageNum;

    /**
     * The argument order is (currentPage, totalPageNum, changeType, pageId), which differs from
     * the order the fields are declared in.
     */
    public PageChangedEvent(int currentPage, int totalPageNum, int changeType, int pageId) {
        this.currentPage = currentPage;
        this.totalPageNum = totalPageNum;
        this.changeType = changeType;
        this.pageId = pageId;
    }

    public int getChangeType() {
        return changeType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageId() {
        return pageId;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    @Override
    @NonNull
    public String toString() {
        // Log output carries the label ZmWBPageChangedEvent.
        return "ZmWBPageChangedEvent{" +
                "currentPage=" + currentPage +
                ", totalPageNum=" + totalPageNum +
                ", changeType=" + changeType +
                ", pageId=" + pageId +
                '}';
    }
}
