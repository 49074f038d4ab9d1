/*
 * Lays one page of meeting users' videos out as a grid on the view's GL area, with one render unit
 * per user. startRunning waits for the renderer, then showPageUsers drops the old units, asks the
 * user source for the page at pageContentIndex, computes the grid with VideoLayoutHelper, and
 * starts a unit in each cell. The order of the units list matches the grid order, and both
 * double-tap hit testing and resizing rely on that. Stopping and releasing pass through to every
 * unit.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.scene.ZmGalleryLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.meeting.render.views.ZmAbsMeetingRenderView;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.RendererArea;
import us.zoom.proguard.VideoLayoutHelper;

/**
 * One page of the gallery: the page's users' videos in a grid (the layout helper's rows and
 * columns), one render unit per user.
 */
public class ZmUserVideoGalleryView extends ZmAbsMeetingRenderView {
    /** The users a gallery page shows. */
    public interface IUserSource {
        List<CmmUser> getDisplayUsers(int pageIndex, int pageSize);
    }

    /** Taps on the gallery. */
    public interface IOnUserActionListener {
        void onClick();

        /** A double tap on the video at that grid position. */
        void onDoubleClickUser(int viewPos, long userId);
    }

    /** Gap between the videos, in pixels. */
    private static final int GAP = 4;

    /**
     * Index i of this list is grid cell i, and it is also the viewPos that a double tap reports.
     */
    private final List<ZmUserVideoRenderUnit> units = new ArrayList<>();
    private final ZmGalleryLayoutInfo layoutInfo = new ZmGalleryLayoutInfo();
    @Nullable
    private IUserSource userSource;
    /**
     * -1 means no page has been assigned, and in that case showPageUsers shows nothing. Both
     * setters below only store the index, so the videos change on the next startRunning.
     */
    private int pageContentIndex = -1;

    public ZmUserVideoGalleryView(Context context) {
        super(context);
    }

    public ZmUserVideoGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserSource(@Nullable IUserSource userSource) {
        this.userSource = userSource;
    }

    public void setOnUserActionListener(@Nullable final IOnUserActionListener listener) {
        // A null listener clears the gesture listener instead of wrapping null.
        setOnGestureListener(listener == null ? null : new ZmGestureDetector.LogGestureListener() {
            @Override
            public void onClick(float x, float y) {
                listener.onClick();
            }

            @Override
            public void onDoubleClick(float x, float y) {
                // Searches in grid order and the first unit whose area holds the tap wins. A tap
                // on a gap or a margin reports nothing.
                for (int i = 0; i < units.size(); i++) {
                    RendererArea area = units.get(i).getRenderUnitArea();
                    if (area != null && area.contains((int) x, (int) y)) {
                        listener.onDoubleClickUser(i, units.get(i).getUserId());
                        return;
                    }
                }
            }
        });
    }

    public int getPageContentIndex() {
        return pageContentIndex;
    }

    public void initPageContentIndex(int pageContentIndex) {
        this.pageContentIndex = pageContentIndex;
    }

    public void onPageContentIndexChanged(int pageContentIndex) {
        this.pageContentIndex = pageContentIndex;
    }

    /** Shows the page's users, once the renderer is ready. */
    public void startRunning() {
        runWhenRendererReady(this::showPageUsers);
    }

    private void showPageUsers() {
        // Releasing first means that a repeated call replaces the units instead of adding more.
        // Without a source or a page index, the page stays empty.
        releaseUnits();
        if (userSource == null || pageContentIndex < 0) {
            return;
        }
        // The page size comes from the same helper that computes the grid below.
        List<CmmUser> users = userSource.getDisplayUsers(pageContentIndex, VideoLayoutHelper.getInstance().getMaxVideoCount());
        int instType = ConfInstMgr.getInstance().getCurrentConfInstType();
        // Recomputed before any unit is created, so that unitArea reads cell sizes for the current
        // area. GAP is used for both the horizontal and the vertical gap.
        VideoLayoutHelper.getInstance().calcLayout(mGLViewArea.getWidth(), mGLViewArea.getHeight(), GAP, GAP, layoutInfo);
        for (int i = 0; i < users.size(); i++) {
            ZmUserVideoRenderUnit unit = new ZmUserVideoRenderUnit(mGroupIndex, mGLViewArea.getWidth(), mGLViewArea.getHeight(), true);
            unit.init(this, unitArea(i), instType);
            unit.startRunning(instType, users.get(i).getNodeId());
            units.add(unit);
        }
    }

    /** The grid cell of the i-th video, row by row. */
    private RendererArea unitArea(int index) {
        // The max with 1 guards the division when the layout has no columns. Example: with 3
        // columns, index 4 is row 1, col 1, so x = marginH + unitWidth + gapH and y = marginV +
        // unitHeight + gapV.
        int cols = Math.max(layoutInfo.cols, 1);
        int row = index / cols;
        int col = index % cols;
        return new RendererArea(layoutInfo.unitMarginHorizontal + col * (layoutInfo.unitWidth + layoutInfo.gapHorizontal),
                layoutInfo.unitMarginVertical + row * (layoutInfo.unitHeight + layoutInfo.gapVertical),
                layoutInfo.unitWidth, layoutInfo.unitHeight);
    }

    private void releaseUnits() {
        for (ZmUserVideoRenderUnit unit : units) {
            // Passing true also clears what the unit drew before it is released.
            unit.stopRunning(true);
            unit.release();
        }
        units.clear();
    }

    @Override
    public void onGLSurfaceFirstAvaliable(int width, int height) {
    }

    @Override
    public void onGLSurfaceSizeChanged(int width, int height) {
        // The grid for the new size must be computed first. Each unit is then told the surface
        // size and moved to its new cell.
        VideoLayoutHelper.getInstance().calcLayout(width, height, GAP, GAP, layoutInfo);
        for (int i = 0; i < units.size(); i++) {
            units.get(i).associatedSurfaceSizeChanged(width, height);
            units.get(i).updateRenderInfo(unitArea(i));
        }
    }

    @Override
    public void onStopRunning(boolean clearRender) {
        // Stops drawing but keeps the units. Releasing them is left to onRelease or to the next
        // showPageUsers.
        for (ZmUserVideoRenderUnit unit : units) {
            unit.stopRunning(clearRender);
        }
    }

    @Override
    public void onRelease() {
        releaseUnits();
    }
}
