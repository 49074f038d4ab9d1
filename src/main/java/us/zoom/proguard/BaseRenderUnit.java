package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

/**
 * Meeting render unit that runs one local camera device, named by its id.
 */
public abstract class BaseRenderUnit extends BaseMeetingRenderUnit implements CameraSubscribing {

    protected BaseRenderUnit(boolean isKeyUnit, int groupIndex, int viewWidth, int viewHeight,
                             AbstractRenderImageManager session) {
        super(isKeyUnit, groupIndex, viewWidth, viewHeight, session);
    }

    public abstract boolean startRunning(String deviceId);

    public abstract boolean stopRunning(boolean release);

    /**
     * Turns the running device's picture to the new rotation of the user's own video.
     */
    @Override
    public void onMyVideoRotationChanged(int rotation) {
        // While not running there is no device to turn, so the rotation is ignored.
        if (!isInRunning()) {
            return;
        }
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        // With no video session manager, the rotation is dropped.
        if (videoSessionMgr != null) {
            videoSessionMgr.rotateDevice(rotation, mRenderInfo);
        }
    }
}
