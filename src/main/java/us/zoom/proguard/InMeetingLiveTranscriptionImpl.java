/*
 * Connects the meeting engine's closed-caption and live-transcription functions to the public
 * controller interface. Each query or command method calls the ZoomMeetingSDKCloseCaptionHelper
 * singleton, logs a non-success bridge code, and turns that code into a MobileRTCSDKError or a
 * boolean. The constructor subscribes to three event-handler singletons. Their callbacks pass
 * events on to every InMeetingLiveTranscriptionListener in listenerList, which addListener and
 * removeListener maintain. Most events are posted to the main thread through MainThreadHandler
 * before they are delivered, while text-sink messages and errors go to listeners on the thread
 * that raised them.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.event.SDKLTTTextSinkEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.sdk.InMeetingLiveTranscriptionController;
import us.zoom.sdk.MobileRTCSDKError;

public class InMeetingLiveTranscriptionImpl implements InMeetingLiveTranscriptionController {

    private static final String LOG_TAG = "InMeetingLiveTranscriptionControllerImpl";

    /**
     * Stores listeners as plain IListener objects. Every dispatch loop tolerates getAll returning
     * null and only calls entries that are InMeetingLiveTranscriptionListener instances.
     */
    private final ListenerList listenerList = new ListenerList();

    /**
     * Receives text-sink events and calls listeners directly, without posting to the main thread.
     * The exception is onStatusUpdated, which goes through notifyLiveTranscriptionStatus and is
     * posted.
     */
    private SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener liveTranscriptTextSinkListener = new SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener() {

        @Override
        public void onLiveTranscriptionMsgReceived(
                String messageID,
                long speakerID,
                MobileRTCLiveTranscriptionOperationType operationType) {
            IListener[] listeners = listenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                        ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                                .onLiveTranscriptionMsgReceived(messageID, speakerID, operationType);
                    }
                }
            }
        }

        @Override
        public void onClosedCaptionMessageReceived(String messageID, long speakerID) {
        }

        @Override
        public void onStatusUpdated() {
            notifyLiveTranscriptionStatus();
        }

        @Override
        public void onLiveTranscriptionMsgError(int spokenLanguage,
                int translationLanguage) {
            IListener[] listeners = listenerList.getAll();
            // Wraps the two raw integer language ids once, so every listener receives the same
            // pair of LiveTranscriptionLanguageImpl objects. They are built even when no listener
            // is registered.
            final LiveTranscriptionLanguageImpl spokenLang =
                    new LiveTranscriptionLanguageImpl(spokenLanguage);
            final LiveTranscriptionLanguageImpl translationLang =
                    new LiveTranscriptionLanguageImpl(translationLanguage);
            if (listeners != null) {
                for (IListener listener : listeners) {
                    if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                        ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                                .onLiveTranscriptionMsgError(spokenLang, translationLang);
                    }
                }
            }
        }
    };

    /**
     * Each instance adds its three listeners to the shared handlers when it is constructed, so it
     * receives events from then on without any separate start call.
     */
    public InMeetingLiveTranscriptionImpl() {
        SDKConfUIEventHandler.getInstance().addListener(new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
            @Override
            public boolean notifyLiveTranscriptionClosedCaptionMessageReceived(String messageID, int operationType) {
                // The message content and speaker are looked up, and the delivery is posted,
                // inside dispatchClosedCaptionMessage.
                dispatchClosedCaptionMessage(messageID, operationType);
                return true;
            }

            @Override
            public boolean onConfStatusChanged2(int status, long requestValue) {
                // Only status codes 173 and 208 are acted on; any other status is ignored and
                // still returns true. 173 re-reads and broadcasts the transcription status, and
                // 208 forwards requestValue on the main thread.
                switch (status) {
                    case 173:
                        notifyLiveTranscriptionStatus();
                        break;
                    case 208:
                        // The Runnable captures requestValue, which Java allows because the
                        // parameter is effectively final, and runs the notification on the main
                        // thread.
                        MainThreadHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyRequestStatusChange(requestValue);
                            }
                        });
                        break;
                }
                return true;
            }

            @Override
            public void onStartLiveTranscriptRequestReceived(long requestorId, boolean isEnable) {
                // Posted so that onRequestForLiveTranscriptReceived reaches listeners on the main
                // thread with the requestor id and the enable flag unchanged.
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyRequestForLiveTranscript(requestorId, isEnable);
                    }
                });
            }
        });

        SDKCustomEventHandler.getInstance()
                .addListener(new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
                    @Override
                    public void onLiveTranscriptionStatusChange(boolean enable) {
                        notifyLiveTranscriptionStatus();
                    }
                });

        SDKLTTTextSinkEventHandler.getInstance().addListener(liveTranscriptTextSinkListener);
    }

    /**
     * Maps the engine's integer operation code to the enum: 1 is Add, 2 is Update and 3 is Delete.
     * Any other value, such as 0 or 5, stays None.
     */
    private MobileRTCLiveTranscriptionOperationType toOperationType(int operationType) {
        MobileRTCLiveTranscriptionOperationType ret =
                MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_None;
        switch (operationType) {
            case 1:
                ret = MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Add;
                break;
            case 2:
                ret = MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Update;
                break;
            case 3:
                ret = MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Delete;
                break;
        }
        return ret;
    }

    /**
     * The status is read inside the posted Runnable, not when the event arrives, so listeners see
     * the value current at the time the main thread runs it.
     */
    private void notifyLiveTranscriptionStatus() {
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                MobileRTCLiveTranscriptionStatus status = getLiveTranscriptionStatus();
                IListener[] listeners = listenerList.getAll();
                if (listeners != null) {
                    for (IListener listener : listeners) {
                        if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                            ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                                    .onLiveTranscriptionStatus(status);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only value 1 becomes true. Zero, 2 or any other value is reported to listeners as false.
     */
    private void notifyRequestStatusChange(long value) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                    ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                            .onRequestLiveTranscriptionStatusChange(value == 1);
                }
            }
        }
    }

    private void notifyRequestForLiveTranscript(long requestorId, boolean isEnable) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                    ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                            .onRequestForLiveTranscriptReceived(requestorId, isEnable);
                }
            }
        }
    }

    /**
     * The message text and speaker id are looked up from the message id on the calling thread
     * before posting, so the Runnable carries final values. Listeners receive that text as the
     * first argument, together with the speaker id and the operation type converted by
     * toOperationType.
     */
    private void dispatchClosedCaptionMessage(String messageID, int operationType) {
        final String msgContent =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().getMsgContentFromMsgID(messageID);
        final long speakerID =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().getMsgSpeakerIdFromMsgID(messageID);

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                IListener[] listeners = listenerList.getAll();
                if (listeners != null) {
                    for (IListener listener : listeners) {
                        if (listener instanceof InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) {
                            ((InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener) listener)
                                    .onLiveTranscriptionMsgReceived(msgContent, speakerID,
                                            toOperationType(operationType));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addListener(InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener listener) {
        listenerList.add(listener);
    }

    /**
     * Same pattern as the other command methods below. The bridge call's result is logged when
     * BridgeErrorCodeHelper reports failure, and the converted SDK error is returned in every
     * case, so callers still see a failure as an error value.
     */
    @Override
    public MobileRTCSDKError assignCCPrivilege(long userId) {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().assignCCPriviledge(userId);
        if (!BridgeErrorCodeHelper.isSuccess(bridgeResult)) {
            ZMLog.e(LOG_TAG, "assignCCPrivilege: " + userId + " bridge error = %d", bridgeResult);
        }
        return BridgeErrorCodeHelper.toSdkError(bridgeResult);
    }

    @Override
    public boolean canAssignOthersToSendCC() {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().canAssignOthersToSendCC();
        // Only a bridge result of 0 gives true. Every nonzero result is logged and reported as
        // false, whatever its value.
        if (bridgeResult != 0) {
            ZMLog.e(LOG_TAG, "canAssignOthersToSendCC bridge error = %d", bridgeResult);
            return false;
        }
        return true;
    }

    @Override
    public boolean canBeAssignedToSendCC(long userId) {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().canBeAssignedToSendCC(userId);
        // As in canAssignOthersToSendCC, 0 means the user can be assigned and any nonzero result
        // is logged and returned as false.
        if (bridgeResult != 0) {
            ZMLog.e(LOG_TAG, "canBeAssignedToSendCC bridge error = %d", bridgeResult);
            return false;
        }
        return true;
    }

    @Override
    public boolean canStartLiveTranscription() {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().canStartLiveTranscription();
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "canStartLiveTranscription error: " + errorCode);
        }
        // The return value is decided by errorCode == 0 alone; the isSuccess check above only
        // controls logging.
        return errorCode == 0;
    }

    @Override
    public MobileRTCSDKError enableMeetingManualCaption(boolean enable) {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().enableMeetingManualCaption(enable);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "enableMeetingManualCaption fail for: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError enableReceiveSpokenLanguageContent(boolean enable) {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().enableReceiveSpokenLanguageContent(enable);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "enableReceiveSpokenLanguageContent " + enable + " fail for: "
                    + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError enableRequestLiveTranscription(boolean enable) {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().enableRequestLiveTranscription(enable);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "enableRequestLiveTranscription error: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public List<InMeetingLiveTranscriptionLanguage> getAvailableMeetingSpokenLanguages() {
        List<? extends InMeetingLiveTranscriptionLanguage> ret =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().getAvailableMeetingSpeakingLanguages();
        // The helper returns a list of a wildcard subtype, so it is copied into a new ArrayList to
        // get the declared element type. A null list from the helper is passed through as null.
        return ret == null ? null : new ArrayList<>(ret);
    }

    @Override
    public List<InMeetingLiveTranscriptionLanguage> getAvailableTranslationLanguages() {
        List<? extends InMeetingLiveTranscriptionLanguage> ret = ZoomMeetingSDKCloseCaptionHelper.getInstance()
                .getAvailableTranslationLanguages();
        // Same copy-or-null handling as for the spoken languages.
        return ret == null ? null : new ArrayList<>(ret);
    }

    @Override
    public String getClosedCaptionUrlFor3rdParty() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().getClosedCaptionUrlFor3rdParty();
    }

    @Override
    public MobileRTCLiveTranscriptionStatus getLiveTranscriptionStatus() {
        MobileRTCLiveTranscriptionStatus status = null;
        int ret =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().getLiveTranscriptionStatus();
        // Every branch assigns status, so the method never returns null. 0 is Stop, 1 is Start, 2
        // is User_Sub and 10 is Connecting. Any other value, for example 3, is logged and reported
        // as Stop.
        switch (ret) {
            case 0:
                status = MobileRTCLiveTranscriptionStatus.MobileRTC_LiveTranscription_Status_Stop;
                break;
            case 1:
                status = MobileRTCLiveTranscriptionStatus.MobileRTC_LiveTranscription_Status_Start;
                break;
            case 2:
                status =
                        MobileRTCLiveTranscriptionStatus.MobileRTC_LiveTranscription_Status_User_Sub;
                break;
            case 10:
                status =
                        MobileRTCLiveTranscriptionStatus.MobileRTC_LiveTranscription_Status_Connecting;
                break;
            default:
                ZMLog.e(LOG_TAG, "getLiveTranscriptionStatus return unexpect status");
                status = MobileRTCLiveTranscriptionStatus.MobileRTC_LiveTranscription_Status_Stop;
                break;
        }
        return status;
    }

    @Override
    public InMeetingLiveTranscriptionLanguage getMeetingSpokenLanguage() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().getMeetingSpeakingLanguage();
    }

    @Override
    public InMeetingLiveTranscriptionLanguage getTranslationLanguage() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().getTranslationLanguage();
    }

    @Override
    public boolean isLiveTranscriptionFeatureEnabled() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isLiveTranscriptionFeatureEnabled();
    }

    @Override
    public boolean isMeetingManualCaptionEnabled() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isMeetingManualCaptionEnabled();
    }

    @Override
    public boolean isMeetingSupportCC() {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().isMeetingSupportCC();
        // A bridge result of 0 means captions are supported; any other result is logged and
        // treated as unsupported.
        if (bridgeResult != 0) {
            ZMLog.e(LOG_TAG, "isMeetingSupportCC bridge error = %d", bridgeResult);
            return false;
        }
        return true;
    }

    @Override
    public boolean isMultiLanguageTranscriptionEnabled() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isMultiLanguageTranscriptionEnabled();
    }

    @Override
    public boolean isReceiveSpokenLanguageContentEnabled() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance()
                .isReceiveSpokenLanguageContentEnabled();
    }

    @Override
    public boolean isRequestToStartLiveTranscriptionEnabled() {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().isRequestToStartLiveTranscriptionEnabled();
        // Again 0 means enabled, and any nonzero bridge result is logged and reported as false.
        if (bridgeResult != 0) {
            ZMLog.e(LOG_TAG, "isSaveCCEnabled bridge error = %d", bridgeResult);
            return false;
        }
        return true;
    }

    @Override
    public boolean isTextLiveTranslationEnabled() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isLTTTextLiveTranslationEnabled();
    }

    @Override
    public void removeListener(InMeetingLiveTranscriptionController.InMeetingLiveTranscriptionListener listener) {
        listenerList.remove(listener);
    }

    @Override
    public MobileRTCSDKError requestToStartLiveTranscription(boolean shouldStart) {
        int errorCode = ZoomMeetingSDKCloseCaptionHelper.getInstance().requestToStartLiveTranscription(shouldStart);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "requestToStartLiveTranscription error: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError setMeetingSpokenLanguage(int languageId) {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().setMeetingSpeakingLanguage(languageId);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "setMeetingSpeakingLanguage " + languageId + " fail for: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError setTranslationLanguage(int languageId) {
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().setTranslationLanguage(languageId);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "setTranslationLanguage " + languageId + " fail for: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError startLiveTranscription() {
        // Start and stop share one bridge call, chosen by the boolean argument.
        int errorCode =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().startStopLiveTranscription(true);
        if (!BridgeErrorCodeHelper.isSuccess(errorCode)) {
            ZMLog.e(LOG_TAG, "startLiveTranscription error: " + errorCode);
        }
        return BridgeErrorCodeHelper.toSdkError(errorCode);
    }

    @Override
    public MobileRTCSDKError stopLiveTranscription() {
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().startStopLiveTranscription(false);
        if (!BridgeErrorCodeHelper.isSuccess(bridgeResult)) {
            ZMLog.e(LOG_TAG, "stopLiveTranscription error: " + bridgeResult);
        } else if(ZoomUiModeHelper.isSDKZoomUIMode() && isMultiLanguageTranscriptionEnabled()){
            ConfDataHelper.getInstance().setShowCaption(-1);
        }
        return BridgeErrorCodeHelper.toSdkError(bridgeResult);
    }

    @Override
    public MobileRTCSDKError withdrawCCPrivilege(long userId) {
        // The result is logged on failure and converted the same way as in assignCCPrivilege.
        int bridgeResult =
                ZoomMeetingSDKCloseCaptionHelper.getInstance().withDrawCCPriviledge(userId);
        if (!BridgeErrorCodeHelper.isSuccess(bridgeResult)) {
            ZMLog.e(LOG_TAG, "withdrawCCPrivilege: " + userId + " bridge error = %d",
                    bridgeResult);
        }
        return BridgeErrorCodeHelper.toSdkError(bridgeResult);
    }

}
