/*
 * Keeps three linked positions for a scene pager in step: an indicator slot that runs over the
 * base scenes and then the gallery content pages, the absolute gallery content page, and a slot in
 * a small window of pager pages. The handlers for a main-page, gallery-page or indicator change
 * take a new position from the UI and update the indicator, and the last two also move the content
 * and page positions to match. refreshGalleryPageContentCount, onBasicSceneCountChange and
 * setActiveGalleryViewMode rebuild the positions when counts or the mode change. Bad input is
 * reported through ErrorReporter and answered with false, null or a fallback value instead of a
 * thrown exception. Setup is lazy, and counts are read fresh from MeetingCommonUtils and
 * DeviceUtils on each call.
 */
package com.belrozo.videobox.conference.viewmodel.model.scene;

import us.zoom.proguard.AppUtils;
import android.graphics.Point;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.MeetingCommonUtils;

public class ZmSceneUIPosInfo {
    private static final String TAG = "ZmSceneUIPosInfo";
    /**
     * Starting value of mMainScenceCount; setupSceneCounts adds one when sign interpretation can
     * be used.
     */
    private static final int DEFAULT_MAIN_SCENE_COUNT = 2;
    /**
     * Starting value of mMaxIndicatorNumbers, not of any base count; setupSceneCounts raises it by
     * one together with the main scene count.
     */
    private static final int DEFAULT_BASE_COUNT = 3;
    /**
     * Indicator cap that getMaxIndicatorNumbers uses when the indicator limit is disabled.
     */
    private static final int MAX_INDICATOR_COUNT = 10;
    public static final int MAX_PAGE_COUNT = 5;
    /**
     * Numerator of the page-count formula: getPageCount returns ceil(9 / userCount), with a floor
     * of 1.
     */
    private static final int PAGE_SIZE = 9;
    public static final int VIEW_MODE_SPEAKER = 0;
    public static final int VIEW_MODE_GALLERY = 1;
    public static final int VIEW_MODE_SHARE = 2;
    public static final int VIEW_MODE_SPOTLIGHT = 3;
    /**
     * Slot in the pager window. It runs 0..pageCount-1 outside multi-page mode and 1..3 in it;
     * edge pages 0 and 4 are accepted only by getGalleryPageContentIndex.
     */
    @NonNull
    private IndexInfo mGalleryViewPageIndexInfo = new IndexInfo(
            "GalleryViewPageIndexInfo");
    /**
     * Position over the base scenes followed by the gallery content pages; its validity alone
     * decides isInitialized.
     */
    @NonNull
    private IndexInfo mIndicatorIndexInfo = new IndexInfo("IndicatorIndexInfo");

    /**
     * Absolute gallery content page, 0..contentCount-1; reset to -1/-1 when there is no content.
     */
    @NonNull
    private IndexInfo mGalleryViewPageContentIndexInfo = new IndexInfo(
            "GalleryViewPageContentIndexInfo");
    /**
     * Number of main scenes; onMainPageIndexChanged treats the index equal to this count as the
     * gallery scene.
     */
    private int mMainScenceCount;

    private int mMaxIndicatorNumbers;

    /**
     * Spotlight switches off multi-page mode; every other mode uses it.
     */
    private @GalleryViewMode int mActiveGalleryViewMode = VIEW_MODE_GALLERY;

    /**
     * Source-retained int constraint on the view mode constants, so it is checked by tooling only
     * and has no effect at runtime.
     */
    @IntDef({VIEW_MODE_SPEAKER, VIEW_MODE_GALLERY, VIEW_MODE_SPOTLIGHT,
            VIEW_MODE_SHARE})
    @Target({ElementType.LOCAL_VARIABLE, ElementType.PARAMETER,
            ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GalleryViewMode {

    }

    /**
     * Pair of a current and a maximum index, both -1 when unset; the tag only labels log lines and
     * toString output. The setters are private, so only the enclosing class, including copyTo,
     * changes the indices.
     */
    public static class IndexInfo {
        private final String mTag;
        private int mCurIndex = -1;
        private int mMaxIndex = -1;

        public IndexInfo(String tag) {
            mTag = tag;
        }

        /**
         * Accepts -1 so a caller can clear the current index; anything lower is reported and
         * refused. A value above the maximum raises the maximum, so cur <= max holds after each
         * accepted call: max 1, setCurIndex(3) leaves cur 3 and max 3.
         */
        private boolean setCurIndex(int value) {
            if (value < -1) {
                ArithmeticException poException = new ArithmeticException(
                        "setmCurIndex curIndex=" + value + "--content=" + toString());
                ErrorReporter.reportRuntimeException(poException);
                return false;
            }
            ZMLog.d(TAG + " : " + mTag, "setmCurIndex start %s", toString());
            if (value > mMaxIndex) {
                mMaxIndex = value;
            }
            mCurIndex = value;
            ZMLog.d(TAG + " : " + mTag, "setmCurIndex end %s", toString());
            return true;
        }

        /**
         * Negative maxima, -1 included, are reported and ignored, so reset is the only way to
         * clear it. Lowering the maximum clamps the current index: cur 5, setMaxIndex(2) leaves
         * cur 2.
         */
        private void setMaxIndex(int value) {
            ZMLog.d(TAG + " : " + mTag, "setmMaxIndex start %s", toString());
            if (value < 0) {
                ArithmeticException poException =
                        new ArithmeticException("setmMaxIndex maxIndex=" + value
                                + "--content=" + toString());
                ErrorReporter.reportRuntimeException(poException);
                return;
            }
            mMaxIndex = value;
            if (mCurIndex > mMaxIndex) {
                mCurIndex = mMaxIndex;
            }
            ZMLog.d(TAG + " : " + mTag, "setmMaxIndex end %s", toString());
        }

        private void reset() {
            mCurIndex = -1;
            mMaxIndex = -1;
        }

        public int getCurIndex() {
            return mCurIndex;
        }

        public int getMaxIndex() {
            return mMaxIndex;
        }

        /**
         * Writes this pair into the target through its checked setters, maximum first, so the same
         * range checks and reports apply as for any other update.
         */
        public void copyTo(IndexInfo indexInfo) {
            indexInfo.setMaxIndex(mMaxIndex);
            indexInfo.setCurIndex(mCurIndex);
        }

        /**
         * Valid only when both indices are at least 0; a fresh or reset info is invalid.
         */
        public boolean isValid() {
            return mCurIndex >= 0 && mMaxIndex >= 0;
        }

        /**
         * Compares only the two indices and ignores the tag, so infos with different tags can be
         * equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            IndexInfo pageNumberInfo = (IndexInfo) object;
            return mCurIndex == pageNumberInfo.mCurIndex
                    && mMaxIndex == pageNumberInfo.mMaxIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mCurIndex, mMaxIndex);
        }

        @NonNull
        @Override
        public String toString() {
            return "IndexInfo{" +
                    "mTag=" + mTag +
                    ", mCurIndex=" + mCurIndex +
                    ", mMaxIndex=" + mMaxIndex +
                    '}';
        }
    }

    /**
     * Window of pager page indices from start to end holding count slots, built by
     * getPageIndexRange.
     */
    public static class PageRange {

        private final int start;
        private final int end;
        private final int count;

        public PageRange(int start, int end, int count) {
            this.start = start;
            this.end = end;
            this.count = count;
        }

        /**
         * Returns end + start, the outermost page index: 4 for the multi-page window 1..3, and
         * just end for a window starting at 0.
         */
        public int getMaxPageIndex() {
            return end + start;
        }
    }

    /**
     * Sets counts and the indicator maximum only; the current indices stay -1, so the first
     * accessor or handler call runs initIndexInfo.
     */
    public ZmSceneUIPosInfo() {
        setupSceneCounts();
    }

    public final static int getMaxPageCount() {
        return MAX_PAGE_COUNT;
    }

    /**
     * Ceiling of PAGE_SIZE / userCount with a floor of 1: 4 users give 9/4 = 2 with remainder 1,
     * so 3 pages; 20 users give 0 with remainder 9, so 1 page; no users give 1.
     */
    public static int getPageCount() {
        int userCount = MeetingCommonUtils.getUserCount();
        if (userCount == 0) {
            return 1;
        }
        int n = PAGE_SIZE % userCount;
        int pageCount = PAGE_SIZE / userCount;
        if (n != 0) {
            pageCount++;
        }
        return pageCount < 1 ? 1 : pageCount;
    }

    /**
     * Distance between the first and last of MAX_PAGE_COUNT pages, that is 4.
     */
    public final static int getMaxPageSpan() {
        return MAX_PAGE_COUNT - 1;
    }

    /**
     * Outside multi-page mode the window is 0..getPageCount()-1; in multi-page mode it is fixed at
     * 1..3 with count 3. A non-positive count is reported and replaced by 3.
     */
    private @NonNull
    PageRange getPageIndexRange(boolean isWebinarMultiPage) {
        int start = 0;
        int end;
        if (!isWebinarMultiPage) {
            end = getPageCount() - 1;
        } else {
            start = 1;
            end = 3;
        }
        int count = end - start + 1;
        if (count <= 0) {
            ZMLog.e(TAG, "getPageIndexRange =%s", toString());
            ErrorReporter.reportNullPointer(
                    "delta=" + count + "--content=" + toString());
            count = 3;
        }
        return new PageRange(start, end, count);
    }

    /**
     * Same page count as getPageCount, minus one, capped at getMaxPageSpan: 4 users give 3 pages
     * and return 2; 1 user gives 9 pages, 8, capped to 4.
     */
    public final static int getIndicatorCount() {
        int userCount = MeetingCommonUtils.getUserCount();
        if (userCount == 0) {
            return 1;
        }
        int n = PAGE_SIZE % userCount;
        int pageCount = PAGE_SIZE / userCount;
        if (n != 0) {
            pageCount++;
        }
        if (pageCount < 1) {
            return 1;
        }
        int i = pageCount - 1;
        return i < getMaxPageSpan() ? i : getMaxPageSpan();
    }

    /**
     * Puts the indicator on slot 1 when there is a base scene, else slot 0, and then sets its
     * maximum. While the maximum is still -1, setCurIndex(1) raises it to 1, and
     * updateIndicatorMaxIndex may clamp the slot back: base 1 and no content give maximum 0 and
     * slot 0.
     */
    private void refreshIndicator(int baseCount, int pageContentCount) {
        if (baseCount >= 1) {
            mIndicatorIndexInfo.setCurIndex(1);
        } else {
            mIndicatorIndexInfo.setCurIndex(0);
        }
        updateIndicatorMaxIndex(baseCount, pageContentCount);
    }

    /**
     * Maximum slot is min(base + content, cap) - 1, or 0 when both counts are 0: base 2, content 5
     * and cap 3 give 2; with the cap at 10 they give 6.
     */
    private void updateIndicatorMaxIndex(int baseCount, int pageContentCount) {
        int value;
        if (baseCount == 0 && pageContentCount == 0) {
            value = 0;
        } else {
            int maxIndicatorCount = getMaxIndicatorNumbers();
            int sceneCount = baseCount + pageContentCount;
            if (sceneCount < maxIndicatorCount) {
                value = sceneCount - 1;
            } else {
                value = maxIndicatorCount - 1;
            }
        }
        mIndicatorIndexInfo.setMaxIndex(value);
    }

    private int getMainSceneCount() {
        return mMainScenceCount;
    }

    /**
     * Number of indicator slots allowed: 3, or 4 with sign interpretation, when the limit is
     * enabled, otherwise 10.
     */
    private int getMaxIndicatorNumbers() {
        return MeetingCommonUtils.isIndicatorLimitEnabled() ? mMaxIndicatorNumbers : MAX_INDICATOR_COUNT;
    }

    /**
     * Runs lazy setup, then clamps the value to the last slot the cap allows: cap 3 and value 5
     * store 2. Negative values are reported and refused, so false means failed setup or a negative
     * value.
     */
    private boolean setIndicatorIndex(int value) {
        if (!isInitialized()) {
            initIndexInfo();
        }
        if (!isInitialized()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "setIndicatorIndex --content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }

        ZMLog.d(TAG,
                "setIndicatorIndex start index=%d mIndicatorIndexInfo=%s", value, mIndicatorIndexInfo.toString());

        if (value >= 0) {
            int n = getMaxIndicatorNumbers() - 1;
            if (value >= n) {
                value = n;
            }
            mIndicatorIndexInfo.setCurIndex(value);
            ZMLog.d(TAG,
                    "setIndicatorIndex end index=%d mIndicatorIndexInfo=%s", value, mIndicatorIndexInfo.toString());
            return true;
        } else {
            IndexOutOfBoundsException exception = new IndexOutOfBoundsException(
                    "setIndicatorIndex" + "--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }
    }

    /**
     * No content pages while scenes are disabled; otherwise the count depends on the active view
     * mode.
     */
    private int getGalleryPageContentCount() {
        if (!MeetingCommonUtils.isSceneEnabled()) {
            return 0;
        }
        return MeetingCommonUtils.getGalleryPageContentCount(mActiveGalleryViewMode);
    }

    /**
     * Always refreshes the indicator, but sets content and page positions only when there is
     * content, so with none they stay -1. The page maximum is the window end when content fills
     * the window, else content-1: multi-page mode with 2 content pages gives page current 1 and
     * maximum 1; a 0..2 window with 5 content pages gives current 0 and maximum 2.
     */
    private void initIndexInfo() {
        AppUtils.logCallStack("ZmSceneUIPosInfo init");
        int baseCount = getBaseCount();
        int pageContentCount = getGalleryPageContentCount();
        refreshIndicator(baseCount, pageContentCount);
        if (pageContentCount > 0) {
            mGalleryViewPageContentIndexInfo
                    .setMaxIndex(pageContentCount - 1);
            mGalleryViewPageContentIndexInfo.setCurIndex(0);
            PageRange range = getPageIndexRange(isMultiPageMode());
            int end;
            if (pageContentCount >= range.count) {
                end = range.end;
            } else {
                end = pageContentCount - 1;
            }
            mGalleryViewPageIndexInfo.setMaxIndex(end);
            mGalleryViewPageIndexInfo.setCurIndex(range.start);
        }
    }

    /**
     * Checks only the indicator, so after setup the content and page infos can still be unset when
     * there is no content.
     */
    private boolean isInitialized() {
        return mIndicatorIndexInfo.isValid();
    }

    private void resetIndexInfo() {
        mIndicatorIndexInfo.reset();
        mGalleryViewPageContentIndexInfo.reset();
        mGalleryViewPageIndexInfo.reset();
    }

    public int getActiveGalleryViewMode() {
        return mActiveGalleryViewMode;
    }

    /**
     * Maps a pager page index to an absolute content index as delta + page, where delta is the
     * content index that page 0 stands for. Page 0 is clamped at 0 and the last page at the
     * content maximum in multi-page mode. Returns -1 with no content, and 0 after reporting an
     * out-of-range page or a negative result.
     */
    public int getGalleryPageContentIndex(int galleryViewPageIndex) {
        if (!isInitialized()) {
            initIndexInfo();
        }

        if (!mGalleryViewPageContentIndexInfo.isValid()) {
            return -1;
        }
        int contentIndex = 0;
        PageRange pageRange = getPageIndexRange(isMultiPageMode());
        if (galleryViewPageIndex < 0
                || galleryViewPageIndex > pageRange.getMaxPageIndex()) {
            IndexOutOfBoundsException exception = new IndexOutOfBoundsException(
                    "getGalleryPageContentIndex" + "--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return contentIndex;
        }
        // Outside multi-page mode with count 3 and current content 7: slot 1, delta 6, so page 2
        // maps to 8. In multi-page mode with current content 4: slot 4 % 3 + 1 = 2, delta 2, so
        // pages 0..4 map to 2..6.
        int delta =
                mGalleryViewPageContentIndexInfo.getCurIndex() - getContentIndexInPage(
                        mGalleryViewPageContentIndexInfo.getCurIndex());

        ZMLog.d(TAG,
                "getGalleryPageContentIndex pageIndex=%d delta =%d mGalleryViewPageContentIndexInfo=%s mGalleryViewPageIndexInfo =%s mActiveGalleryViewMode=%d",
                galleryViewPageIndex, delta, mGalleryViewPageContentIndexInfo.toString(),
                mGalleryViewPageIndexInfo.toString(), mActiveGalleryViewMode);
        if (isMultiPageMode()) {
            if (galleryViewPageIndex == 0) {
                contentIndex = delta + galleryViewPageIndex;
                // Current content 0 in multi-page mode gives delta -1, so page 0 would map to -1
                // and is clamped to 0.
                if (contentIndex < 0) {
                    contentIndex = 0;
                }

            } else if (galleryViewPageIndex == pageRange.getMaxPageIndex()) {
                // delta + end + 1 equals delta + 4, the same as delta + page, but here it is
                // capped at the last content index.
                contentIndex = delta + pageRange.end + 1;
                if (contentIndex > mGalleryViewPageContentIndexInfo.getMaxIndex()) {
                    contentIndex = mGalleryViewPageContentIndexInfo.getMaxIndex();
                }
            } else {
                contentIndex = delta + galleryViewPageIndex;
            }
        } else {
            contentIndex = delta + galleryViewPageIndex;
        }
        ZMLog.d(TAG,
                "getGalleryPageContentIndex contentPageIndex=%d ", contentIndex,
                mGalleryViewPageContentIndexInfo.getMaxIndex());

        if (contentIndex < 0) {
            IndexOutOfBoundsException exception = new IndexOutOfBoundsException(
                    "getPageContentIndex pageContentIndex is less than o" + "--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return 0;
        }

        return contentIndex;
    }

    /**
     * A negative direction needs a later content page (current below maximum), a positive one
     * needs an earlier page (current above 0); either is refused while content is unset. Zero
     * returns the caller's default.
     */
    public boolean canMovePage(
            int direction, boolean isDefaultCanMove) {
        if (!isInitialized()) {
            initIndexInfo();
        }
        boolean canMovePage = true;
        if (direction < 0) {
            if (!mGalleryViewPageContentIndexInfo.isValid()
                    || mGalleryViewPageContentIndexInfo.getMaxIndex() <= mGalleryViewPageContentIndexInfo.getCurIndex()) {
                return false;
            }
        } else if (direction > 0) {
            if (!mGalleryViewPageContentIndexInfo.isValid()
                    || mGalleryViewPageContentIndexInfo.getCurIndex() <= 0) {
                return false;
            }
        } else {
            return isDefaultCanMove;
        }
        return canMovePage;
    }

    /**
     * Handles the pager settling on page value. Returns false with no change when it is already
     * current, when setup fails, or when value lies outside start..end (1..3 in multi-page mode).
     * Otherwise shifts the content index by the page step, stores the page and moves the indicator
     * to match; isSpotlight is only logged.
     */
    public boolean onGalleryPageIndexChanged(int value, boolean isSpotlight,
                                             boolean bPrevious) {

        if (mGalleryViewPageIndexInfo.isValid() && value == mGalleryViewPageIndexInfo.getCurIndex()) {
            ZMLog.d(TAG,
                    "onGalleryPageIndexChanged return index=%d mGalleryViewPageIndexInfo=%s isSpotlight=%b"
                            + " mActiveGalleryViewMode=%d",
                    value, mGalleryViewPageIndexInfo.toString(), isSpotlight,
                    mActiveGalleryViewMode);
            return false;
        }
        if (!isInitialized()) {
            initIndexInfo();
        }
        if (!isInitialized()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "setPageIndex --content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }
        ZMLog.d(TAG,
                "onDataChanged before onGalleryPageIndexChanged =%s ",
                toString());

        boolean isMultiPageMode = isMultiPageMode();
        PageRange pageRange = getPageIndexRange(isMultiPageMode);
        if (value < pageRange.start || value > pageRange.end) {
            IndexOutOfBoundsException exception =
                    new IndexOutOfBoundsException("onGalleryPageIndexChanged index=" + value + "--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }

        int currentIndex = mGalleryViewPageIndexInfo.getCurIndex();

        // Step from the current page, or from the window's first page (1 or 0) while the page
        // index is unset.
        int pageOffset = value - (mGalleryViewPageIndexInfo.isValid() ? currentIndex : (isMultiPageMode ? 1 : 0));

        // In the three-slot multi-page window a jump of two is read as one step the other way when
        // bPrevious disagrees with its sign: current 1 and value 3 with bPrevious give -1; current
        // 3 and value 1 without it give +1.
        if (pageOffset > 0) {//next
            if (isMultiPageMode && bPrevious && pageOffset == 2) {
                pageOffset = -1;
            }
        } else {//previous
            if (isMultiPageMode && !bPrevious && pageOffset == -2) {
                pageOffset = 1;
            }
        }
        // Content counts from 0 while unset; the sum goes through setCurIndex, which refuses
        // anything below -1.
        currentIndex = mGalleryViewPageContentIndexInfo.mCurIndex;
        mGalleryViewPageContentIndexInfo.setCurIndex(
                (mGalleryViewPageContentIndexInfo.isValid() ? currentIndex : 0)
                        + pageOffset);

        mGalleryViewPageIndexInfo.setCurIndex(value);
        // Indicator = content index plus an offset: baseCount-1 outside multi-page mode, baseCount
        // in it, 0 with no base scenes. Multi-page, base 2, content 3 give 5, which
        // setIndicatorIndex clamps to the cap minus one.
        int baseCount = getBaseCount();
        int i;
        if (!isMultiPageMode) {
            if (baseCount >= 1) {
                i = baseCount - 1;
            } else {
                i = 0;
            }
        } else {
            if (baseCount >= 1) {
                i = baseCount;
            } else {
                i = 0;
            }
        }
        setIndicatorIndex(i + mGalleryViewPageContentIndexInfo.mCurIndex);
        ZMLog.d(TAG,
                "onDataChanged after onGalleryPageIndexChanged  =%s", toString());
        return true;
    }

    /**
     * Base scenes exist only on non-tablet devices with scenes enabled and the base scene not
     * hidden, and then equal the main scene count; otherwise 0.
     */
    public int getBaseCount() {
        if (!MeetingCommonUtils.isSceneEnabled()) {
            return 0;
        }
        if (DeviceUtils.isTablet()) {
            return 0;
        }
        if (MeetingCommonUtils.isBaseSceneHidden()) {
            return 0;
        }
        return getMainSceneCount();
    }

    /**
     * Slot of a content index in the pager window: content % count, plus one in multi-page mode to
     * skip edge page 0. Count 3 and content 5 give 2, or 3 in multi-page mode.
     */
    public int getContentIndexInPage(int galleryViewContentIndex) {
        boolean isMulitPageMode = isMultiPageMode();
        PageRange pageIndexRange = getPageIndexRange(isMulitPageMode);
        if (!isMulitPageMode) {
            return galleryViewContentIndex % pageIndexRange.count;
        } else {
            return galleryViewContentIndex % pageIndexRange.count + 1;
        }
    }

    public @NonNull
    IndexInfo getGalleryPageContentIndexInfo() {
        // Returns the live field after lazy setup, not a copy; copyTo into another IndexInfo keeps
        // a snapshot.
        if (!isInitialized()) {
            initIndexInfo();
        }
        return mGalleryViewPageContentIndexInfo;
    }

    /**
     * Checks against the content maximum without lazy setup; while content is unset (max -1) every
     * position gives false.
     */
    public boolean hasContentIndex(int position) {
        if (position < 0) {
            return false;
        }
        return position <= mGalleryViewPageContentIndexInfo.getMaxIndex();
    }

    /**
     * Moves all positions to a chosen indicator slot and returns where to go: x a main scene
     * index, y a content index or -1 for a base scene. Returns null when the slot is already
     * current, setup fails, the value is negative, or the last capped slot is already both current
     * and maximal.
     */
    @Nullable
    public Point onIndicatorIndexChanged(int value) {
        if (mIndicatorIndexInfo.isValid() && value == mIndicatorIndexInfo.getCurIndex()) {
            ZMLog.d(TAG,
                    "onIndicatorIndexChanged return index=%d mIndicatorIndexInfo=%s mActiveGalleryViewMode=%d",
                    value, mIndicatorIndexInfo.toString(), mActiveGalleryViewMode);
            return null;
        }
        if (!isInitialized()) {
            initIndexInfo();
        }
        if (!isInitialized()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "onIndicatorIndexChanged --content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return null;
        }
        ZMLog.d(TAG,
                "onDataChanged before moveIndicatorIndexTo =%s", toString());

        if (value < 0) {
            IndexOutOfBoundsException exception =
                    new IndexOutOfBoundsException("onIndicatorIndexChanged--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return null;
        }

        if (value == (getMaxIndicatorNumbers() - 1) && value == mIndicatorIndexInfo.getMaxIndex() && value == mIndicatorIndexInfo.getCurIndex()) {
            return null;
        }

        ZMLog.d(TAG,
                "onIndicatorIndexChanged real start index=%d mPageIndexInfo=%s mActiveGalleryViewMode=%d",
                value, mIndicatorIndexInfo.toString(), mActiveGalleryViewMode);
        int baseCount = getBaseCount();
        int mainCount = getMainSceneCount();
        // Slots below the base count are base scenes; the rest map one to one onto content pages:
        // base 2 and slot 4 give content 2.
        int contentIndex = value - baseCount;
        if (contentIndex < 0) {
            // A base-scene slot sends content back to its first page and the pager to the window
            // start, but only when content exists.
            if (mGalleryViewPageContentIndexInfo.getMaxIndex() >= 0) {
                mGalleryViewPageContentIndexInfo.setCurIndex(0);
                mGalleryViewPageIndexInfo.setCurIndex(
                        getPageIndexRange(isMultiPageMode()).start);
            }
        } else {
            mGalleryViewPageContentIndexInfo.setCurIndex(contentIndex);
            mGalleryViewPageIndexInfo.setCurIndex(getContentIndexInPage(contentIndex));
        }
        setIndicatorIndex(value);
        Point position = new Point();
        // getBaseCount is either 0 or the main count, so here x equals value. x and y use value as
        // passed, while setIndicatorIndex may have stored a clamped slot.
        if (value < baseCount) {
            position.x = value + mainCount - baseCount;
            position.y = -1;
        } else {
            // Content slots point x at the gallery scene: mainCount on tablets, elsewhere
            // baseCount, which is the main count unless base scenes are off, when it is 0.
            position.x = DeviceUtils.isTablet() ? mainCount : baseCount;
            position.y = contentIndex;
        }

        ZMLog.d(TAG,
                "onDataChanged after moveIndicatorIndexTo  =%s", toString());
        return position;
    }

    @NonNull
    public IndexInfo getGalleryViewPageIndexInfo() {
        // Returns the live field after lazy setup; callers see later changes made by the handlers.
        if (!isInitialized()) {
            initIndexInfo();
        }

        return mGalleryViewPageIndexInfo;
    }

    public @NonNull
    IndexInfo getIndicatorIndexInfo() {
        if (!isInitialized()) {
            initIndexInfo();
        }

        return mIndicatorIndexInfo;
    }

    /**
     * Handles selection of main scene value, where value equal to the main count means the
     * gallery. Refuses values above that, the gallery with no content, and a drive scene while
     * driver mode is off; otherwise only the indicator moves.
     */
    public boolean onMainPageIndexChanged(int value) {
        if (!isInitialized()) {
            initIndexInfo();
        }
        ZMLog.d(TAG,
                "onDataChanged before onMainPageIndexChanged =%s", toString());

        if (!isInitialized()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "onMainPageIndexChanged --content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }
        int mainCount = getMainSceneCount();
        if (value > mainCount) {
            IndexOutOfBoundsException exception =
                    new IndexOutOfBoundsException("onMainPageIndexChanged pageIndex=" + value + "--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }
        if (value == mainCount && getGalleryPageContentCount() < 1) {
            return false;
        }

        if (ZmSceneUIInfo.fromIndex(value).isDriveScene() && !MeetingCommonUtils.shouldShowDriverMode()) {
            ZMLog.d(TAG,
                    "onMainPageIndexChanged should not move to drive mode");
            return false;
        }
        int contentIndex = mGalleryViewPageContentIndexInfo.getCurIndex();
        if (!mGalleryViewPageContentIndexInfo.isValid()) {
            contentIndex = 0;
        }
        int basePageSize = getBaseCount();
        int indicatorIndex;

        // With main 2, base 2 and content 1: gallery gives 1 + 2 = 3; scene 0 gives 0; scene 1
        // gives 1 in multi-page mode and content + 1 = 2 in spotlight. With no base scenes every
        // non-gallery scene gives slot 0.
        if (value != mainCount) {
            if (value == mainCount - 1 && !isMultiPageMode()) {
                if (basePageSize >= 1) {
                    indicatorIndex = contentIndex + basePageSize - 1;
                } else {
                    indicatorIndex = 0;
                }
            } else {
                if (basePageSize >= 1) {
                    indicatorIndex = value - (mainCount - basePageSize);
                } else {
                    indicatorIndex = 0;
                }
            }
        } else {
            indicatorIndex = contentIndex + basePageSize;
        }

        setIndicatorIndex(indicatorIndex);

        ZMLog.d(TAG,
                "onDataChanged after onMainPageIndexChanged  =%s", toString());

        return true;
    }

    /**
     * Only a real change resets and rebuilds, since both the page window and the content count
     * depend on the mode.
     */
    public void setActiveGalleryViewMode(@GalleryViewMode int viewMode) {
        if (viewMode != mActiveGalleryViewMode) {
            this.mActiveGalleryViewMode = viewMode;
            resetIndexInfo();
            initIndexInfo();
        }
    }

    /**
     * One name per indicator slot up to its maximum, read without lazy setup; empty while that
     * maximum is -1.
     */
    public @NonNull
    List<String> getSceneNames() {
        List<String> sceneNames = new ArrayList<>();
        int mainSceneCount = getMainSceneCount();
        int maxIndex = mIndicatorIndexInfo.getMaxIndex();
        if (maxIndex >= 0) {
            for (int i = 0; i <= maxIndex; i++) {
                String sceneName;
                if (i < mainSceneCount) {
                    // Base slots use scene i, or i + 1 while driver mode is hidden so index 0 is
                    // skipped; all content slots share the name of scene mainSceneCount.
                    sceneName = MeetingCommonUtils.shouldShowDriverMode() ?
                            ZmSceneUIInfo.fromIndex(i)
                                    .getName() :
                            ZmSceneUIInfo.fromIndex(i + 1)
                                    .getName();
                } else {
                    sceneName = ZmSceneUIInfo
                            .fromIndex(mainSceneCount)
                            .getName();
                }
                sceneNames.add(sceneName);

            }
        }
        return sceneNames;
    }

    /**
     * Spotlight uses the window starting at 0; every other mode uses the fixed 1..3 window.
     */
    public boolean isMultiPageMode() {
        return mActiveGalleryViewMode != VIEW_MODE_SPOTLIGHT;
    }

    /**
     * Re-derives the indicator after the base scene count changes; this also resets its current
     * slot to 1 or 0.
     */
    public void onBasicSceneCountChange() {
        ZMLog.d(TAG, "onBasicSceneCountChange: ");
        int baseCount = getBaseCount();
        int contentCount = getGalleryPageContentCount();
        refreshIndicator(baseCount, contentCount);
    }

    /**
     * Brings all positions in line with a new content count. Returns false on failed setup, a
     * negative count or an unchanged content maximum, otherwise true.
     */
    public boolean refreshGalleryPageContentCount() {
        if (!isInitialized()) {
            initIndexInfo();
        }
        if (!isInitialized()) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "refreshGalleryPageContentCount --content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }

        int count = getGalleryPageContentCount();
        ZMLog.d(TAG, "refreshGalleryPageContentCount count=%d", count);
        if (count < 0) {
            IndexOutOfBoundsException exception = new IndexOutOfBoundsException(
                    "refreshGalleryPageContentCount--content=" + toString());
            ErrorReporter.reportRuntimeException(exception);
            return false;
        }
        ZMLog.d(TAG,
                "onDataChanged before refreshGalleryPageContentCount =%s", toString());

        int curEnd = mGalleryViewPageContentIndexInfo.getMaxIndex();
        int end = count - 1;
        if (curEnd == end) {
            return false;
        }
        int baseCount = getBaseCount();
        // With no content, content and page are cleared; an indicator sitting on a content slot
        // moves to the last base slot, or 0 without base scenes.
        if (count < 1) {
            mGalleryViewPageContentIndexInfo.reset();
            mGalleryViewPageIndexInfo.reset();

            int curIndicatorIndex = mIndicatorIndexInfo.getCurIndex();

            if (curIndicatorIndex >= baseCount) {
                int indcatorIndex;
                if (baseCount >= 1) {
                    indcatorIndex = baseCount - 1;
                } else {
                    indcatorIndex = 0;
                }
                setIndicatorIndex(indcatorIndex);
            }
            updateIndicatorMaxIndex(baseCount, count);

            ZMLog.d(TAG,
                    "onDataChanged after refreshGalleryPageContentCount =%s", toString());
            return true;
        }

        // Old content index, or -1 if unset, so the code can tell later whether clamping or
        // first-time setup moved it.
        int curIndex = mGalleryViewPageContentIndexInfo.getCurIndex();
        if (!mGalleryViewPageContentIndexInfo.isValid()) {
            curIndex = -1;
        }
        mGalleryViewPageContentIndexInfo.setMaxIndex(end);
        updateIndicatorMaxIndex(baseCount, count);
        PageRange pageIndexRange = getPageIndexRange(isMultiPageMode());
        int pageEnd;
        // Page maximum is start + count - 1 when content fills less than the window, else the
        // window end; multi-page mode with 2 pages gives 1 + 2 - 1 = 2.
        if (count < pageIndexRange.count) {
            pageEnd = pageIndexRange.start + count - 1;
        } else {
            pageEnd = pageIndexRange.end;
        }

        mGalleryViewPageIndexInfo.setMaxIndex(pageEnd);
        int newIndex = mGalleryViewPageContentIndexInfo.getCurIndex();
        if (!mGalleryViewPageContentIndexInfo.isValid()) {
            mGalleryViewPageContentIndexInfo.setCurIndex(0);
            newIndex = 0;
        }
        // The page slot is recomputed only when the content index moved: with a 0..2 window,
        // current 5 and a count dropping to 4, maximum 3 clamps current to 3, giving slot 3 % 3 =
        // 0.
        if (curIndex != newIndex) {
            int pageContentIndex = getContentIndexInPage(newIndex);
            mGalleryViewPageIndexInfo.setCurIndex(pageContentIndex);
        }

        ZMLog.d(TAG,
                "onDataChanged after refreshGalleryPageContentCount =%s", toString());
        return true;
    }

    /**
     * Starts again from the defaults on each call, so repeated calls do not stack the
     * sign-interpretation increment. initScenes runs before any count is read, and only the
     * indicator maximum is set here; current indices are left as they are.
     */
    public void setupSceneCounts() {
        mMainScenceCount = DEFAULT_MAIN_SCENE_COUNT;
        mMaxIndicatorNumbers = DEFAULT_BASE_COUNT;

        ZmSceneUIInfo.initScenes();
        boolean n = MeetingCommonUtils.canUseSignInterpretation();
        if (n) {
            mMainScenceCount++;
            mMaxIndicatorNumbers++;
        }
        int count = getBaseCount();
        int contentCount = getGalleryPageContentCount();
        updateIndicatorMaxIndex(count, contentCount);
    }

    /**
     * Calls getBaseCount and getMaxIndicatorNumbers, so the text reflects the flags at call time;
     * the error reports in this class embed it.
     */
    @Override
    public String toString() {
        return "ZmSceneUIPosInfo{" +
                "mBaseCount=" + getBaseCount() +
                ", mainScenceCount=" + getMainSceneCount() +
                ", maxIndicatorNumbers=" + getMaxIndicatorNumbers() +
                ", mGalleryViewPageIndexInfo=" + mGalleryViewPageIndexInfo +
                ", mIndicatorIndexInfo=" + mIndicatorIndexInfo +
                ", mGalleryViewPageContentIndexInfo=" + mGalleryViewPageContentIndexInfo +
                ", mActiveGalleryViewMode=" + mActiveGalleryViewMode +
                '}';
    }
}
