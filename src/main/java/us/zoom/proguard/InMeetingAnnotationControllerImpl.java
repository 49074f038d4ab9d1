/*
 * Implements the SDK annotation controller on top of native helper singletons. The constructor
 * registers two listeners: a conference listener that records the annotation session id on
 * start-up, zeroes it on shutdown, and tracks the active user's node id from status events; and a
 * share listener that forwards annotation-support changes to every registered
 * InMeetingAnnotationListener. Tool, color, width, undo, redo and clear first check
 * isAnnotationSupported, then pass annotationSessionId to the annotation helper. On success some
 * of them repeat the change in the local session initializer. Native result codes are logged on
 * failure and converted with BridgeErrorCodeHelper.
 */
package us.zoom.proguard;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.sdk.SdkSessionInitializer;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKConfUIEventHandler.ISDKConfUIListener;
import us.zoom.internal.event.SDKConfUIEventHandler.SimpleSDKConfUIListener;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.event.SDKShareUIEventHandler.ISDKShareUIEventListener;
import us.zoom.internal.event.SDKShareUIEventHandler.SimpleSDKShareUIEventListener;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.MobileRTCSDKError;

public class InMeetingAnnotationControllerImpl implements InMeetingAnnotationController {
    private final String logTag = "InMeetingAnnotationControllerImpl";

    /**
     * Node id of the user from the most recent status-65 event, 0 before any such event and -1 if
     * that user was not found; canDoAnnotation passes it to the helper.
     */
    private long activeUserNodeId = 0;
    @Nullable
    private ISDKConfUIListener confUiListener;
    @Nullable
    private ISDKShareUIEventListener shareUiListener;
    /**
     * Set from the userId of onAnnotateStartedUp and reset to 0 on shutdown; every drawing-related
     * helper call receives this value as its session argument.
     */
    private long annotationSessionId = 0;
    /**
     * Holds the InMeetingAnnotationListener objects added through addListener; the share listener
     * casts each entry back to that type.
     */
    private ListenerList listeners = new ListenerList();

    public InMeetingAnnotationControllerImpl() {
        confUiListener = new SimpleSDKConfUIListener() {

            @Override
            public void onAnnotateStartedUp(boolean isPresenter, long userId) {
                annotationSessionId = userId;
            }

            @Override
            public void onAnnotateShutDown() {
                annotationSessionId = 0;
            }

            @Override
            public boolean onUserStatusChanged(int status, long data, int reason) {
                return handleUserStatusChanged(status, data);
            }
        };
        shareUiListener = new SimpleSDKShareUIEventListener() {
            @Override
            public void OnShareSourceAnnotationSupportPropertyChanged(long shareSource, boolean isSupport) {
                // getAll may return null when nothing is registered. The long share source is
                // narrowed to int for the callback.
                IListener[] all = listeners.getAll();
                if (all != null) {
                    for (IListener iListenerObj : all) {
                        InMeetingAnnotationListener listener = (InMeetingAnnotationListener) iListenerObj;
                        listener.onAnnotationSupportChanaged((int) shareSource, isSupport);
                    }
                }
            }
        };

        // Both listeners start receiving events from construction on. The share listener is also
        // added again in addListener and removed in removeListener once the list empties.
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
        SDKShareUIEventHandler.getInstance().addListener(shareUiListener);
    }

    /**
     * Returns -1 when no participant matches the id; handleUserStatusChanged treats that as an
     * unknown user.
     */
    private long getUserNodeId(long userId) {
        CmmUser userByUserID = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if (userByUserID != null) {
            return userByUserID.getNodeId();
        }
        return -1;
    }

    /**
     * Unmatched values fall back to the pen; ANNO_TOOL_NONE_DRAWING maps to
     * ANNO_TOOL_TYPE_MULTI_FLAT_PEN rather than to a same-named value.
     */
    private AnnoToolType toAnnoToolType(AnnotationToolType toolType) {
        AnnoToolType ret = AnnoToolType.ANNO_TOOL_TYPE_PEN;
        switch (toolType) {
            case ANNO_TOOL_TYPE_PEN:
                ret = AnnoToolType.ANNO_TOOL_TYPE_PEN;
                break;
            case ANNO_TOOL_TYPE_HIGHLIGHTER:
                ret = AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER;
                break;
            case ANNO_TOOL_TYPE_ERASER:
                ret = AnnoToolType.ANNO_TOOL_TYPE_ERASER;
                break;
            case ANNO_TOOL_TYPE_AUTO_ARROW2:
                ret = AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW2;
                break;
            case ANNO_TOOL_NONE_DRAWING:
                ret = AnnoToolType.ANNO_TOOL_TYPE_MULTI_FLAT_PEN;
                break;
            case ANNO_TOOL_TYPE_SPOTLIGHT:
                ret = AnnoToolType.ANNO_TOOL_TYPE_SPOTLIGHT;
                break;
        }
        return ret;
    }

    /**
     * Every drawing-related call and both start and stop are gated on this: false when the default
     * feature check fails or the meeting is a webinar with the option set.
     */
    private boolean isAnnotationSupported() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }
        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            return false;
        }
        return true;
    }

    /**
     * Traces: an unknown user (node -1) with status 10 returns false and changes nothing; a known
     * user with status 10 returns true and changes nothing; status 65 always stores the node id,
     * even -1, and returns true.
     */
    private boolean handleUserStatusChanged(int status, long userId) {
        long nodeId = getUserNodeId(userId);
        if (nodeId == -1) {
            if (status != 65) {
                return false;
            }
        }
        if (status == 65) {
            activeUserNodeId = nodeId;
        }
        return true;
    }

    /**
     * True only when share annotation is enabled and share status is 2, the same status
     * isPresenter treats as presenting.
     */
    private boolean isPresenterAnnotating() {
        return AnnotationManager.getInstance().isShareAnnotationEnabled() &&
                ZoomMeetingSDKShareHelper.getInstance().getShareStatus() == 2;
    }

    @Override
    public void addListener(InMeetingAnnotationListener listener) {
        listeners.add(listener);
        // Adding the share listener again lets support-change events resume after removeListener
        // dropped it on an empty list.
        SDKShareUIEventHandler.getInstance().addListener(shareUiListener);
    }

    @Override
    public boolean canDisableViewerAnnotation() {
        // The helper reports through a one-element array; on a failed call the error is only
        // logged and whatever is in the slot, false unless written, is returned.
        boolean[] canDisable = new boolean[1];
        int result = ZoomMeetingSDKAnnotationHelper.getInstance().canDisableViewerAnnotation(canDisable);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, "canDisableViewerAnnotation result: " + result);
        }
        return canDisable[0];
    }

    @Override
    public boolean canDoAnnotation() {
        boolean[] canAnnotate = new boolean[1];
        // The answer depends on activeUserNodeId, so before any status-65 event it is asked about
        // node 0.
        int result = ZoomMeetingSDKAnnotationHelper.getInstance().canDoAnnotation(canAnnotate, activeUserNodeId);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, "canDoAnnotation result: " + result);
        }
        return canAnnotate[0];
    }

    @Override
    public MobileRTCSDKError clear() {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            // The second argument is 0 when this user is presenting and 1 otherwise.
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().clear(annotationSessionId, isPresenter() ? 0 : 1);
            if (BridgeErrorCodeHelper.isSuccess(ret)) {
                // After the native clear succeeds, the locally drawn annotations are cleared too.
                SdkSessionInitializer.getInstance().clearAnnotation();
                sdkError = MobileRTCSDKError.SDKERR_SUCCESS;
            } else {
				ZMLog.e(logTag, "clear error: " + ret);
                sdkError = BridgeErrorCodeHelper.toSdkError(ret);
            }
        }
        return sdkError;
    }

    @Override
    public MobileRTCSDKError disableViewerAnnotation(boolean disable) {
        // Rejected up front when the presenter is annotating and the preference to hide the share
        // toolbar annotation is set.
        if (isPresenterAnnotating() && PreferenceUtil.readBooleanValue("sdk_hide_screen_share_toolbar_annotation", false)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        int ret = ZoomMeetingSDKAnnotationHelper.getInstance().disableViewerAnnotation(disable);
        if (!BridgeErrorCodeHelper.isSuccess(ret)) {
            ZMLog.e(logTag, "disableViewerAnnotation " + disable + " result: " + ret);
        } else {
            // After a successful change while the presenter is annotating, the session gets the
            // viewer-disable state read back from the helper, and re-enabling viewers also turns
            // share annotation back on.
            if (isPresenterAnnotating()) {
                AnnotationSession session = ZmCommonShareUtils.getAnnotationSession();
                if (session == null) {
                    ZMLog.i(logTag, "onAnnotateStartedUp annotationSession is null");
                    // A missing session is still reported as success because the native call
                    // already succeeded.
                    return MobileRTCSDKError.SDKERR_SUCCESS;
                }
                session.setAttendeeAnnotateDisable(isViewerAnnotationDisabled());
                if (!disable) {
                    AnnotationManager.getInstance().setShareAnnotationEnabled(true);
                }
            }
        }
        return BridgeErrorCodeHelper.toSdkError(ret);
    }

    @Override
    @NonNull
    public String getAnnotationLegalNoticesExplained() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return "";
        }
        String ret = "";
        // The notice array holds the prompt resource at index 0 and the explanation at index 1; a
        // resource id of 0 leaves the result as the empty string.
        int annotationRecordingRes = LegalNoticeTexts.getAnnotationRecordingNotice()[1];
        if (annotationRecordingRes !=0) {
            ret = VideoBoxApplication.getNonNullInstance().getString(annotationRecordingRes);
        }
        return ret;
    }

    @Override
    @NonNull
    public String getAnnotationLegalNoticesPrompt() {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return "";
        }
        String ret = "";
        int res = LegalNoticeTexts.getAnnotationRecordingNotice()[0];
        if (res != 0) {
            ret = VideoBoxApplication.getNonNullInstance().getString(res);
        }
        return ret;
    }

    @Override
    public boolean isAnnotationLegalNoticeAvailable() {
        return ZoomMeetingSDKAnnotationHelper.getInstance().isShareAnnotationLegalNoticeAvailable();
    }

    @Override
    public boolean isPresenter() {
        int shareStatus = ZoomMeetingSDKShareHelper.getInstance().getShareStatus();
        ZMLog.d(logTag, "the current share status: " + shareStatus);
        // Share status 2 is the presenting state, matching the checks in setToolType and
        // isPresenterAnnotating.
        return shareStatus == 2;
    }

    @Override
    public boolean isViewerAnnotationDisabled() {
        boolean[] isDisable = new boolean[1];
        int result = ZoomMeetingSDKAnnotationHelper.getInstance().isViewerAnnotationDisable(isDisable);
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, "isViewerAnnotationDisabled result: " + result);
        }
        return isDisable[0];
    }

    @Override
    public MobileRTCSDKError redo() {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().redo(annotationSessionId);
            if (BridgeErrorCodeHelper.isSuccess(ret)) {
                SdkSessionInitializer.getInstance().redoAnnotation();
                sdkError = MobileRTCSDKError.SDKERR_SUCCESS;
            } else {
                ZMLog.e(logTag, "redo error: " + ret);
                sdkError = BridgeErrorCodeHelper.toSdkError(ret);
            }
        }
        return sdkError;
    }

    @Override
    public void removeListener(InMeetingAnnotationListener listener) {
        listeners.remove(listener);
        // Once the last listener is gone, the share listener is unregistered, so no support-change
        // events are delivered until addListener runs again.
        if (listeners.size() <= 0) {
            SDKShareUIEventHandler.getInstance().removeListener(shareUiListener);
        }
    }

    @Override
    public MobileRTCSDKError setToolColor(int color) {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            // Swaps red and blue and forces full opacity: for example 0x80FF0000, half-transparent
            // red, becomes 0xFF0000FF.
            int newColor = Color.argb(255, Color.blue(color), Color.green(color), Color.red(color));
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().setColor(annotationSessionId, newColor);
            if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                ZMLog.e(logTag, "setColor error: " + ret);
            }
            // The converted code is returned on success as well; unlike undo or redo, nothing is
            // mirrored locally.
            sdkError = BridgeErrorCodeHelper.toSdkError(ret);
        }
        return sdkError;
    }

    @Override
    public MobileRTCSDKError setToolType(AnnotationToolType toolType) {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (ZoomMeetingSDKShareHelper.getInstance().getShareStatus() != 2 && toolType == AnnotationToolType.ANNO_TOOL_TYPE_SPOTLIGHT) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else if (ZoomMeetingSDKShareHelper.getInstance().getShareStatus() == 2
                && AnnotationManager.getInstance().isShareAnnotationEnabled() && toolType == AnnotationToolType.ANNO_TOOL_TYPE_AUTO_ARROW2) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
            if(instance == null) {
                // Without an annotation manager instance the call stops here, before anything is
                // sent to the helper.
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
            }
            AnnoToolType annoToolType = toAnnoToolType(toolType);
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().setTool(annotationSessionId, annoToolType);
            if (BridgeErrorCodeHelper.isSuccess(ret)) {
                // On success the local data manager and the session initializer are updated with
                // the same tool, keeping them in step with the native side.
                instance.getAnnoDataMgr().setCurToolType(annoToolType);
                SdkSessionInitializer.getInstance().onToolChanged(annoToolType);
                sdkError = MobileRTCSDKError.SDKERR_SUCCESS;
            } else {
                ZMLog.e(logTag, "setTool error: " + ret);
                sdkError = BridgeErrorCodeHelper.toSdkError(ret);
            }
        }

        return sdkError;
    }

    @Override
    public MobileRTCSDKError setToolWidth(int width) {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().setLineWidth(annotationSessionId, width);
            if (!BridgeErrorCodeHelper.isSuccess(ret)) {
                ZMLog.e(logTag, "setToolWidth error: " + ret);
            }
            sdkError = BridgeErrorCodeHelper.toSdkError(ret);
        }
        return sdkError;
    }

    @Override
    public MobileRTCSDKError startAnnotation() {
        // Checks run in order: feature, SDK custom UI, annotation support, canDoAnnotation, then
        // not presenter annotating; any failure returns wrong usage before the initializer is
        // called.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (!ConfUiPreloader.isSdkCustomUi()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (!isAnnotationSupported()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (!canDoAnnotation()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (isPresenterAnnotating()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        boolean ret = SdkSessionInitializer.getInstance().startAnnotation();
        if (ret) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        } else {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    @Override
    public MobileRTCSDKError stopAnnotation() {
        // Unlike start, stop does not require the SDK custom UI or canDoAnnotation.
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        if (!isAnnotationSupported()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        if (isPresenterAnnotating()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        boolean ret = SdkSessionInitializer.getInstance().stopAnnotation();
        if (ret) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        } else {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    @Override
    public MobileRTCSDKError undo() {
        MobileRTCSDKError sdkError;
        if (!isAnnotationSupported()) {
            sdkError = MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        } else {
            // Same flow as redo: native call, then the local undo only if it succeeded.
            int ret = ZoomMeetingSDKAnnotationHelper.getInstance().undo(annotationSessionId);
            if (BridgeErrorCodeHelper.isSuccess(ret)) {
                SdkSessionInitializer.getInstance().undoAnnotation();
                sdkError = MobileRTCSDKError.SDKERR_SUCCESS;
            } else {
                ZMLog.e(logTag, "undo error: " + ret);
                sdkError = BridgeErrorCodeHelper.toSdkError(ret);
            }
        }
        return sdkError;
    }
}
