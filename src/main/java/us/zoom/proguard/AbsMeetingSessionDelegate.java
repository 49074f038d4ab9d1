/*
 * Adapts generic render units to a meeting renderer that is addressed by a conference instance
 * type plus a native render-info handle. Each public override first checks that the unit is a
 * BaseMeetingRenderUnit and returns 0, false or nothing otherwise. It then reads the unit's
 * instance type and render-info handle and forwards them to one abstract *Impl hook supplied by a
 * subclass. A handle's life runs through initRender (create, prepare, set background), then
 * update, picture and stacking calls, then releaseRender. typeTransform re-prepares an existing
 * handle under a different instance type without creating a new one.
 */
package us.zoom.proguard;

import android.graphics.Rect;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.common.render.units.ZmRenderUnitController;
import us.zoom.core.helper.ZMLog;

public abstract class AbsMeetingSessionDelegate extends AbstractRenderImageManager {

    private static final String TAG = "ZmAbsMeetingSessionDelegate";

    /**
     * Receives the pixel array, its w and h, the destination edges, rotation, zOrder, flags and
     * mirror flag exactly as addPic was given them, and its return value goes back to addPic's
     * caller unchanged.
     */
    protected abstract long addPicImpl(int instType, long renderInfo, int picIndex, int[] argb, int w, int h, int left, int top, int right, int bottom, int rotate, int zOrder, int flags, boolean mirror);

    protected abstract void glViewSizeChangedImpl(int instType, long renderInfo, int w, int h);

    protected abstract boolean bringToTopImpl(int instType, long renderInfo);

    protected abstract boolean setAspectModeImpl(int instType, long renderInfo, int aspectMode);

    /**
     * A return of 0 means creation failed, and initRender then skips preparation. sortIndex
     * receives the unit's index, the same value insertUnder later passes to identify the unit
     * placed above.
     */
    protected abstract long createRendererInfoImpl(int instType, boolean isKeyUnit, boolean needPostProcess, int groupIndex,
                                                   int w, int h, int left, int top, int right, int bottom, int sortIndex);

    protected abstract boolean updateRendererInfoImpl(int instType, long renderInfo,
                                                      int w, int h, int left, int top, int right, int bottom);

    protected abstract boolean destroyRendererInfoImpl(int instType, long renderInfo);

    /**
     * releaseRender and typeTransform both call this before any info destruction, so the info
     * handle outlives the renderer; typeTransform relies on that to prepare a new renderer on the
     * same handle.
     */
    protected abstract boolean destroyRendererImpl(int instType, long renderInfo);

    protected abstract boolean prepareRendererImpl(int instType, long renderInfo);

    protected abstract void clearRendererImpl(int instType, long renderInfo);

    protected abstract void setRendererBackgroudColorImpl(int instType, long renderInfo, int color);

    protected abstract boolean removePicImpl(int instType, long renderInfo, int picIndex, int logoID);

    protected abstract boolean movePicImpl(int instType, long renderInfo, int picIndex, int left, int top, int right, int bottom);

    protected abstract boolean insertUnderImpl(int instType, long renderInfo, int unitIndex);

    /**
     * Called only from typeTransform, before the old renderer is cleared; its result is only
     * logged.
     */
    protected abstract boolean stopSubscribe(BaseMeetingRenderUnit fromVideoMgr);

    @Override
    public void associatedSurfaceSizeChanged(ZmBaseRenderUnit renderUnit, int width, int height) {
        // Non-meeting units are ignored here and in the other overrides, because only
        // BaseMeetingRenderUnit supplies the instance type that every hook needs.
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return;
        }
        glViewSizeChangedImpl(((BaseMeetingRenderUnit) renderUnit).getConfInstType(), renderUnit.getRenderInfo(), width, height);
    }

    @Override
    public long initRender(ZmBaseRenderUnit renderUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return 0L;
        }
        // The instance type is read once so that create, prepare, background and any destroy all
        // address the same instance.
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        // The unit's view size and its area edges become the renderer geometry, and its unit index
        // becomes the sort index.
        long renderInfo = createRendererInfoImpl(instType, renderUnit.isKeyUnit(), renderUnit.needPostProcess(),
                renderUnit.getGroupIndex(),
                renderUnit.getViewWidth(), renderUnit.getViewHeight(),
                renderUnit.getRenderUnitArea().getLeft(), renderUnit.getRenderUnitArea().getTop(),
                renderUnit.getRenderUnitArea().getRight(), renderUnit.getRenderUnitArea().getBottom(),
                renderUnit.getUnitIndex());

        // A zero handle from creation means nothing exists to prepare, so 0 is returned to signal
        // failure.
        if (renderInfo != 0L) {
            // A prepared renderer starts with background color 0. If preparation fails, the info
            // just created is destroyed so no half-built handle remains, and the caller gets 0.
            if (prepareRendererImpl(instType, renderInfo)) {
                setRendererBackgroudColorImpl(instType, renderInfo, 0);
            } else {
                destroyRendererInfoImpl(instType, renderInfo);
                renderInfo = 0;
            }
        } else {
            renderInfo = 0L;
        }
        return renderInfo;
    }

    @Override
    public void updateRenderInfo(ZmBaseRenderUnit renderUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return;
        }

        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        // Pushes the current view size and area onto the existing handle; the hook's boolean
        // result is dropped.
        updateRendererInfoImpl(instType, renderUnit.getRenderInfo(),
                renderUnit.getViewWidth(), renderUnit.getViewHeight(),
                renderUnit.getRenderUnitArea().getLeft(), renderUnit.getRenderUnitArea().getTop(),
                renderUnit.getRenderUnitArea().getRight(), renderUnit.getRenderUnitArea().getBottom());

    }

    @Override
    public boolean releaseRender(ZmBaseRenderUnit renderUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        long renderInfo = renderUnit.getRenderInfo();
        // Tear-down runs clear, then renderer destroy, then info destroy, so the handle stays
        // valid while the renderer is emptied. The hook results are ignored, and true is returned
        // for any meeting unit.
        clearRendererImpl(instType, renderInfo);
        destroyRendererImpl(instType, renderInfo);
        destroyRendererInfoImpl(instType, renderInfo);
        return true;
    }

    @Override
    public void clearRender(ZmBaseRenderUnit renderUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        clearRendererImpl(instType, renderUnit.getRenderInfo());
    }

    @Override
    public void setRendererBackgroudColor(ZmBaseRenderUnit renderUnit, int color) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        setRendererBackgroudColorImpl(instType, renderUnit.getRenderInfo(), color);
    }

    @Override
    public long addPic(ZmBaseRenderUnit renderUnit, final int picIndex, int[] argb, int w, int h, int left, int top, int right, int bottom, int rotate, int zOrder, int flags, boolean mirror) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return 0L;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        return addPicImpl(
                instType,
                renderUnit.getRenderInfo(),
                picIndex,
                argb, w, h,
                left, top, right, bottom,
                rotate, zOrder, flags, mirror
        );
    }

    @Override
    public boolean removeRenderImage(ZmBaseRenderUnit renderUnit, int picIndex, int logoID) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        return removePicImpl(instType, renderUnit.getRenderInfo(),
                picIndex, logoID);
    }

    @Override
    public boolean updateRenderImage(ZmBaseRenderUnit renderUnit, int picIndex, Rect destRect) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        // Only the rectangle's four edges reach the hook.
        return movePicImpl(instType, renderUnit.getRenderInfo(),
                picIndex, destRect.left, destRect.top, destRect.right, destRect.bottom);
    }

    @Override
    public boolean setAspectMode(ZmBaseRenderUnit renderUnit, int aspectMode) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        return setAspectModeImpl(instType, renderUnit.getRenderInfo(), aspectMode);
    }

    @Override
    public boolean bringToTop(ZmBaseRenderUnit renderUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }
        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();
        return bringToTopImpl(instType, renderUnit.getRenderInfo());
    }

    @Override
    public boolean insertUnder(ZmBaseRenderUnit renderUnit, ZmBaseRenderUnit ceilUnit) {
        if (!(renderUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }

        int instType = ((BaseMeetingRenderUnit) renderUnit).getConfInstType();

        // The unit above is identified to the hook by its unit index, the same value initRender
        // passed as sortIndex.
        return insertUnderImpl(instType, renderUnit.getRenderInfo(), ceilUnit.getUnitIndex());
    }

    /**
     * Moves the unit's existing render-info handle from its current instance type to
     * newRenderType. It stops the subscription, clears and destroys the old renderer under the old
     * type, and then prepares a new one under the new type on the same handle. Only the prepare
     * result is returned; the stop and destroy results are just logged.
     */
    public boolean typeTransform(ZmBaseRenderUnit newUnit, int newRenderType) {
        if (!(newUnit instanceof BaseMeetingRenderUnit)) {
            return false;
        }

        // oldUnit is newUnit cast, and its current instance type is the one being left.
        BaseMeetingRenderUnit oldUnit = (BaseMeetingRenderUnit) newUnit;
        int oldRenderType = oldUnit.getConfInstType();
        long renderInfo = newUnit.getRenderInfo();
        boolean stopRet = stopSubscribe(oldUnit);
        ZMLog.d(getClass().getName(), StringConcatUtils.join("typeTransform() oldVideoMgr.stopShowVideo = [", stopRet, "]"));
        clearRendererImpl(oldRenderType, renderInfo);
        boolean destroyRet = destroyRendererImpl(oldRenderType, renderInfo);
        ZMLog.d(getClass().getName(), StringConcatUtils.join("typeTransform() oldVideoMgr.abstractDestroyRenderer = [", destroyRet, "]"));
        boolean prepareRet;
        prepareRet = prepareRendererImpl(newRenderType, renderInfo);
        ZMLog.d(getClass().getName(), StringConcatUtils.join("typeTransform() newVideoMgr.abstractPrepareRenderer = [", prepareRet, "]"));
        // After re-preparing, the unit is inserted under the unit the controller reports above it,
        // so the new renderer keeps its place under that neighbour; with no such unit the step is
        // skipped.
        ZmBaseRenderUnit ceilUnit = ZmRenderUnitController.getInstance().getCeilUnit(newUnit);
        if (ceilUnit != null) {
            insertUnder(newUnit, ceilUnit);
        }

        return prepareRet;
    }

}
