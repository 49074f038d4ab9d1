/*
 * Combines native setting calls with camera rotation math done in Java. applyCameraRotation turns
 * a Surface rotation constant into degrees and asks getCameraRotation for the combined camera and
 * screen angle. It then maps that angle to a 0 to 3 direction step and hands the step to the video
 * session manager. getWaterMark picks a scale level of 1, 2 or 3 from the display density before
 * asking native code for the watermark bitmap.
 */
package us.zoom.internal.jni.helper;

import android.graphics.Bitmap;
import android.view.Surface;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;

import us.zoom.proguard.CameraFacingHelper;
import us.zoom.proguard.VideoSessionUtils;

public class ZoomMeetingSDKSettingHelper {
    /**
     * Volatile so the lazily created instance from getInstance is seen fully built by every
     * thread.
     */
    private static volatile ZoomMeetingSDKSettingHelper instance;

    public static ZoomMeetingSDKSettingHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKSettingHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKSettingHelper();
                }
            }
        }
        return instance;
    }

    public int setReactionSkinTone(int tone) {
        return setReactionSkinToneImpl(tone);
    }

    /**
     * Returns 0 for a null, non-numeric or negative device ID without consulting the camera
     * manager.
     */
    public int getCameraRotation(String deviceId, int screenOrientation) {
        int cameraId = -1;
        if (deviceId == null) {
            return 0;
        }

        try {
            // A non-numeric ID leaves cameraId at -1, and the check below turns that into a 0
            // result.
            cameraId = Integer.parseInt(deviceId);
        } catch (NumberFormatException ignored) {
        }

        if (cameraId < 0) {
            return 0;
        }

        int cameraOrientation = ZMCameraMgr.getOrientationV1(deviceId);

        // round to the nearest multiple of 90 degrees
        screenOrientation = (screenOrientation + 45) / 90 * 90;
        // Rounding example: 100 gives (145 / 90) * 90 = 90, and 360 stays 360, which the later mod
        // 360 turns into the same result as 0.
        boolean flipHorizontal = false;

        // Flip when a reverse-facing camera is a back camera, or when a camera that is not
        // reverse-facing is a front camera.
        if (CameraFacingHelper.isReverseFacing(cameraId)) {
            if (ZMCameraMgr.isBackCameraV1(deviceId)) {
                flipHorizontal = true;
            }
        } else if (ZMCameraMgr.isFrontCameraV1(deviceId)) {
            flipHorizontal = true;
        }

        int result;
        if (flipHorizontal) {
            // Adding 360 keeps the operand non-negative for screen angles up to 360 with a
            // non-negative sensor angle. Example: sensor 270 and screen 90 give (270 - 90 + 360) %
            // 360 = 180, against (270 + 90) % 360 = 0 unflipped.
            result = (cameraOrientation - screenOrientation + 360) % 360;
        } else {
            result = (cameraOrientation + screenOrientation) % 360;
        }
        return result;
    }

    public int enableVideoMirrorEffect(boolean mirror) {
        return enableVideoMirrorEffectImpl(mirror);
    }

    public Bitmap getWaterMark() {
        float scale = VideoBoxApplication.getGlobalContext().getResources().getDisplayMetrics().density;
        // A scale below 1.5 gives level 1, above 2.0 gives 3, and 1.5 to 2.0 inclusive gives 2;
        // for example, 2.75 gives 3 and 1.0 gives 1.
        int density = 2;
        if (scale < 1.5) {
            density = 1;
        } else if (scale > 2.0f) {
            density = 3;
        }
        return getWaterMarkImpl(density);
    }

    public void applyCameraRotation(String deviceId, int screenOrientation) {
        int direction = 0;
        // ROTATION_90 maps to 270 and ROTATION_270 to 90, so the degrees passed on run opposite to
        // the Surface constant; unknown values count as 0.
        switch (screenOrientation) {
            case Surface.ROTATION_0:
                screenOrientation = 0;
                break;
            case Surface.ROTATION_90:
                screenOrientation = 270;
                break;
            case Surface.ROTATION_180:
                screenOrientation = 180;
                break;
            case Surface.ROTATION_270:
                screenOrientation = 90;
                break;
            default:
                screenOrientation = 0;
                break;
        }

        int result = getCameraRotation(deviceId, screenOrientation);

        // Any result other than 0, 90, 180 or 270 leaves direction at its initial 0.
        switch (result) {
            case 0:
                direction = 0;
                break;
            case 90:
                direction = 1;
                break;
            case 180:
                direction = 2;
                break;
            case 270:
                direction = 3;
                break;
        }
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        // Without a video session manager the rotation is dropped with no error.
        if (videoSessionMgr != null) {
            videoSessionMgr.rotateDevice(direction, 0);
        }
    }


    /**
     * Bound through JNI by name and signature; the scale level 1 to 3 from getWaterMark is the
     * only value passed to getWaterMarkImpl here.
     */
    private native int setReactionSkinToneImpl(int tone);
    private native Bitmap getWaterMarkImpl(int scalelevel);
    private native int enableVideoMirrorEffectImpl(boolean mirror);
}
