/*
 * Implements the SDK cloud recording controller by forwarding status queries and pause, resume,
 * start and stop requests to the recording helper singleton. When BridgeErrorCodeHelper does not
 * count an action's integer result as success, that result is logged. The result is then mapped to
 * a MobileRTCSDKError for the caller. A separate recording flag is kept from record status
 * notifications, through a listener the constructor registers on the custom event handler. Only
 * isMeetingBeingRecording reads that flag.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.MobileRTCSDKError;

class MeetingCloudRecordController implements InMeetingCloudRecordController {
    private static final String logTag = "InMeetingCloudRecordControllerImpl";
    /**
     * Starts false and changes only when a status notification arrives, so it reads false before
     * the first one.
     */
    private boolean recording;
    private SDKCustomEventHandler.ISDKCustomEventHandlerListener recordStatusListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onConfCmd_RecordStatus_Notification(boolean success, int status) {
            // Set from status alone: status 0 gives true and any other value gives false, whatever
            // success holds.
            recording = status == 0;
        }
    };

    public MeetingCloudRecordController() {
        SDKCustomEventHandler.getInstance().addListener(recordStatusListener);
    }

    @Override
    public boolean isCloudRecordEnabled() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordEnabled();
    }

    @Override
    public boolean isCloudRecordInProgress() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordInProgress();
    }

    @Override
    public boolean isCloudRecordPaused() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordPaused();
    }

    @Override
    public boolean isMeetingBeingRecording() {
        // When the feature check fails, this returns false even if the flag is true.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }

        return recording;
    }

    @Override
    public boolean isRecordingMeetingOnCloud() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isRecordingMeetingOnCloud();
    }

    @Override
    public MobileRTCSDKError pauseCloudRecord() {
        int result = ZoomMeetingSDKRecordingHelper.getInstance().pauseCloudRecording();
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, StringHelper.concat("pauseCloudRecord result error: ", result));
        }
        // Conversion runs for every result, success included; the log line is the only extra
        // effect of a failure.
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError resumeCloudRecord() {
        int result = ZoomMeetingSDKRecordingHelper.getInstance().resumeCloudRecording();
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, StringHelper.concat("resumeCloudRecord result error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public MobileRTCSDKError startCloudRecord() {
        // Checks run in order, first the feature gate and then the conference context. Either
        // failure returns SDKERR_WRONG_USEAGE without touching the recording helper.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // When the stock UI is in use and a start-recording disclaimer is required, an activity is
        // dispatched and SDKERR_SUCCESS is returned without calling startCloudRecording. Success
        // here therefore does not mean recording began.
        if (!ConfUiPreloader.isSdkCustomUi() && confContext.needPromptStartRecordingDisclaimer()) {
            ConfSceneController.getInstance().dispatchActivity();
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        int result = ZoomMeetingSDKRecordingHelper.getInstance().startCloudRecording();
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, StringHelper.concat("startCloudRecord result error: ", result));
        }

        return BridgeErrorCodeHelper.toSdkError(result);

    }

    @Override
    public MobileRTCSDKError stopCloudRecord() {
        // Unlike startCloudRecord, stopping applies no feature or context check before calling the
        // helper.
        int result = ZoomMeetingSDKRecordingHelper.getInstance().stopCloudRecording();
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, StringHelper.concat("stopCloudRecord result error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }
}
