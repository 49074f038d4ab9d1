/*
 * Exposes video operations for a meeting render unit by forwarding each one to a single native
 * call. The operations are showing active or attendee video, device preview and share, rotation,
 * and stopping display. Every call passes the unit's conference instance type. Display and device
 * calls also pass its native render-info handle, while the two ID lookups do not. No state is kept
 * in Java. The base delegate's abstract renderer lifecycle is bound to native implementations at
 * the end. stopSubscribe and stopShowVideo make the same native call with the flag set to false.
 */
package us.zoom.feature.video;

import androidx.annotation.NonNull;

import us.zoom.proguard.AbsMeetingSessionDelegate;
import us.zoom.proguard.BaseMeetingRenderUnit;

public class ZmVideoSessionDelegate extends AbsMeetingSessionDelegate {

    private static final String TAG = "ZmVideoSessionDelegate";

    public long getActiveUserID(BaseMeetingRenderUnit unit) {
        // Only the conference instance type reaches native code; the unit's render handle is not
        // used. A null unit throws NullPointerException here, as it does in every public method.
        return getActiveUserIDImpl(unit.getConfInstType());
    }

    public int getVideoTypeByID(BaseMeetingRenderUnit unit, long id) {
        // Like getActiveUserID, this passes no render handle. The id and the conference instance
        // type alone select the result.
        return getVideoTypeByIDImpl(unit.getConfInstType(), id);
    }

    public void rotateDevice(BaseMeetingRenderUnit unit, int rotation) {
        // The native boolean result is discarded, so callers get no success signal.
        rotateDeviceImpl(unit.getConfInstType(), unit.getRenderInfo(), rotation);
    }

    public boolean showActiveVideo(BaseMeetingRenderUnit unit, long id, int videoType) {
        return showActiveVideoImpl(unit.getConfInstType(), unit.getRenderInfo(), id, videoType);
    }

    public boolean showAttendeeVideo(BaseMeetingRenderUnit unit, long id, int videoType) {
        // forHiResFeature is always false from this method.
        return showAttendeeVideoImpl(unit.getConfInstType(), unit.getRenderInfo(), id, videoType, false);
    }

    public boolean startPreviewDevice(BaseMeetingRenderUnit unit, String deviceId) {
        // The device is identified by the string passed in, and the preview renders into the
        // unit's render-info handle.
        return startPreviewDeviceImpl(unit.getConfInstType(), unit.getRenderInfo(), deviceId);
    }

    public boolean startShareDevice(BaseMeetingRenderUnit unit, String deviceId) {
        return startShareDeviceImpl(unit.getConfInstType(), unit.getRenderInfo(), deviceId);
    }

    public boolean stopPreviewDevice(BaseMeetingRenderUnit unit) {
        // Stops only the preview on this unit's handle; share started through startShareDevice is
        // stopped separately by stopShareDevice.
        return stopPreviewDeviceImpl(unit.getConfInstType(), unit.getRenderInfo());
    }

    public boolean stopShareDevice(BaseMeetingRenderUnit unit) {
        return stopShareDeviceImpl(unit.getConfInstType(), unit.getRenderInfo());
    }

    public boolean stopShowVideo(BaseMeetingRenderUnit unit) {
        return stopShowVideoImpl(unit.getConfInstType(), unit.getRenderInfo(), false);
    }

    @Override
    public boolean stopSubscribe(@NonNull BaseMeetingRenderUnit renderUnit) {
        // This override is public and matches stopShowVideo exactly, so stopping a subscription
        // stops the video shown on that unit.
        return stopShowVideoImpl(renderUnit.getConfInstType(), renderUnit.getRenderInfo(), false);
    }

    private native boolean stopPreviewDeviceImpl(int confInstType, long renderInfo);

    private native boolean startPreviewDeviceImpl(int confInstType, long renderInfo, String deviceId);

    private native boolean startShareDeviceImpl(int confInstType, long renderInfo, String deviceId);

    private native boolean stopShareDeviceImpl(int confInstType, long renderInfo);

    private native boolean stopShowVideoImpl(int confInstType, long renderInfo, boolean flag);

    private native long getActiveUserIDImpl(int confInstType);

    private native int getVideoTypeByIDImpl(int confInstType, long id);

    private native boolean rotateDeviceImpl(int confInstType, long renderInfo, int rotation);

    private native boolean showActiveVideoImpl(int confInstType, long renderInfo, long id, int videoType);

    /**
     * Receives false for forHiResFeature from showAttendeeVideo.
     */
    private native boolean showAttendeeVideoImpl(int confInstType, long renderInfo, long id, int videoType, boolean forHiResFeature);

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
}
