/*
 * Handles video raw data in both directions. It receives subscribed users' frames as Y, U and V
 * buffers, and sends frames from an external source or through a preprocessor on the send channel.
 * It also keeps the local camera rotation in step with the device: sensor angles snap to 0, 90,
 * 180 or 270, are combined with the camera's mounting angle and facing into an action code from 0
 * to 3, and go to native code and the video session. Flags keep the starts from repeating, and the
 * status listener clears them on status 1. Rotation reaches native code only after onDeviceRunning
 * supplies a device handle.
 */
package us.zoom.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.mainboard.Mainboard;

import java.nio.ByteBuffer;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.RTCConferenceEventUI;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.proguard.CameraFacingHelper;
import us.zoom.proguard.CameraIdHelper;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.VideoSessionUtils;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.MobileRTCSDKError;

public class RTCVideoRawDataHelper {

    private final static String logTag = RTCVideoRawDataHelper.class.getSimpleName();

    /**
     * Action codes handed to the native rotation and to the video session, one per quarter turn.
     */
    private static final int ROTATION_NONE = 0;
    private static final int ROTATION_90 = 1;
    private static final int ROTATION_180 = 2;
    private static final int ROTATION_270 = 3;

    /**
     * The default display, looked up once. Its rotation is used while no sensor target exists yet.
     */
    private Display display;

    private boolean externalSourceSet;
    private boolean recvStarted = false;
    private boolean sendStarted = false;
    private boolean selfSubscribed = false;
    /**
     * Set only when onConfirm's own start succeeded, so onRawLiveStreamStopped leaves alone any
     * receiving that was already running before.
     */
    private boolean recvStartedByLiveStream = false;

    /**
     * The device handle from onDeviceRunning. While it is 0, rotateCurrentLocalDevice refuses to
     * act.
     */
    private long nativeDeviceHandle = 0;

    /**
     * Both hold an action code from 0 to 3, or -1. targetRotation is the latest snapped sensor
     * rotation. currentRotation is the last one applied, and it is compared with the target to
     * skip repeated updates.
     */
    private int targetRotation = -1;
    private int currentRotation = -1;

    private SDKConfUIEventHandler.ISDKConfUIListener confListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int mStatus, long lParam) {
            // Receiving stops and the send flag is forced off even if the native stop fails. The
            // external source flag is dropped too.
            if (mStatus == 1) {
                stopRawDataRecv();
                stopSendChannel(true);
                externalSourceSet = false;
            }
            return true;
        }
    };

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onCleanUpRawdataInfo() {
            ZMLog.d(logTag, "onCleanUpRawdataInfo");
            // Stops video receiving, share and audio through the conference singleton, which owns
            // this helper.
            RTCConference.getInstance().resetHelpers();
        }
    };

    RTCConferenceEventUI.SimpleRTCConferenceEventUIListener deviceListener = new RTCConferenceEventUI.SimpleRTCConferenceEventUIListener() {

        @Override
        public void onDeviceRunning(long nativeDevice) {
            // The handle is stored before the device-id check, so later rotation calls can reach
            // this device even when no rotation is applied now.
            nativeDeviceHandle = nativeDevice;
            VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
            if (videoSessionMgr != null) {
                String mCameraDeviceId = videoSessionMgr.getDefaultDevice();
                if (mCameraDeviceId != null && mCameraDeviceId.contains("zoom_virtual")) {
                    return;
                }
            }

            // Passing true applies the current target again on the new device, even if it equals
            // currentRotation.
            updateRotation(true);
        }
    };

    OrientationEventListener orientationListener = new OrientationEventListener(
            VideoBoxApplication.getZoomSDKApplicatonContext(), SensorManager.SENSOR_DELAY_NORMAL) {
        @Override
        public void onOrientationChanged(int orientation) {
            Mainboard board = Mainboard.getMainboard();
            // Sensor events are ignored until the main board is initialized and the SDK conference
            // app exists. They are also ignored while the default device id contains the string
            // checked below.
            if (board!=null&&board.isInitialized()&&board.getSdkMainBoard().isSDKConfAppCreated()) {
                VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
                if (videoSessionMgr != null) {
                    String mCameraDeviceId = videoSessionMgr.getDefaultDevice();
                    if (mCameraDeviceId != null && mCameraDeviceId.contains("zoom_virtual")) {
                        return;
                    }
                }
                // For example, a reading of 92 snaps to 90, which becomes an action code, say 2.
                // That code is stored as the target and applied only if currentRotation is not
                // already 2. Readings between the snap bands give -1 and change nothing.
                int newRotation = mapOrientationToRotation(orientation);
                if (newRotation != -1) {
                    newRotation = rotationToAction(newRotation);
                    targetRotation = newRotation;
                    if (currentRotation != newRotation) {
                        updateRotation(false);
                    }
                }
            }
        }
    };

    /**
     * Registers for device, conference status and cleanup events, then looks up the display and
     * enables the orientation listener.
     */
    public RTCVideoRawDataHelper() {
        RTCConferenceEventUI.getInstance().addListener(deviceListener);
        SDKConfUIEventHandler.getInstance().addListener(confListener);
        SDKCustomEventHandler.getInstance().addListener(customListener);
        ensureDisplay();
    }

    // Snaps a sensor orientation to 0, 90, 180 or 270 degrees; -1 when it lies between them.
    private int mapOrientationToRotation(int orientation) {
        // Each band excludes its ends. The 0 band covers 351 to 359 and 0 to 9. A negative
        // reading, such as the listener's unknown-orientation value -1, falls through to -1.
        if (orientation > 350 || (orientation >= 0 && orientation < 10)) {
            return 0;
        } else if (orientation > 80 && orientation < 100) {
            return 90;
        } else if (orientation > 170 && orientation < 190) {
            return 180;
        } else if (orientation > 260 && orientation < 280) {
            return 270;
        } else {
            return -1;
        }
    }

    /**
     * Turns a device rotation in degrees into an action code by first combining it with the
     * default camera's mounting angle. Any result other than 90, 180 or 270 maps to ROTATION_NONE.
     * This includes the 0 returned for a missing or non-numeric camera id.
     */
    private int rotationToAction(int rotation) {
        String defaultDeviceId = getDefaultDeviceId();
        int realRotation = calculateCameraRotation(defaultDeviceId, rotation);
        switch (realRotation) {
            default:
            case 0:
                return ROTATION_NONE;
            case 90:
                return ROTATION_90;
            case 180:
                return ROTATION_180;
            case 270:
                return ROTATION_270;
        }
    }

    /**
     * Looks up the display only while none is held, and enables the orientation listener in the
     * same step. Without an application context, display stays null and the next call tries again.
     */
    private void ensureDisplay() {
        if (display == null) {
            Context context = VideoBoxApplication.getInstance();
            if (context != null) {
                WindowManager wm =
                        (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
                display = wm.getDefaultDisplay();
            }
            orientationListener.enable();
        }
    }

    /**
     * Used while no sensor target exists. The display rotation in degrees becomes an action code,
     * goes to the video session with a zero handle, and is then applied to the native device,
     * which also records it as currentRotation.
     */
    private int rotateLocalDeviceForDisplay(int displayRotation) {
        int action = rotationToAction(displayRotation);
        ZMLog.d(logTag, "rotateCurrentLocalDevice: displayRotation=%d action=%d", displayRotation, action);
        VideoSessionMgr mvideoObj = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
        if (mvideoObj != null) {
            mvideoObj.rotateDevice(action, 0L);
        }
        return rotateCurrentLocalDevice(action);
    }

    private void updateRotation(boolean ignoreSame) {
        ensureDisplay();
        if (targetRotation == -1) {
            // Display.getRotation returns a count of quarter turns from 0 to 3, so multiplying by
            // 90 gives degrees; for example, 3 gives 270.
            rotateLocalDeviceForDisplay(display.getRotation() * 90);
        } else if (ignoreSame || currentRotation != targetRotation) {
            rotateCurrentLocalDevice(targetRotation);
            VideoSessionMgr mvideoObj = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
            if (mvideoObj != null) {
                mvideoObj.updateRotation(targetRotation);
            }
            // Marks the target as applied, so later calls with ignoreSame false skip it until the
            // target changes.
            currentRotation = targetRotation;
        }
    }

    /**
     * Prefers the video session's default device, and falls back to the default camera id when
     * that is empty. Without a video session, the front camera id is used.
     */
    private String getDefaultDeviceId() {
        String defaultId;
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr != null) {
            defaultId = videoSessionMgr.getDefaultDevice();
            if (StringUtils.isEmptyOrNull(defaultId)) {
                defaultId = CameraIdHelper.getDefaultCameraId();
            }
        } else {
            defaultId = ZMCameraMgr.getFrontCameraIdV1();
        }
        return defaultId;
    }

    /**
     * Combines the camera's mounting angle with the device rotation. Example: a device rotation of
     * 90 rounds to (90 + 45) / 90 * 90 = 90. For a front camera not marked inverted with mounting
     * 270, the result is (270 - 90 + 360) % 360 = 180. A non-front camera not marked inverted adds
     * instead, so mounting 90 with rotation 90 gives 180. When facing is inverted, back cameras
     * subtract and all other cameras add.
     */
    private int calculateCameraRotation(String deviceId, int deviceRotation) {
        if (deviceId == null) {
            return 0;
        }

        // A non-numeric id leaves id at -1, so the method returns 0, as it does for a null id.
        int id = -1;
        try {
            id = Integer.parseInt(deviceId);
        } catch (NumberFormatException e) {
        }

        if (id < 0) {
            return 0;
        }

        int camerarotation = ZMCameraMgr.getOrientationV1(deviceId);

        // round to a multiplication of 90(i.e. 0, 90, 180, 270)
        int degrees = (deviceRotation + 45) / 90 * 90;
        int result = 0;
        if(!CameraFacingHelper.isFacingInverted(id)) {
            if(ZMCameraMgr.isFrontCameraV1(deviceId)) {
                result = (camerarotation - degrees + 360) % 360;
            } else {
                result = (camerarotation + degrees) % 360;
            }
        } else if(ZMCameraMgr.isBackCameraV1(deviceId)) {
            result = (camerarotation - degrees + 360) % 360;
        } else {
            result = (camerarotation + degrees) % 360;
        }
        return result;
    }

    public boolean isExternalSource() {
        return externalSourceSet;
    }

    private native int startRawDataRecvChannelImpl(long nativeHandle, int videoMix);

    private native int rotateCurrentLocalDeviceImpl(int to, long nativeDeviceHandle);

    private native int stopRawDataRecvChannelImpl();

    private native int subscribeImpl(int userId, int viewMode, long nativeHandle);

    private native int unSubscribeImpl(int userId, long nativeHandle);

    private native ByteBuffer getYBufferImpl(int istype, long nativeHandle);

    private native ByteBuffer getUBufferImpl(int isUVType, long nativeHandle);

    private native ByteBuffer getVBufferImpl(int isUVType, long nativeHandle);

    private native int startPreviewImpl(String providerName, long nativeHandle);

    private native int stopPreviewImpl(long nativeHandle);

    private native int startSendChannelImpl();

    private native int stopSendChannelImpl();

    private native int setExternalVideoSourceImpl(long handle);

    private native int queryByHandleImpl(long nativeHandle);

    private native void sendRawDataImpl(long handle, ByteBuffer buffer, int format, int dataLength, int width, int height);

    private native int registerRawDataPreProcessorImpl(long handle, long confUIHandle);

    private native int unRegisterRawDataPreProcessorImpl(long handle);


    private native void addRefImpl(long nativeHandle);

    private native int releaseRefImpl(long nativeHandle);

    private native boolean canAddRefImpl(long nativeHandle);

    /**
     * Does nothing more while receiving already runs. Clearing nativeDeviceHandle blocks rotation
     * until onDeviceRunning reports the device again. currentRotation is seeded from the video
     * session, so the first sensor update is compared with the rotation already in effect. The
     * orientation listener is enabled even when the native start fails, but recvStarted is set
     * only on success.
     */
    public int startRawDataRecv() {
        if (recvStarted) {
            return MobileRTCRawDataError.MobileRTCRawData_Success.ordinal();
        }
        nativeDeviceHandle = 0;
        int ret = startRawDataRecvChannelImpl(RTCConferenceEventUI.getInstance().getNativeHandle(),
                RTCConference.getInstance().isVideoMixEnabled() ? 1 : 0);
        ZMLog.d(logTag, "start: ret=%d", ret);
        VideoSessionMgr mvideoObj = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
        if (mvideoObj != null) {
            currentRotation = mvideoObj.getLastRotation();
        }
        orientationListener.enable();
        if (ret == MobileRTCRawDataError.MobileRTCRawData_Success.ordinal()) {
            recvStarted = true;
        }
        return ret;
    }

    /**
     * The flags are cleared before the native stop, whatever it returns. targetRotation goes back
     * to -1, so the next update uses the display rotation.
     */
    public int stopRawDataRecv() {
        recvStarted = false;
        selfSubscribed = false;
        nativeDeviceHandle = 0;
        orientationListener.disable();
        targetRotation = -1;
        int result = stopRawDataRecvChannelImpl();
        ZMLog.d(logTag, "stop ret=" + result);
        return result;
    }

    public int unSubscribe(int userId, long nativeHandle) {
        ZMLog.d(logTag, "unSubscribe: userId=%d", userId);
        return unSubscribeImpl(userId, nativeHandle);
    }

    /**
     * Starts receiving first if needed, without checking that result. A successful subscription of
     * user id 0 sets selfSubscribed.
     */
    public int subscribe(int userId, int viewMode, long nativeHandle) {
        if (!recvStarted) {
            startRawDataRecv();
        }
        int result = subscribeImpl(userId, viewMode, nativeHandle);
        ZMLog.d(logTag, "subscribe: userId=%d,ret=%d", userId, result);
        if (userId == 0 && result == 0) {
            selfSubscribed = true;
        }
        return result;
    }

    /**
     * A handle of -1 returns null without a native call; the U and V getters do the same.
     */
    public ByteBuffer getYBuffer(int userId, long nativeHandle) {
        if (nativeHandle == -1) {
            return null;
        }
        return getYBufferImpl(userId, nativeHandle);
    }

    public ByteBuffer getUBuffer(int userId, long nativeHandle) {
        if (nativeHandle == -1) {
            return null;
        }
        return getUBufferImpl(userId, nativeHandle);
    }

    public ByteBuffer getVBuffer(int userId, long nativeHandle) {
        if (nativeHandle == -1) {
            return null;
        }
        return getVBufferImpl(userId, nativeHandle);
    }

    public int startSendChannel() {
        int ret = startSendChannelImpl();
        if (ret == 0) {
            sendStarted = true;
        }
        return ret;
    }

    public int stopSendChannel() {
        return stopSendChannel(false);
    }

    /**
     * With force, sendStarted is cleared even when the native stop fails, so the next
     * setExternalVideoSource or registerRawDataPreProcessor starts the channel again.
     */
    public int stopSendChannel(boolean force) {
        int result = stopSendChannelImpl();
        if (result == 0 || force) {
            sendStarted = false;
        }
        return result;
    }

    /**
     * The raw live stream was confirmed: raw data receiving starts if it is not running yet.
     */
    public void onConfirm() {
        if (!recvStarted) {
            recvStartedByLiveStream = startRawDataRecv() == MobileRTCRawDataError.MobileRTCRawData_Success.ordinal();
        }
    }

    /**
     * Receiving stops again only when the live stream started it.
     */
    public void onRawLiveStreamStopped() {
        if (recvStartedByLiveStream) {
            recvStartedByLiveStream = false;
            stopRawDataRecv();
        }
    }

    /**
     * The receiver no longer feeds the meeting: the external source is detached.
     */
    public int removeVideoSourceReceiver(long recvHandle) {
        // Passing 0 clears externalSourceSet and does not start the send channel.
        return setExternalVideoSource(0);
    }

    public int queryByHandle(long nativeHandle) {
        return queryByHandleImpl(nativeHandle);
    }

    /**
     * Both 0 and -1 mean no source. A real handle first starts the send channel if it is not
     * running, ignoring that result, and then sets the native source. externalSourceSet is the
     * value RTCConference.isActive reports.
     */
    public int setExternalVideoSource(long globalHandle) {
        externalSourceSet = !(globalHandle == 0 || globalHandle == -1);
        if (externalSourceSet && !sendStarted) {
            startSendChannel();
        }
        return setExternalVideoSourceImpl(globalHandle);
    }

    public void sendRawData(long nativeHandle, ByteBuffer buffer, int format, int dataLength, int width, int height) {
        if (nativeHandle == -1) {
            return;
        }
        sendRawDataImpl(nativeHandle, buffer, format, dataLength, width, height);
    }

    /**
     * Returns the SDKERR_WRONG_USEAGE ordinal while no device handle is known. Otherwise
     * currentRotation takes the new action code, whatever the native result.
     */
    public int rotateCurrentLocalDevice(int to) {
        if (nativeDeviceHandle == 0) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE.ordinal();
        }
        int ret = rotateCurrentLocalDeviceImpl(to, nativeDeviceHandle);
        ZMLog.d(logTag, "rotateCurrentLocalDevice: ret=%d action=%d", ret, to);
        currentRotation = to;
        return ret;
    }

    public void reset() {
        // Clearing recvStarted first makes startRawDataRecv run the native start again, even when
        // receiving was already running.
        recvStarted = false;
        startRawDataRecv();
    }

    /**
     * Starts the send channel if it is not running, then registers the preprocessor with the
     * conference UI native handle.
     */
    public int registerRawDataPreProcessor(long nativeHandle) {
        if (!sendStarted) {
            startSendChannel();
        }
        return registerRawDataPreProcessorImpl(nativeHandle, RTCConferenceEventUI.getInstance().getNativeHandle());
    }

    public int unRegisterRawDataPreProcessor(long nativeHandle) {
        return unRegisterRawDataPreProcessorImpl(nativeHandle);
    }

    public void addRef(long nativeHandle) {
        if (nativeHandle != -1) {
            addRefImpl(nativeHandle);
        }
    }

    /**
     * As in the audio helper, -1 marks an absent handle: release reports 0, addRef does nothing
     * and canAddRef returns false.
     */
    public int releaseRef(long nativeHandle) {
        if (nativeHandle != -1) {
            return releaseRefImpl(nativeHandle);
        }
        return 0;
    }

    public boolean canAddRef(long nativeHandle) {
        return !(nativeHandle == -1) && canAddRefImpl(nativeHandle);
    }
}
