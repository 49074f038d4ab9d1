/*
 * Bridges a native text sink for live transcription and closed captions to Java listeners held by
 * one shared singleton. init obtains a native handle and unInit releases it. Between these calls,
 * each message notification carries a message ID and an operation code. It is posted to the main
 * thread, resolved into an LTTTextItem through the close-caption helper, and routed by its source
 * to the error, transcription or closed-caption callback. Status updates go to the same listener
 * list directly on the calling thread.
 */
package us.zoom.internal.event;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.jni.bean.LTTTextItem;
import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.sdk.InMeetingLiveTranscriptionController;

public class SDKLTTTextSinkEventHandler {
    private static final String TAG = "SDKLTTTextSinkEventHandler";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile SDKLTTTextSinkEventHandler instance = null;
    /**
     * Zero means no native object exists; init sets it and unInit clears it.
     */
    private long mNativeHandle = 0;
    private ListenerList mListenerList;

    private SDKLTTTextSinkEventHandler() {
        mListenerList = new ListenerList();
    }

    public interface ISDKLTTTextSinkEventListener extends IListener {
        void onStatusUpdated();
        void onLiveTranscriptionMsgReceived(String msgContent, long speakerID, InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType
                type);
        void onLiveTranscriptionMsgError(int audioLang, int txtLang);
        void onClosedCaptionMessageReceived( String msgContent, long dwTimeStamp);
    }

    /**
     * The second null check inside the class lock stops two threads that both passed the first
     * check from creating two instances.
     */
    public static SDKLTTTextSinkEventHandler getInstance() {
        if (instance == null) {
            synchronized (SDKLTTTextSinkEventHandler.class) {
                if (instance == null) {
                    instance = new SDKLTTTextSinkEventHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Posting moves both the item lookup and every listener callback onto the main thread; msgID
     * and op are final so the anonymous Runnable can capture them.
     */
    private void onLTTTextMessageReceived(final String msgID , final int op)
    {
        MainThreadHandler.getInstance().post(new Runnable() {
            public void run() {
                onLTTTextMessageReceivedImpl(msgID, op);
            }
        });
    }

    /**
     * Unlike message delivery, this runs listeners synchronously on whatever thread calls it.
     */
    private void onStatusUpdated()
    {
        for (IListener listener : mListenerList.getAll()) {
            if (listener instanceof ISDKLTTTextSinkEventListener) {
                ((ISDKLTTTextSinkEventListener)listener).onStatusUpdated();
            }
        }
    }


    private void onLTTTextMessageReceivedImpl(final String msgID , final int op) {
        // A null item dispatches nothing, and items whose source is neither 4 nor 1 are dropped
        // silently.
        LTTTextItem textItem = ZoomMeetingSDKCloseCaptionHelper.getInstance().getLTTMsgFromTextMsgID(msgID);
        if (textItem!= null ) {
            // source 4: live transcription, source 1: closed caption
            if( textItem.source == 4 ) {
                // op 5: not supported
                if( op == 5) {

                    for (IListener listener : mListenerList.getAll()) {
                        if (listener instanceof ISDKLTTTextSinkEventListener) {
                            ((ISDKLTTTextSinkEventListener)listener).onLiveTranscriptionMsgError(textItem.audioLanguage, textItem. language);
                        }
                    }
                }
                else {
                    // For example, op 3 maps to Complete, but a language of 400 then replaces
                    // whatever type was mapped with NoTranslation.
                    InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType type = convertLTTTextUpdateOpTypeToLiveTranscriptionOperationType(op);
                    // language 400 means no translation
                    if( textItem. language == 400) {
                        type = InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_NoTranslation;
                    }
                    for (IListener listener : mListenerList.getAll()) {
                        if (listener instanceof ISDKLTTTextSinkEventListener) {
                            ((ISDKLTTTextSinkEventListener)listener).onLiveTranscriptionMsgReceived(textItem.msgContent, textItem.speakerId, type);
                        }
                    }
                }
            }
            else if( textItem. source == 1) {

                for (IListener listener : mListenerList.getAll()) {
                    if (listener instanceof ISDKLTTTextSinkEventListener) {
                        ((ISDKLTTTextSinkEventListener)listener).onClosedCaptionMessageReceived(textItem.msgContent, textItem.speakerId);
                    }
                }
            }
        }
    }

    public void addListener(ISDKLTTTextSinkEventListener newListener) {
        if (newListener == null) {
            return;
        }
        // The comparison is by identity. Adding an instance that is already registered removes it
        // and appends it again, so it moves to the end and is never held twice.
        for (Object listener : mListenerList.getAll()) {
            if (listener == newListener) {
                removeListener((ISDKLTTTextSinkEventListener)listener);
            }
        }

        mListenerList.add(newListener);
    }

    /**
     * Codes 0 to 5 map one to one. Any other code falls back to None, the same as 0; for example,
     * 7 gives None.
     */
    InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType convertLTTTextUpdateOpTypeToLiveTranscriptionOperationType(final int type)
    {
        switch( type ) {
            case 0:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_None;
            case 1:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Add;
            case 2:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Update;
            case 3:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Complete;
            case 4:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_Delete;
            case 5:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_NotSupported;
            default:
                return InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType.MobileRTC_LiveTranscription_OperationType_None;

        }
    }


    public void init() {
        // Catching Throwable also covers linkage errors from the native call. Resetting the handle
        // to 0 means unInit will only log instead of passing a bad handle.
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            mNativeHandle = 0;
            ZMLog.e(TAG, e, "init failed");
        }
    }

    public void removeListener(ISDKLTTTextSinkEventListener listener) {
        mListenerList.remove(listener);
    }

    public void unInit() {
        // Zeroing the handle after release means a second unInit only logs and never releases the
        // same native object twice.
        if (0 != mNativeHandle) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
        else {
            ZMLog.d(TAG, "uninit fail for null pointer");
        }
    }

    private native long nativeInit();

    private native void nativeUninit(long nativeHandle);

}
