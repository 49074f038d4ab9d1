/*
 * Manages one app-supplied video source and one raw-frame pre-processor for the running RTC
 * conference, as a process-wide singleton. setVideoSource wraps a ZoomSDKVideoSource in a
 * SourceForwarder, registers that forwarder's delegate handle as the external source, and passes
 * the capability and send callbacks on to the source. setPreProcessor registers the shared
 * raw-data delegate so that onPreProcessRawData frames reach the ZoomSDKPreProcessor. Both setters
 * share lastCallTime, so a call less than 1000 ms after the last completed one is refused. The
 * WhenReady methods stash a value until the conference app exists and logActiveSource replays it,
 * while a conference status of 0 or 1 drops everything.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.mainboard.Mainboard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.RTCVideoRawDataDelegate;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.bean.VideoCapabilityItem;
import us.zoom.internal.jni.helper.ZoomMeetingSDKSettingHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKPreProcessRawData;
import us.zoom.sdk.ZoomSDKPreProcessor;
import us.zoom.sdk.ZoomSDKVideoCapability;
import us.zoom.sdk.ZoomSDKVideoSource;

public class RtcVideoSourceHelper {
    private static final String TAG = "RTCVideoSourceHelper";
    private static RtcVideoSourceHelper instance;
    private RTCVideoRawDataDelegate rawDataDelegate;
    private ZoomSDKVideoSource videoSource;
    private ZoomSDKPreProcessor preProcessor;
    /**
     * Time of the last setter call that reached native code; early returns never update it.
     */
    private long lastCallTime = 0;
    private final int intervalMs = 1000;
    private SourceForwarder sourceHolder;
    /**
     * Delayed receiver removal in SourceForwarder is posted here, so it runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Turns the native raw-data callbacks for one external source into ZoomSDKVideoSource calls,
     * converting each VideoCapabilityItem to a ZoomSDKVideoCapability; every callback does nothing
     * once source is null.
     */
    class SourceForwarder extends RTCVideoRawDataDelegate.SimpleRTCVideoRawDataListener {
        ZoomSDKVideoSource source;
        RTCVideoRawDataDelegate delegate;
        RtcVideoSender preProcessorCapabilities;

        public SourceForwarder(ZoomSDKVideoSource source) {
            this.source = source;
        }

        private void releaseSource() {
            if (preProcessorCapabilities != null) {
                preProcessorCapabilities.release();
            }
            // The current holder is captured because the helper drops its own reference to it
            // right after this call.
            SourceForwarder holder = this;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removal runs after a 100 ms delay; the delegate is released and the fields
                    // cleared only when it returns 0, otherwise the holder keeps them.
                    int state = RTCConference.getInstance().getVideoHelper().removeVideoSourceReceiver(holder.delegate.getRecevHandle());
                    if (state == 0) {
                        if (holder.delegate != null) {
                            holder.delegate.release();
                        }
                        holder.preProcessorCapabilities = null;
                        holder.source = null;
                        holder.delegate = null;
                    }
                }
            }, 100);
        }

        @Override
        public void onInitialize(long preProcessorHandle,
                                 List<VideoCapabilityItem> supportList,
                                 VideoCapabilityItem recommendCapability) {
            if (source == null) {
                return;
            }
            // The sender wrapping preProcessorHandle is kept so releaseSource can release it
            // later.
            preProcessorCapabilities = new RtcVideoSender(preProcessorHandle);
            List<ZoomSDKVideoCapability> capabilities;
            // A null supportList becomes an empty list, so the source always gets a non-null list,
            // while recommend stays null when none is given.
            if (supportList != null) {
                capabilities = new ArrayList<>(supportList.size());
            } else {
                capabilities = new ArrayList<>(1);
            }
            if (supportList != null) {
                for (VideoCapabilityItem item: supportList) {
                    capabilities.add(new ZoomSDKVideoCapability(item.width, item.height, item.frame));
                }
            }
            ZoomSDKVideoCapability recommend = null;
            if (recommendCapability != null) {
                recommend = new ZoomSDKVideoCapability(
                    recommendCapability.width,
                    recommendCapability.height,
                    recommendCapability.frame
                );
            }
            source.onInitialize(
                preProcessorCapabilities,
                capabilities,
                recommend
            );
        }

        @Override
        public void onPropertyChange(List<VideoCapabilityItem> supportList,
                                     VideoCapabilityItem recommendCapability) {
            if (source == null) {
                return;
            }
            // Same conversion as in onInitialize, without creating a new sender.
            List<ZoomSDKVideoCapability> capabilities;
            if (supportList != null) {
                capabilities = new ArrayList<>(supportList.size());
            } else {
                capabilities = new ArrayList<>(1);
            }
            if (supportList != null) {
                for (VideoCapabilityItem item: supportList) {
                    capabilities.add(new ZoomSDKVideoCapability(item.width, item.height, item.frame));
                }
            }
            ZoomSDKVideoCapability recommend = null;
            if (recommendCapability != null) {
                recommend = new ZoomSDKVideoCapability(
                    recommendCapability.width,
                    recommendCapability.height,
                    recommendCapability.frame
                );
            }
            source.onPropertyChange(capabilities, recommend);
        }

        @Override
        public void onStartSend() {
            if (source != null) {
                source.onStartSend();
            }
        }

        @Override
        public void onStopSend() {
            if (source != null) {
                source.onStopSend();
            }
        }

        @Override
        public void onUninitialize() {
            if (source != null) {
                source.onUninitialized();
            }
        }
    }

    private RTCVideoRawDataDelegate.RTCVideoRawDataListener rawDataListener = new RTCVideoRawDataDelegate.SimpleRTCVideoRawDataListener() {
        @Override
        public void onPreProcessRawData(int groupIdx,
                                        int width, int height, int length,
                                        int rawDataType,
                                        int rotation, boolean validateSenderExists,
                                        long timeStampNs) {
            // Frames arriving while no pre-processor is set are dropped.
            if (preProcessor != null) {
                ZoomSDKPreProcessRawData rawData = new ZoomSDKPreProcessRawData(
                        validateSenderExists,
                        groupIdx,
                        width, height,
                        length,
                        rawDataType,
                        rotation,
                        timeStampNs
                );
                preProcessor.onPreProcessRawData(rawData);
            }
        }
    };

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int status, long result) {
            // reset all sources for conference status 1 or 0
            if (status == 1 || status == 0) {
                // These calls can return early, for instance on the 1000 ms throttle, so the
                // fields are cleared directly afterwards whatever they returned; the stashed
                // videoSource is dropped too.
                setVideoSource(null);
                setPreProcessor(null);
                preProcessor = null;
                videoSource = null;
                sourceHolder = null;
            }
            return true;
        }
    };

    private RtcVideoSourceHelper() {
        // The listener is registered once, when the singleton is first built.
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
    }

    public static RtcVideoSourceHelper getInstance() {
        // Built lazily; the second check inside the lock keeps two threads from each creating an
        // instance.
        if (instance == null) {
            synchronized (RtcVideoSourceHelper.class) {
                if (instance == null) {
                    instance = new RtcVideoSourceHelper();
                }
            }
        }
        return instance;
    }

    // native error codes map onto the enum values following SDKERR_OTHER_ERROR
    private MobileRTCSDKError toSdkError(int errorCode) {
        // Example: errorCode 2 returns the constant two places after SDKERR_OTHER_ERROR, and a
        // code that lands at or past the end of values() returns SDKERR_SUCCESS.
        if (errorCode == 0) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        int offsetIdx = MobileRTCSDKError.SDKERR_OTHER_ERROR.ordinal();
        int index = offsetIdx + errorCode;
        if (index < MobileRTCSDKError.values().length) {
            return MobileRTCSDKError.values()[index];
        } else {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
    }

    private void releaseSource() {
        if (sourceHolder != null) {
            sourceHolder.releaseSource();
        }
    }

    private RTCVideoRawDataDelegate rawDataDelegate() {
        // Created once and then reused, so register and unregister pass the same receiver handle.
        if (rawDataDelegate == null) {
            rawDataDelegate = new RTCVideoRawDataDelegate(rawDataListener);
            return rawDataDelegate;
        }
        return rawDataDelegate;
    }

    public MobileRTCSDKError setPreProcessor(ZoomSDKPreProcessor pre) {
        // Example: a call 400 ms after the previous completed one returns SDKERR_WRONG_USEAGE and
        // changes nothing.
        if (System.currentTimeMillis() - lastCallTime < intervalMs) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        RTCConference instance = RTCConference.getInstance();
        if (instance == null) {
            return MobileRTCSDKError.SDKERR_UNINITIALIZE;
        }
        // Any external source is dropped first, so a pre-processor and an external source are not
        // active together; the result of this call is not checked.
        setVideoSource(null);
        rawDataDelegate();
        // Passing the current value again, including null twice, returns SDKERR_INVALID_PARAMETER
        // without touching native registration.
        if (this.preProcessor == pre) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        } else {
            this.preProcessor = pre;
        }
        // 注册需要hook原始视频的receiver
        int result = 0;
        // null unregisters the shared delegate's handle, and any other value registers it.
        if (pre == null) {
            result = instance.getVideoHelper().unRegisterRawDataPreProcessor(rawDataDelegate.getRecevHandle());
        } else {
            result = instance.getVideoHelper().registerRawDataPreProcessor(rawDataDelegate.getRecevHandle());
        }
        lastCallTime = System.currentTimeMillis();
        if (result != 0) {
            // On failure the stored pre-processor is cleared, so a retry with the same object is
            // not rejected as a repeat.
            this.preProcessor = null;
        }
        ZMLog.d(TAG, StringHelper.concat("setInternalVideoPreProcessor:", result));
        return toSdkError(result);
    }

    public MobileRTCSDKError setVideoSource(ZoomSDKVideoSource source) {
        RTCConference instance = RTCConference.getInstance();
        if (instance == null) {
            return MobileRTCSDKError.SDKERR_UNINITIALIZE;
        }
        if (System.currentTimeMillis() - lastCallTime < intervalMs) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (sourceHolder != null && sourceHolder == source) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if ((source == null && sourceHolder == null)) {
            // Clearing when nothing is set is refused as wrong usage.
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (source != null && sourceHolder != null && source == sourceHolder.source) {
            // The same ZoomSDKVideoSource as the active one is refused rather than wrapped again.
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            // 如果已有 source ，release
            if (sourceHolder != null) {
                // The old holder is released, with its receiver removed 100 ms later, and
                // forgotten before the new one is installed.
                releaseSource();
                sourceHolder = null;
            }
            int result = 0;
            if (source == null) {
                // Handle 0 asks native code to use no external source.
                result = instance.getVideoHelper().setExternalVideoSource(0);
            } else {
                SourceForwarder holder = new SourceForwarder(source);
                // SDK代理
                holder.delegate = new RTCVideoRawDataDelegate(holder);
                // The holder becomes current before registration, so it stays current even if the
                // native call fails.
                sourceHolder = holder;
                // 注册source receiver
                result = instance.getVideoHelper().setExternalVideoSource(holder.delegate.getRecevHandle());
            }
            if (result == 0) {
                // After a successful change, camera settings are applied again for the default
                // device.
                VideoSessionMgr sessionMgr = VideoSessionUtils.getVideoSessionMgr();
                String cameraId = sessionMgr.getDefaultDevice();
                if (cameraId != null) {
                    // Ids containing "zoom_virtual" get rotation 0 and no mirroring.
                    if (cameraId.contains("zoom_virtual")) {
                        sessionMgr.updateRotation(0);
                        ZoomMeetingSDKSettingHelper.getInstance().enableVideoMirrorEffect(false);
                    } else {
                        try {
                            // Non-numeric ids skip the mirror setting through the catch but still
                            // get the display rotation below.
                            int intIndex = Integer.parseInt(cameraId);
                            // Mirroring is on only for a front camera whose index is not listed as
                            // mirror-disabled.
                            boolean isFront = ZMCameraMgr.isFrontCamera(cameraId) && !CameraFacingHelper.isMirrorDisabled(intIndex);
                            ZoomMeetingSDKSettingHelper.getInstance().enableVideoMirrorEffect(isFront);
                        } catch (NumberFormatException e) {
                        }
                        Context context = VideoBoxApplication.getNonNullInstance();
                        if (context != null) {
                            WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            Display currentDisplay = w.getDefaultDisplay();
                            int r = currentDisplay.getRotation();
                            ZoomMeetingSDKSettingHelper.getInstance().applyCameraRotation(cameraId, r);
                        }
                    }
                }
                VideoRenderManager.getInstance().rebindMyVideos();
            }
            // Stamped after both success and failure, which starts the next 1000 ms window.
            lastCallTime = System.currentTimeMillis();
            ZMLog.d(TAG, StringHelper.concat("setExternalVideoSource:", result));
            return toSdkError(result);
        }
    }

    public MobileRTCSDKError setPreProcessorWhenReady(ZoomSDKPreProcessor pre) {
        // Before the conference app exists, the value is only stored and SUCCESS is returned;
        // logActiveSource applies it later.
        if (Mainboard.getMainboard().getSdkMainBoard().isSDKConfAppCreated()) {
            return setPreProcessor(pre);
        } else {
            this.preProcessor = pre;
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
    }

    public MobileRTCSDKError setVideoSourceWhenReady(ZoomSDKVideoSource source) {
        if (Mainboard.getMainboard().getSdkMainBoard().isSDKConfAppCreated()) {
            return setVideoSource(source);
        } else {
            this.videoSource = source;
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
    }

    public void logActiveSource() {
        // A stashed pre-processor takes precedence; the video source is replayed only when no
        // pre-processor is stored.
        ZoomSDKPreProcessor pre = preProcessor;
        if (pre != null) {
            // The stored value is cleared first so setPreProcessor treats pre as a new one.
            preProcessor = null;
            ZMLog.d(TAG, "useInternalVideoPreProcessor:" + setPreProcessor(pre));
        } else {
            ZoomSDKVideoSource source = videoSource;
            if (source != null) {
                // setVideoSource compares against the holder's source, not against videoSource, so
                // the stashed source is not refused as a repeat.
                ZMLog.d(TAG, "useExternalVideoSource:" + setVideoSource(source));
            }
        }
    }
}
