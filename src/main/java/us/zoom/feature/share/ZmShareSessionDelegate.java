/*
 * Forwards share-content rendering for a meeting render unit to native code. Each call passes the
 * unit's conference instance type and its native render-info handle. The base delegate's abstract
 * renderer lifecycle is bound here to native methods: create, prepare, update, picture add, move
 * and remove, clear, and destroy. After the base class updates a unit, updateRenderInfo pushes the
 * unit's full area to native code as the destination. stopSubscribe and stopViewShareContent make
 * the same native call with the same false flag.
 */
package us.zoom.feature.share;

import androidx.annotation.NonNull;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.proguard.AbsMeetingSessionDelegate;
import us.zoom.proguard.BaseMeetingRenderUnit;

public class ZmShareSessionDelegate extends AbsMeetingSessionDelegate {

    private static final String TAG = "ZmShareSessionDelegate";

    public void destAreaChanged(@NonNull BaseMeetingRenderUnit renderUnit, int left, int top, int right, int bottom) {
        // Converts edges to a size before the native call. For example, left 10, top 20, right 650
        // and bottom 500 become an origin of 10,20 with width 640 and height 480.
        destAreaChangedImpl(renderUnit.getConfInstType(), renderUnit.getRenderInfo(), left, top, right - left, bottom - top);
    }

    public boolean showShareContent(@NonNull BaseMeetingRenderUnit renderUnit, long id) {
        // The last native argument is fixed to true here.
        return showShareContentImpl(renderUnit.getConfInstType(), renderUnit.getRenderInfo(), id, true);
    }

    @Override
    protected boolean stopSubscribe(@NonNull BaseMeetingRenderUnit renderUnit) {
        // Identical to stopViewShareContent; the flag is fixed to false.
        return stopViewShareContentImpl(renderUnit.getConfInstType(), renderUnit.getRenderInfo(), false);
    }

    public boolean stopViewShareContent(@NonNull BaseMeetingRenderUnit renderUnit) {
        return stopViewShareContentImpl(renderUnit.getConfInstType(), renderUnit.getRenderInfo(), false);
    }

    @Override
    public void updateRenderInfo(ZmBaseRenderUnit unit) {
        // The base update runs first. Units that are not meeting render units stop there, because
        // the native call needs getConfInstType from the meeting unit.
        super.updateRenderInfo(unit);
        if (!(unit instanceof BaseMeetingRenderUnit)) {
            return;
        }
        BaseMeetingRenderUnit meetingUnit = (BaseMeetingRenderUnit) unit;
        // Origin is fixed at 0,0 and the size comes from the area's getLastColumn() and getLastRow() values plus one;
        // with getLastColumn()=1279 and getLastRow()=719 the native side receives 1280 by 720.
        destAreaChangedImpl(meetingUnit.getConfInstType(), unit.getRenderInfo(), 0, 0, unit.getRenderUnitArea().getLastColumn() + 1, unit.getRenderUnitArea().getLastRow() + 1);
    }

    /**
     * Native hooks required by the base delegate. Each takes the conference instance type first,
     * and all but the create call also take the render-info handle it returned.
     */
    @Override
    protected native long createRendererInfoImpl(int confInstType, boolean isComplexRendering, boolean i1NeedScale, int i2Color, int i3X, int i4Y, int i5Width, int i6Height, int i7Align, int i8Degree, int i9MirrorFlag);

    @Override
    protected native boolean prepareRendererImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean destroyRendererImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean destroyRendererInfoImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean updateRendererInfoImpl(int confInstType, long renderInfo, int i1X, int i2Y, int i3Width, int i4Height, int i5Align, int i6Degree);

    @Override
    protected native void clearRendererImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean bringToTopImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean insertUnderImpl(int confInstType, long renderInfo, int i1RenderID);

    @Override
    protected native void setRendererBackgroudColorImpl(int confInstType, long renderInfo, int color);

    @Override
    protected native void glViewSizeChangedImpl(int confInstType, long renderInfo, int i1Width, int i2Height);

    @Override
    protected native boolean setAspectModeImpl(int confInstType, long renderInfo, int i1AspectMode);

    @Override
    protected native long addPicImpl(int confInstType, long renderInfo, int i1Left, int[] values, int i3X, int i4Y, int i5Width, int i6Height, int i7X, int i8Y, int i9Width, int i10Height, int i11Align, boolean flag);

    @Override
    protected native boolean movePicImpl(int confInstType, long renderInfo, int index, int i2X, int i3Y, int i4Width, int i5Height);

    @Override
    protected native boolean removePicImpl(int confInstType, long renderInfo, int i1Left, int i2RenderID);

    /**
     * Backs showShareContent, which always passes true for flag.
     */
    private native boolean showShareContentImpl(int confInstType, long renderInfo, long id, boolean flag);

    /**
     * Backs both stopSubscribe and stopViewShareContent, which always pass false.
     */
    private native boolean stopViewShareContentImpl(int confInstType, long renderInfo, boolean flag);

    /**
     * The last two parameters receive sizes from updateRenderInfo, and the public
     * destAreaChanged derives them from its edges.
     */
    private native void destAreaChangedImpl(int confInstType, long renderInfo, int left, int top, int width, int height);
}
