/*
 * Runs a camera preview into this unit's render target through the video session manager.
 * startRunning takes an idle unit to running: if needed it first transforms the unit to the
 * current conference instance type, then it sets the default device, starts the preview and
 * rotates it to the camera's orientation. stopRunning stops the preview and can also clear the
 * renderer.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.video.ZmVideoSessionDelegate;
import us.zoom.libtools.ZmBaseApplication;

public class PreviewVideoRenderUnit extends BaseRenderUnit {
    private static final String TAG = "ZmPreviewVideoRenderUnit";

    public PreviewVideoRenderUnit(int id, int type, int superIndex) {
        super(false, id, type, superIndex, new ZmVideoSessionDelegate());
    }

    @Override
    public boolean startRunning(String devicedId) {
        // Only an idle unit can start; any other state returns false at once.
        if (!isInIdle()) {
            return false;
        }
        int curInstType = ConfInstTypeKt.getConfInstType();
        // A changed instance type is accepted only if typeTransform succeeds; otherwise the start
        // fails and is logged.
        if (curInstType != mConfInstType && !this.typeTransform(curInstType)) {
            ZMLog.d(TAG, mId + "->running type mismatch and failed to change. oldType=" + mConfInstType + ", newType=" + curInstType);
            return false;
        }
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(curInstType);
        if (videoSessionMgr == null) {
            ZMLog.d(TAG, mId + "->startRunning videoSessionMgr == null. confInstType=" + curInstType);
            return false;
        }
        videoSessionMgr.nativeSetDefaultDevice(devicedId, CameraIdHelper.getDeviceName(devicedId));
        // mRunning is set only when the preview starts, and the method returns mRunning.
        if (videoSessionMgr.startPreviewDevice(mRenderInfo, devicedId)){
            videoSessionMgr.rotateDevice(MeetingCommonUtils.getRotationFromDegrees(MeetingCommonUtils.getCameraRotation(ZmBaseApplication.getAppContext(), devicedId))
                    , mRenderInfo);
            mRunning = true;
        }
        return mRunning;
    }

    @Override
    public boolean stopRunning(boolean release) {
        if (!isInRunning()) {
            return false;
        }
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        // With no session manager found, it returns false and the unit stays marked as running.
        if (videoSessionMgr == null) {
            return false;
        }
        videoSessionMgr.stopPreviewDevice(mRenderInfo);
        // With release set, it also clears the renderer bound to this render info.
        if (release) {
            videoSessionMgr.clearRenderer(mRenderInfo);
        }
        mRunning = false;
        return  true;
    }
}
