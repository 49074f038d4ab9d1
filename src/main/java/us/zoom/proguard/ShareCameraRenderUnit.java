/*
 * Drives a render unit that shares a device image through the video session manager. startRunning
 * moves it from idle to running, first bringing its conference instance type in line with the
 * current one, and stopRunning reverses that. Each method returns false when the unit is not in
 * the state it expects, so start and stop calls must alternate.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.video.ZmVideoSessionDelegate;
import us.zoom.libtools.ZmBaseApplication;

public class ShareCameraRenderUnit extends BaseRenderUnit {
    private static final String TAG = "ZmShareCameraRenderUnit";

    public ShareCameraRenderUnit(int id, int renderUnitType, int confInstType) {
        super(false, id, renderUnitType, confInstType, new ZmVideoSessionDelegate());
    }

    @Override
    public boolean startRunning(String imageData) {
        if (!isInIdle()) {
            return false;
        }

        int currentConfInstType = ConfInstTypeKt.getConfInstType();
        // When the current instance type differs, typeTransform is tried; on success execution
        // falls through with no action, and on failure it logs both types and aborts.
        if (currentConfInstType != mConfInstType) {
            if (typeTransform(currentConfInstType)) {

            } else {
                ZMLog.d(TAG, mId + "->running type mismatch and failed to change. oldType=" + mConfInstType + ", newType=" + currentConfInstType);
                return false;
            }
        }

        // Looked up by the current type read above, not by mConfInstType.
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(currentConfInstType);
        if (videoSessionMgr == null) {
            ZMLog.d(TAG, mId + "->startRunning videoSessionMgr == null. confInstType=" + currentConfInstType);
            return false;
        }

        // Rotation is applied only when the share starts; on failure mRunning is left unchanged
        // and its value is returned.
        if (videoSessionMgr.startShareDevice(mRenderInfo, imageData)) {
            videoSessionMgr.rotateDevice(MeetingCommonUtils.getRotationFromDegrees(
                    MeetingCommonUtils.getCameraRotation(ZmBaseApplication.getAppContext(), imageData)), mRenderInfo);
            mRunning = true;
        }

        return mRunning;
    }

    @Override
    public boolean stopRunning(boolean expectedDetached) {
        if (!isInRunning()) {
            return false;
        }

        // Unlike startRunning, this lookup passes no instance type.
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return false;
        }

        videoSessionMgr.stopShareDevice(mRenderInfo);
        // The renderer is cleared only when detaching is expected; otherwise it stays set after
        // the share stops.
        if (expectedDetached) {
            videoSessionMgr.clearRenderer(mRenderInfo);
        }

        mRunning = false;

        return true;
    }
}
