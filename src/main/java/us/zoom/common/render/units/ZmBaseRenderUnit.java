/*
 * Ties a region of a render view to a native render slot obtained from an
 * AbstractRenderImageManager session; the slot handle returned by initRender, stored in
 * mRenderInfo, is nonzero while the unit is live and zero otherwise. init stores the view, area
 * and sizes, asks the session for a handle, registers with ZmRenderUnitController, places itself
 * under its ceiling unit and adds an overlay cover view matching its area. Most public operations
 * return early while the handle is zero and otherwise forward to the session with this unit as the
 * key. Area changes flow to the session, the cover layout, the four round-corner alpha filters and
 * every attached LayerExtension, and release undoes init's work before zeroing the handle.
 */
package us.zoom.common.render.units;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.TreeSet;

import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbstractRenderImageManager;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.LayerExtension;
import us.zoom.proguard.RenderPayload;
import us.zoom.proguard.RenderViewUnit;
import us.zoom.proguard.RenderingUtils;
import us.zoom.proguard.RendererArea;

public abstract class ZmBaseRenderUnit implements RenderViewUnit {
    private static final String TAG = "ZmBaseRenderUnit";
    /**
     * Ordinals 0 to 3 are added to ROUND_CORNER_INDEX_SHIFT to form the filter indices, so
     * reordering these constants changes which index each corner uses.
     */
    private enum RoundCornerIndex {
        LEFT_TOP,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT_BOTTOM,
    }
    /**
     * With this shift the corners use filter indices 100 (LEFT_TOP), 101 (RIGHT_TOP), 102
     * (RIGHT_BOTTOM) and 103 (LEFT_BOTTOM).
     */
    private static final int ROUND_CORNER_INDEX_SHIFT = 100;

    protected String mId;
    protected boolean mIsKeyUnit;
    protected boolean mNeedPostProcess;
    protected long mInitTime;
    /**
     * Session handle; zero means not initialized or already released, and nearly every method
     * checks it before touching the session.
     */
    protected long mRenderInfo;
    protected ZmAbsRenderView mAttachedView;
    /**
     * Overlay view added to mAttachedView over this unit's area; it stays null when mCancelCover
     * was set before init.
     */
    protected FrameLayout mCover;
    protected int mGroupIndex;
    protected int mUnitIndex;
    protected int mViewWidth;
    protected int mViewHeight;
    protected boolean mRunning;
    protected boolean mCancelCover;
    protected AbstractRenderImageManager mSession;
    protected RendererArea mRenderUnitArea;
    /**
     * Bitmap width and height per image index, kept only for indices the session accepted in
     * addRenderImage.
     */
    protected SparseArray<Rect> mAddedImageSizes;
    /**
     * Ordered by LayerIndexComparator, so extensions are notified in layer order and one that
     * compares equal to an existing entry is rejected by add.
     */
    protected TreeSet<LayerExtension> mExtensionSet;

    protected int mAspectMode;
    protected int mBgColor;
    /**
     * Radius last applied successfully through setRoundCorner; zero means no corner filters are
     * installed.
     */
    protected int mRoundCornerRadius;

    protected ZmBaseRenderUnit(boolean isKeyUnit, int groupIndex, int viewWidth, int viewHeight,
                               AbstractRenderImageManager session) {
        // Delegates with unit index 0.
        this(isKeyUnit, groupIndex, 0, viewWidth, viewHeight, session);
    }

    protected ZmBaseRenderUnit(boolean isKeyUnit, int groupIndex, int unitIndex, int viewWidth, int viewHeight,
                               AbstractRenderImageManager session) {
        // Delegates with post-processing disabled.
        this(isKeyUnit, false, groupIndex, unitIndex, viewWidth, viewHeight, session);
    }

    /**
     * Only sets fields; no session call happens here, so mRenderInfo stays zero until init
     * succeeds.
     */
    protected ZmBaseRenderUnit(boolean isKeyUnit, boolean needPostProcess, int groupIndex, int unitIndex, int viewWidth, int viewHeight,
                               AbstractRenderImageManager session) {
        mId = "no_id";
        mRenderUnitArea = new RendererArea();
        mAddedImageSizes = new SparseArray<>();
        mExtensionSet = new TreeSet<>(new LayerExtension.LayerIndexComparator());
        mIsKeyUnit = isKeyUnit;
        mNeedPostProcess = needPostProcess;
        mGroupIndex = groupIndex;
        mUnitIndex = unitIndex;
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mSession = session;
        mAspectMode = 2;
        mBgColor = Color.TRANSPARENT;
        mRoundCornerRadius = 0;
    }

    /**
     * Creates a CoverLayout whose size equals the unit area and whose top-left position comes from
     * left and top margins. Passing the ceiling unit's cover index to addView puts this cover just
     * below it; index -1 appends it above all existing children.
     */
    private void addCover(ZmBaseRenderUnit ceilUnit) {
        ZMLog.d(TAG, mId + "->addCover() called with: ceilUnit = [" + ceilUnit + "]");
        if (mAttachedView == null) {
            ZMLog.d(TAG, mId + "->mAttachedView == null");
            return;
        }
        if (mRenderUnitArea.isEmpty()) {
            ZMLog.d(TAG, mId + "->mRenderUnitArea.isEmpty()");
            return;
        }
        CoverLayout container = new CoverLayout(mAttachedView.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mRenderUnitArea.getWidth(),
                mRenderUnitArea.getHeight(), Gravity.START | Gravity.TOP);
        lp.leftMargin = mRenderUnitArea.getLeft();
        lp.topMargin = mRenderUnitArea.getTop();
        int underIndex = -1;
        if (ceilUnit != null) {
            FrameLayout cover = ceilUnit.getCover();
            if (cover != null) {
                underIndex = mAttachedView.indexOfChild(cover);
            }
        }
        // indexOfChild yields -1 or a valid position, so any other value is reported before
        // addView is still called.
        if (!(underIndex == -1 || (underIndex >= 0 && underIndex < mAttachedView.getChildCount()))) {
            ErrorReporter.reportIllegalThreadState("invalid cover index: " + underIndex + ", childCount: " + mAttachedView.getChildCount());
        }
        mAttachedView.addView(container, underIndex, lp);
        mCover = container;
    }

    private int getRoundCornerFilterIndex(RoundCornerIndex position) {
        return ROUND_CORNER_INDEX_SHIFT + position.ordinal();
    }

    /**
     * Compares the old and new areas field by field, so a move without a resize triggers only the
     * position callbacks on extensions.
     */
    private void onUnitAreaChanged(RendererArea oldArea, RendererArea newArea) {
        ZMLog.d(TAG, mId + "->onUnitAreaChanged() called with: oldArea = [" + oldArea +
                "], newArea = [" + newArea + "]");
        boolean sizeChanged = oldArea.getWidth() != newArea.getWidth() ||
                oldArea.getHeight() != newArea.getHeight();
        boolean positionChanged = oldArea.getLeft() != newArea.getLeft() ||
                oldArea.getTop() != newArea.getTop();
        if (sizeChanged) {
            // Calling setRoundCorner with the unchanged radius takes its refresh branch, which
            // moves the corner filters to the new edges.
            setRoundCorner(mRoundCornerRadius);
        }
        for (LayerExtension ext : mExtensionSet) {
            if (sizeChanged) {
                ext.onHostUnitSizeChanged(oldArea.getWidth(), oldArea.getHeight(),
                        newArea.getWidth(), newArea.getHeight());
            }
            if (positionChanged) {
                ext.onHostUnitPositionChanged(oldArea.getLeft(), oldArea.getTop(),
                        newArea.getLeft(), newArea.getTop());
            }
        }
    }

    /**
     * Repositions the four installed corner filters for the current area. For example, width 200,
     * height 120 and radius 16 give top-right (184,0,200,16) and bottom-left (0,104,16,120). Rects
     * here are sized by the radius, while setRoundCorner sizes them by the corner bitmaps.
     */
    private void refreshRoundCorner() {
        if (mRenderInfo == 0 || mRoundCornerRadius == 0) {
            return;
        }
        ZMLog.d(TAG, "refreshRoundCorner() called");
        int radius = mRoundCornerRadius;
        int width = mRenderUnitArea.getWidth();
        int height = mRenderUnitArea.getHeight();
        Rect topLeftArea = new Rect(0, 0, radius, radius);
        Rect topRightArea = new Rect(width - radius, 0, width, radius);
        Rect bottomRightArea = new Rect(width - radius, height - radius, width, height);
        Rect bottomLeftArea = new Rect(0, height - radius, radius, height);
        mSession.updateRenderImage(this, getRoundCornerFilterIndex(RoundCornerIndex.LEFT_TOP), topLeftArea);
        mSession.updateRenderImage(this, getRoundCornerFilterIndex(RoundCornerIndex.RIGHT_TOP), topRightArea);
        mSession.updateRenderImage(this, getRoundCornerFilterIndex(RoundCornerIndex.RIGHT_BOTTOM), bottomRightArea);
        mSession.updateRenderImage(this, getRoundCornerFilterIndex(RoundCornerIndex.LEFT_BOTTOM), bottomLeftArea);
    }

    /**
     * When the view is mid-release the cover is left in place and mCover is not cleared, leaving
     * removal to the view's own release.
     */
    private void removeCover() {
        ZMLog.d(TAG, mId + "->removeCover() called");
        if (mCover == null) {
            ZMLog.d(TAG, mId + "->mCover == null");
            return;
        }
        if (mAttachedView == null) {
            ZMLog.d(TAG, mId + "->mAttachedView == null");
            return;
        }
        if (mAttachedView.isReleasing()) {
            ZMLog.d(TAG, mId + "->mAttachedView is in releasing process, " +
                    "don't remove cover here, the remove process will be handled when mAttachedView is released");
            return;
        }
        mAttachedView.removeView(mCover);
        mCover = null;
    }

    private void removeExtensions() {
        ZMLog.d(TAG, mId + "->removeExtensions() called");
        // Extensions are stopped before the set is cleared so each one gets checkStopExtension
        // while it is still registered.
        stopExtensions();
        mExtensionSet.clear();
    }

    /**
     * Resizes and moves the existing cover to match mRenderUnitArea; it does nothing when the
     * cover's layout params are not FrameLayout.LayoutParams.
     */
    private void updateCoverSize() {
        ZMLog.d(TAG, mId + "->updateCoverSize() called");
        if (mCover == null) {
            ZMLog.d(TAG, mId + "->mCover == null");
            return;
        }
        if (mRenderUnitArea.isEmpty()) {
            ZMLog.d(TAG, mId + "->mRenderUnitArea.isEmpty()");
            return;
        }
        ViewGroup.LayoutParams lp2 = mCover.getLayoutParams();
        if (!(lp2 instanceof FrameLayout.LayoutParams)) {
            ZMLog.d(TAG, mId + "->!(lp instanceof FrameLayout.LayoutParams)");
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)lp2;
        lp.width = mRenderUnitArea.getWidth();
        lp.height = mRenderUnitArea.getHeight();
        lp.leftMargin = mRenderUnitArea.getLeft();
        lp.topMargin = mRenderUnitArea.getTop();
        mCover.setLayoutParams(lp);
    }

    private void updateExtensions() {
        ZMLog.d(TAG, mId + "->updateExtensions() called");
        for (LayerExtension ext : mExtensionSet) {
            ext.checkUpdateExtension();
        }
    }

    @Override
    public boolean addExtension(LayerExtension ext) {
        boolean success = mExtensionSet.add(ext);
        ZMLog.d(TAG, mId + "->addExtension() called with: extension = [" + ext + "], " +
                "success = [" + success + "]");
        if (success) {
            // The host unit is set only when the set accepted the extension, so a rejected
            // duplicate keeps its previous host.
            ext.setHostUnit(this);
        }
        return success;
    }

    @Override
    public long addRenderImage(Bitmap bitmap, Rect rect, int index) {
        if (bitmap == null || rect == null || mRenderInfo == 0) {
            return 0;
        }
        ZMLog.d(TAG, mId + "->addRenderImage() called with: index = [" + index + "]");
        // The size is recorded before the session call and rolled back when the session returns 0,
        // so the map never keeps an index the session refused.
        mAddedImageSizes.put(index, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        long layerInfo = mSession.addRenderImage(this, bitmap, rect, index);
        if (layerInfo == 0) {
            mAddedImageSizes.remove(index);
            return 0;
        }
        return layerInfo;
    }

    protected void appendAccTextOfExtensions(StringBuilder baseText) {
        ZMLog.d(TAG, mId + "->appendAccTextOfExtensions() called with: baseText = [" + baseText.toString() + "]");
        for (LayerExtension ext : mExtensionSet) {
            ext.appendAccText(baseText);
        }
    }

    @Override
    public void associatedSurfaceSizeChanged(int width, int height) {
        ZMLog.d(TAG, mId + "->associatedSurfaceSizeChanged() called with: width = [" + width + "], height = [" + height + "]");
        // The size is stored even before init, but only forwarded to the session once a handle
        // exists.
        mViewWidth = width;
        mViewHeight = height;
        if (mRenderInfo == 0) {
            return;
        }
        mSession.associatedSurfaceSizeChanged(this, width, height);
    }

    @Override
    public void clearRender() {
        if (mRenderInfo == 0) {
            return;
        }
        mSession.clearRender(this);
    }

    @Override
    public void doRenderOperations(List<RenderPayload> payloads) {
        ZMLog.d(TAG, mId + "->doRenderOperations() called");
        for (RenderPayload payload : payloads) {
            switch (payload.getType()) {
                case SET_SHOW_ZOOM_LOGO:
                    break;
            }
        }
        // The full payload list goes to each extension in layer order, after the unit's own pass
        // over the payloads.
        for (LayerExtension extension : mExtensionSet) {
            extension.doRenderOperations(payloads);
        }
    }

    @Override
    public String getAccessibilityDescription() {
        // CoverLayout returns this string as its content description, so the base cover announces
        // no text.
        return "";
    }

    @Override
    public FrameLayout getCover() {
        return mCover;
    }

    @Override
    public int getGroupIndex() {
        return mGroupIndex;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public long getInitTime() {
        return mInitTime;
    }

    @Override
    public long getRenderInfo() {
        return mRenderInfo;
    }

    @Override
    public RendererArea getRenderUnitArea() {
        return mRenderUnitArea;
    }

    @Override
    public ZmAbsRenderView getAttachedView() {
        return mAttachedView;
    }

    @Override
    public int getUnitIndex() {
        return mUnitIndex;
    }

    @Override
    public int getViewHeight() {
        return mViewHeight;
    }

    @Override
    public int getViewWidth() {
        return mViewWidth;
    }

    @Override
    public boolean init(ZmAbsRenderView view, RendererArea area,
                        int groupIndex, int viewWidth, int viewHeight) {
        // Repeated calls on a live unit return true without changing the view, area or indices.
        if (mRenderInfo != 0) {
            return true;
        }
        // These fields are set before initRender so the unit handed to the session already carries
        // its view, area, group and sizes.
        mAttachedView = view;
        mRenderUnitArea.copyFrom(area);
        mGroupIndex = groupIndex;
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mRenderInfo = mSession.initRender(this);
        mInitTime = SystemClock.elapsedRealtime();
        ZMLog.d(TAG, mId + "->after init, renderInfo=" + mRenderInfo);
        if (mRenderInfo != 0) {
            // Registration comes before getCeilUnit so the controller can resolve the ceiling unit
            // with this unit already in its group.
            ZmRenderUnitController.getInstance().registerUnit(this, mGroupIndex);
            ZmBaseRenderUnit ceilUnit = ZmRenderUnitController.getInstance().getCeilUnit(this);
            if (ceilUnit != null) {
                // Placing this unit under its ceiling in the session, and its cover under the
                // ceiling's cover, keeps native and view layering in the same order.
                mSession.insertUnder(this, ceilUnit);
            }
            if (!mCancelCover) {
                addCover(ceilUnit);
            }
        }
        // On failure the view and area remain stored but the unit is neither registered nor given
        // a cover.
        return mRenderInfo != 0;
    }

    public boolean isFocusable() {
        return false;
    }

    @Override
    public boolean isInIdle() {
        // Idle and running both require a live handle; with mRenderInfo at zero both report false.
        return mRenderInfo != 0 && !mRunning;
    }

    @Override
    public boolean isInRunning() {
        return mRenderInfo != 0 && mRunning;
    }

    @Override
    public boolean isKeyUnit() {
        return mIsKeyUnit;
    }

    @Override
    public boolean needPostProcess() {
        return mNeedPostProcess;
    }

    @Override
    public boolean release() {
        // Releasing an uninitialized or already released unit is a successful no-op.
        if (mRenderInfo == 0) {
            return true;
        }
        // The session handle is released first, then the controller registration, extensions and
        // cover; mRenderInfo is zeroed last so the steps above run while the unit still counts as
        // live.
        mSession.releaseRender(this);
        ZMLog.d(TAG, mId + "->after release, renderInfo=" + mRenderInfo);
        ZmRenderUnitController.getInstance().unregisterUnit(this, mGroupIndex);
        removeExtensions();
        removeCover();
        mAttachedView = null;
        mAddedImageSizes.clear();
        mExtensionSet.clear();
        mRenderInfo = 0;
        mGroupIndex = 0;
        return true;
    }

    @Override
    public boolean removeRenderImage(int index) {
        if (mRenderInfo == 0) {
            // With no handle there is nothing to remove, so this reports success.
            return true;
        }
        ZMLog.d(TAG, mId + "->removeRenderImage() called with: index = [" + index + "]");
        boolean success = mSession.removeRenderImage(this, index);
        if (!success) {
            return false;
        }
        // The size entry is dropped only after the session confirms removal, keeping the map in
        // step with the session.
        mAddedImageSizes.remove(index);
        return true;
    }

    @Override
    public boolean setAspectMode(int aspectMode) {
        if (mRenderInfo == 0) {
            return false;
        }
        ZMLog.d(TAG, mId + "->setAspectMode() called with: aspectMode = [" + aspectMode + "]");
        // The mode is cached before the session call, so it holds the requested value even when
        // the session returns false.
        mAspectMode = aspectMode;
        return mSession.setAspectMode(this, aspectMode);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (mRenderInfo == 0) {
            return;
        }
        ZMLog.d(TAG, mId + "->setBackgroundColor() called with: color = [" + color + "]");
        mBgColor = color;
        mSession.setRendererBackgroudColor(this, color);
    }

    @Override
    public void setCancelCover(boolean cancelCover) {
        // Only affects a later init; a cover that already exists is not removed.
        mCancelCover = cancelCover;
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    /**
     * Installs one alpha filter per corner at the indices 100 to 103. A radius equal to the
     * current one only refreshes positions, a negative radius is rejected, and 0 removes the
     * corners.
     */
    @Override
    public boolean setRoundCorner(int radius) {
        if (mRenderInfo == 0) {
            return false;
        }
        ZMLog.d(TAG, "setRoundCorner() called with: radius = [" + radius + "]");
        if (radius == mRoundCornerRadius) {
            ZMLog.d(TAG, "setRoundCorner(), radius == mRoundCornerRadius, just refresh");
            refreshRoundCorner();
            return true;
        }
        if (radius < 0) {
            ZMLog.d(TAG, "setRoundCorner() returned, radius < 0");
            return false;
        }
        boolean removeSuccess = true;
        // every corner filter is removed, even after a failure
        for (RoundCornerIndex roundCornerIndex : RoundCornerIndex.values()) {
            // The non-short-circuit &= calls removeAlphaFilter for all four corners even after an
            // earlier call fails.
            removeSuccess &= mSession.removeAlphaFilter(this, getRoundCornerFilterIndex(roundCornerIndex));
        }
        if (!removeSuccess) {
            ZMLog.d(TAG, "setRoundCorner() returned, remove failed");
            return false;
        }
        if (radius == 0) {
            ZMLog.d(TAG, "setRoundCorner() finished, just remove all corners");
            mRoundCornerRadius = 0;
            return true;
        }
        // The four bitmaps are taken in the order LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM
        // to match the filter indices below.
        Bitmap[] bitmaps = RenderingUtils.createRoundCornerBitmaps(radius);
        if (bitmaps.length != 4) {
            return false;
        }
        Bitmap cornerA = bitmaps[0];
        Bitmap cornerB = bitmaps[1];
        Bitmap cornerC = bitmaps[2];
        Bitmap cornerD = bitmaps[3];
        // Corner rects use the bitmap size rather than the radius. For example, width 300, height
        // 200 and a 20x20 bitmap give bottom-right (280,180,300,200).
        int cornerWidth = cornerA.getWidth();
        int cornerHeight = cornerA.getHeight();
        int width = mRenderUnitArea.getWidth();
        int height = mRenderUnitArea.getHeight();
        Rect topLeftArea = new Rect(0, 0, cornerWidth, cornerHeight);
        Rect topRightArea = new Rect(width - cornerWidth, 0, width, cornerHeight);
        Rect bottomRightArea = new Rect(width - cornerWidth, height - cornerHeight, width, height);
        Rect bottomLeftArea = new Rect(0, height - cornerHeight, cornerWidth, height);
        boolean leftTopAdded = mSession.addAlphaFilter(this, cornerA, topLeftArea, getRoundCornerFilterIndex(RoundCornerIndex.LEFT_TOP)) != 0;
        boolean rightTopAdded = mSession.addAlphaFilter(this, cornerB, topRightArea, getRoundCornerFilterIndex(RoundCornerIndex.RIGHT_TOP)) != 0;
        boolean rightBottomAdded = mSession.addAlphaFilter(this, cornerC, bottomRightArea, getRoundCornerFilterIndex(RoundCornerIndex.RIGHT_BOTTOM)) != 0;
        boolean leftBottomAdded = mSession.addAlphaFilter(this, cornerD, bottomLeftArea, getRoundCornerFilterIndex(RoundCornerIndex.LEFT_BOTTOM)) != 0;
        // mRoundCornerRadius changes only when all four filters were added; otherwise the previous
        // radius is kept and false is returned.
        boolean success = leftTopAdded && rightTopAdded && rightBottomAdded && leftBottomAdded;
        if (success) {
            mRoundCornerRadius = radius;
        }
        ZMLog.d(TAG, "setRoundCorner() finished");
        return success;
    }

    protected void startExtensions() {
        ZMLog.d(TAG, mId + "->startExtensions() called");
        for (LayerExtension ext : mExtensionSet) {
            ext.checkStartExtension();
        }
    }

    @Override
    public void startOrStopExtensions(boolean start) {
        // Dispatches to the same start and stop passes that release and subclasses use.
        if (start) {
            startExtensions();
        } else {
            stopExtensions();
        }
    }

    protected void stopExtensions() {
        ZMLog.d(TAG, mId + "->stopExtensions() called");
        for (LayerExtension ext : mExtensionSet) {
            ext.checkStopExtension();
        }
    }

    @Override
    public String toString() {
        return "ZmBaseRenderUnit{" +
                "this=" + System.identityHashCode(this) +
                ", mIsKeyUnit=" + mIsKeyUnit +
                ", mInitTime=" + mInitTime +
                ", mRenderInfo=" + mRenderInfo +
                ", mGroupIndex=" + mGroupIndex +
                ", mUnitIndex=" + mUnitIndex +
                ", mId='" + mId + '\'' +
                '}';
    }

    @Override
    public boolean updateRenderImage(int index, Rect rect) {
        if (rect == null || mRenderInfo == 0) {
            return false;
        }
        ZMLog.d(TAG, mId + "->updateRenderImage() called with: index = [" + index + "]");
        // Also used by refreshRoundCorner with the corner filter indices, so one method moves both
        // images and corner filters.
        return mSession.updateRenderImage(this, index, rect);
    }

    @Override
    public void updateRenderInfo(RendererArea area) {
        if (mRenderInfo == 0) {
            return;
        }
        ZMLog.d(TAG, mId + "->updateRenderInfo() called with: unitArea = [" + area + "]");
        // The old area is cloned before copyFrom overwrites the shared instance, because
        // onUnitAreaChanged needs both for its comparison.
        RendererArea oldArea = mRenderUnitArea.clone();
        mRenderUnitArea.copyFrom(area);
        // The session is updated first, then the cover, then corners and extensions, so later
        // steps see the area the session already uses.
        mSession.updateRenderInfo(this);
        updateCoverSize();
        onUnitAreaChanged(oldArea, area);
    }

    @Override
    public void updateUnit() {
        // Only extensions are refreshed; the session and cover are untouched.
        if (mRenderInfo == 0) {
            return;
        }
        ZMLog.d(TAG, mId + "->updateUnit() called");
        updateExtensions();
    }

    /**
     * Inner (non-static) class, so each cover holds its unit and reads the unit's current
     * description on every query.
     */
    private class CoverLayout extends FrameLayout {

        public CoverLayout(Context context) {
            super(context);
            // Each constructor calls initAccessibility, so every cover is exposed to accessibility
            // services regardless of how it was built.
            initAccessibility();
        }

        public CoverLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            initAccessibility();
        }

        public CoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initAccessibility();
        }

        public CoverLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initAccessibility();
        }

        private void initAccessibility() {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        @SuppressLint("GetContentDescriptionOverride")
        @Override
        public CharSequence getContentDescription() {
            // Reads the description when asked instead of caching it, so changes in the unit show
            // up without updating the view.
            return ZmBaseRenderUnit.this.getAccessibilityDescription();
        }
    }
}
