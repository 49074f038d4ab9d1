/*
 * Binds each rendering operation of the abstract meeting session delegate to a native method.
 * Renderer setup, resizing, picture layers, background colour, aspect mode and teardown therefore
 * all run in native code. Each call receives a conference instance type and a long renderInfo
 * value. The only Java logic is stopSubscribe, which does nothing and reports success.
 */
package us.zoom.common.meeting.render;

import us.zoom.proguard.AbsMeetingSessionDelegate;
import us.zoom.proguard.BaseMeetingRenderUnit;

public class ZmKeySessionDelegate extends AbsMeetingSessionDelegate {
    /**
     * Draws an int pixel array of width by height on a layer at x, y, scaled to displayWidth by
     * displayHeight, with z-order, alpha, a picture id and an aspect flag, all handled natively.
     */
    @Override
    protected native long addPicImpl(int confInstType, long renderInfo, int layer, int[] pixels, int width, int height,
                                     int x, int y, int displayWidth, int displayHeight, int zIndex, int alpha, int picId, boolean keepAspect);

    @Override
    protected native boolean bringToTopImpl(int confInstType, long renderInfo);

    @Override
    protected native void clearRendererImpl(int confInstType, long renderInfo);

    /**
     * Returns a long, the same type as the renderInfo argument that every other native method here
     * takes.
     */
    @Override
    protected native long createRendererInfoImpl(int confInstType, boolean isVideo, boolean isMirror, int groupIndex, int renderType,
                                                 int glViewWidth, int glViewHeight, int left, int top, int width, int height);

    @Override
    protected native boolean destroyRendererImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean destroyRendererInfoImpl(int confInstType, long renderInfo);

    @Override
    protected native void glViewSizeChangedImpl(int confInstType, long renderInfo, int width, int height);

    @Override
    protected native boolean insertUnderImpl(int confInstType, long renderInfo, int layer);

    @Override
    protected native boolean movePicImpl(int confInstType, long renderInfo, int layer, int left, int top, int right, int bottom);

    @Override
    protected native boolean prepareRendererImpl(int confInstType, long renderInfo);

    @Override
    protected native boolean removePicImpl(int confInstType, long renderInfo, int layer, int picId);

    @Override
    protected native boolean setAspectModeImpl(int confInstType, long renderInfo, int aspectMode);

    @Override
    protected native void setRendererBackgroudColorImpl(int confInstType, long renderInfo, int color);

    @Override
    protected native boolean updateRendererInfoImpl(int confInstType, long renderInfo, int glViewWidth, int glViewHeight, int left,
                                                    int top, int width, int height);

    /**
     * Performs no unsubscription and always returns true, so callers using this delegate always
     * see stopping a subscription succeed.
     */
    @Override
    protected boolean stopSubscribe(BaseMeetingRenderUnit renderUnit) {
        return true;
    }
}
