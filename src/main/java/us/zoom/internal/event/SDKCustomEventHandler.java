/*
 * Keeps one shared dispatcher that fans meeting events out to registered listeners and tracks a
 * native handle through a nonzero-means-live field. Callers get the dispatcher from getInstance,
 * call initialize to obtain the native handle, and call clear to release it. Listeners implement
 * ISDKCustomEventHandlerListener, or extend the no-op adapter, and register through addListener.
 * Each event method takes a snapshot of the listener list and calls the matching callback on every
 * entry in that snapshot. Most event methods wrap that loop so an exception goes to the thread's
 * default uncaught-exception handler instead of propagating, but a few have no such guard.
 */
package us.zoom.internal.event;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.jni.bean.MeetingParameterInternal;
import us.zoom.internal.jni.bean.ReqRawLiveStreamPrivilegeParam;

/**
 * Callers cannot construct this class, so all state, both the native handle and the listener list,
 * is shared through the single instance held in the static field. Event methods read the listener
 * list without locking, and addListener and removeListener change it, so any thread safety rests
 * on ListenerList itself.
 */
public class SDKCustomEventHandler {

    /**
     * Log tag used only by OnLocal_RecordStatus_Notification below; no other method here logs.
     */
    private static final String TAG = "SDKCustomEventHandler";

    /**
     * Zero means no native peer exists. init stores whatever nativeInit returns, and nativeUninit
     * sets the field back to zero after releasing it. initialized() and the guard in nativeUninit
     * both test this field against zero, so the field must be reset whenever the handle is
     * released.
     */
    private long mNativeHandle = 0L;

    /**
     * Entries are added only through addListener, which takes ISDKCustomEventHandlerListener, so
     * every entry can be cast to that interface. The event methods never iterate this object
     * directly; they iterate the array returned by getAll().
     */
    private ListenerList mListenerList = new ListenerList();

    /**
     * The field is volatile so that the unlocked first check in getInstance cannot see a reference
     * to a partly constructed object. Double-checked locking depends on this.
     */
    private static volatile SDKCustomEventHandler instance = null;

    /**
     * No-op implementation of every listener callback, so a subclass overrides only the events it
     * cares about. An instance registered without overrides receives every event and does nothing
     * with it.
     */
    public static class SimpleSDKCustomEventHandlerListener implements ISDKCustomEventHandlerListener {

        @Override
        public void onWaitingRoomCustomizeDataInfoUpdated(int info) {

        }

        @Override
        public void onGroupLayoutUpdated() {

        }

        @Override
        public void onLiveTranscriptionStatusChange(boolean status) {

        }

        @Override
        public void onAttendeePromoteReminder() {

        }

        @Override
        public void onConfSilentModeChangedNotification(boolean bFeatureOn, List<Long> userIdList, boolean changedByHost) {

        }

        @Override
        public void onRequestRealNameAuthSMSNotification(int result) {

        }

        @Override
        public void onVerifySMSCodeResultNotification(int result) {

        }

        @Override
        public void onNeedRealNameAuthMeetingNotification(ArrayList<MeetingInfoProtos.CountryCode> countryCodeList, String countryCodeList2) {

        }

        @Override
        public void onRequestRawLiveStreamPrivilegeNotification(ReqRawLiveStreamPrivilegeParam reqRawLiveStreamPrivilegeParam) {

        }

        @Override
        public void onConfCmdRawLiveStreamStatusChangeNotification() {

        }

        @Override
        public void onActiveTalkingAudioNotification(Set<Long> activeUsers) {

        }

        @Override
        public void onConfCmd_MeetingPasswordAndScreenNameNotification(int meetingStatus) {

        }

        @Override
        public void onArchiveDisclaimer() {

        }

        @Override
        public void onAllowDisallowStartVideoNotification(boolean allowDisallowStartVideo) {

        }

        @Override
        public void onRecordingDisclaimer() {

        }

        @Override
        public void onRecordingReminder() {

        }

        @Override
        public void onJoinMeetingDisclaimer() {

        }

        @Override
        public void onJoinWebinarAsPanelistDisclaimer() {

        }

        @Override
        public void onLiveStreamDisclaimer() {

        }

        @Override
        public void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal meetingParameterInternal) {

        }

        @Override
        public void onConfCmd_RecordStatus_Notification(boolean recording, int availStorage) {

        }

        @Override
        public void onLocal_RecordStatus_Notification(int status, int errorCode) {

        }

        @Override
        public void onConfCmd_PayReminder_Notification(int status, String sPayUrl, boolean canGotoUpgrade) {

        }

        @Override
        public void onConfCmd_QaStatus_Noitification(int status, long result) {

        }

        @Override
        public void onConfCmd_FreeMeeting_RemindTime_Noitification(long time) {

        }

        @Override
        public void onConfCmd_LiveStreamStatus_Noitification(int status) {

        }

        @Override
        public void onConfCmd_ConfStasticWarning_Noitification(long status, int type) {

        }

        @Override
        public void onConfCmd_CloseOtherMeeting_Notification() {

        }

        @Override
        public void onConfCmd_UserCMRStorageInfo() {

        }

        @Override
        public void onRawdataSubscribeVideoFail(int failReason, int maxSupportCount, long maxSupportSize) {

        }

        @Override
        public void onConfCmd_WebinarNeedRegister(boolean needRegister, String WebinarID) {

        }

        @Override
        public void onCustomUI_ANNO_Ready() {

        }

        @Override
        public void onCustomUI_ANNO_ToolChange(long currentAnnoTool) {

        }

        @Override
        public void onCustomUI_ANNO_Close() {

        }

        @Override
        public void onCleanUpRawdataInfo() {

        }

        @Override
        public void onAttendeeCanTalkStatusChanged(long userID, boolean enabled, boolean isHostAction) {

        }

        @Override
        public void onHostChangeAttendeeName(List<Long> userIds) {

        }

        @Override
        public void onLocalVideoOrderChangedNoitification(List<Long> newOrder) {

        }

        @Override
        public void onShareMeetingChatStatusChanged(boolean isOpen) {

        }

        @Override
        public void onZoomUITriggerShareContentChanged() {

        }
    }

    /**
     * Callback contract for every event this handler dispatches. The handler casts each registered
     * entry to this type before calling it, so an implementation that throws from a callback cuts
     * short delivery to the listeners after it in that snapshot.
     */
    public interface ISDKCustomEventHandlerListener extends IListener {


        /**
         * @param reason The reason why subscribing to the video stream failed.
         * @param maxSupportCount The maximum number of subscriptions currently supported by the SDK.
         * @param maxSupportSize The size of the video which the host can support.
         * @brief Notification of the failure to subscribe to the video stream.
         */
        void onRawdataSubscribeVideoFail(int reason, int maxSupportCount, long maxSupportSize);

        /**
         * @param needRegister Indicates whether the user needs to register or not. true indicates that need to register. false means no need to register.
         * @param registerWebinarID The ID of the Webinar, which the user needs to register.
         * @brief Notifies the need to register Webinar.
         */
        void onConfCmd_WebinarNeedRegister(boolean needRegister, String registerWebinarID);

        /**
         * @param meetingStatus The meeting status.
         * @brief Notification of the password and screen name dialog display.
         */
        void onConfCmd_MeetingPasswordAndScreenNameNotification(int meetingStatus);

        /**
         * @param canStartVideo The flag indicating whether the user can start a video. true indicates that the user can start a video, false otherwise.
         * @brief Notification of the meeting host allowing or disallowing attendees to start their own videos.
         */
        void onAllowDisallowStartVideoNotification(boolean canStartVideo);

        /**
         * @brief Check if user needs to agree the view archive disclaimer.
         */
        void onArchiveDisclaimer();

        /**
         * @param status The cloud recording status.
         * @param availStorage The current available storage for the Cloud recording.
         * @brief Notification about cloud recording status.
         */
        void onConfCmd_RecordStatus_Notification(boolean status, int availStorage);

        /**
         * @param codeList The country codes.
         * @brief The meeting requires all participants to complete the real name authentication.
         */
        void onNeedRealNameAuthMeetingNotification(ArrayList<MeetingInfoProtos.CountryCode> codeList, String countryCodeList);

        /**
         * @brief Notification of the real name authentication SMS request result.
         */
        void onRequestRealNameAuthSMSNotification(int result);

        /**
         * @brief Notification of the SMS code verification result.
         */
        void onVerifySMSCodeResultNotification(int result);

        /**
         * @brief The customized waiting room data has been updated.
         */
        void onWaitingRoomCustomizeDataInfoUpdated(int status);

        /**
         * @brief Notification of the meeting parameters.
         */
        void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal meetingParam);

        /**
         * @brief Notification of updating group.
         */
        void onGroupLayoutUpdated();

        /**
         * @brief Notification of starting or stopping live Transcription.
         * @param bOn - true if starts live Transcription.
         *            - false if stops live Transcription.
         */
        void onLiveTranscriptionStatusChange(boolean bOn);

        /**
         * @param status    The local recording status.
         * @param errorCode The error code.
         * @brief Notification of local recording status.
         */
        void onLocal_RecordStatus_Notification(int status, int errorCode);

        /**
         * @param status The pay status.
         * @param sPayUrl The payment URL.
         * @param canGotoUpgrade It is true if the account can be upgraded in meeting.
         * @brief Notification about pay.
         */
        void onConfCmd_PayReminder_Notification(int status, String sPayUrl, boolean canGotoUpgrade);

        /**
         * @param status The QA status.
         * @param result The result.
         * @brief Notification of QA status.
         */
        void onConfCmd_QaStatus_Noitification(int status, long result);

        /**
         * @param time Remaining time before meeting is done.
         * @brief The Basic Meeting will be over soon.
         */
        void onConfCmd_FreeMeeting_RemindTime_Noitification(long time);

        /**
         * @param status The live stream status.
         * @brief Notification of Live Stream service.
         */
        void onConfCmd_LiveStreamStatus_Noitification(int status);

        /**
         * @param status The statistic warning status.
         * @param type The warning type.
         * @brief QOS Notification during the meeting.
         */
        void onConfCmd_ConfStasticWarning_Noitification(long status, int type);

        /**
         * @brief It is used for the kicked-out user notified by sdk.
         */
        void onConfCmd_CloseOtherMeeting_Notification();

        /**
         * @brief the user CMR storage usage of the user change
         */
        void onConfCmd_UserCMRStorageInfo();

        /**
         * Called from the handler's onCleanUpRawdataInfo, which has no try/catch. An exception
         * thrown here therefore propagates out of the dispatcher to its caller, and listeners
         * later in the snapshot are skipped.
         */
        void onCleanUpRawdataInfo();

        /**
         * @param allow It is true if the attendee is allowed to talk.
         *              It is false if it is not allowed.
         * @param isHostAction Whether the action is initiated by the host.
         *                     true is host initiated; false is self-initiated.
         * @brief Notify the successful update of the attendee talk permission.
         */
        void onAttendeeCanTalkStatusChanged(long userID, boolean allow, boolean isHostAction);

        /**
         * @param userIds It is the attendee user id list.
         * @brief Notify the new change name is received.
         */
        void onHostChangeAttendeeName(List<Long> userIds);

        /**
         * @brief Enable Attendee(Panelist) to actively talk in Webinar.
         */
        void onAttendeePromoteReminder();

        /**
         * @brief Notification of the raw live stream status change.
         */
        void onConfCmdRawLiveStreamStatusChangeNotification();

        /**
         * @brief Notification of a request for the raw live stream privilege.
         */
        void onRequestRawLiveStreamPrivilegeNotification(ReqRawLiveStreamPrivilegeParam param);

        /**
         * @brief Reminds the attendees of the recording.
         */
        void onRecordingReminder();

        /**
         * @param isOpen If it is true, open, otherwise, close.
         * @brief Notification of the meeting chat status change in Share Mode.
         */
        void onShareMeetingChatStatusChanged(boolean isOpen);

        /**
         * @brief Notify when customized UI is ready.
         */
        void onCustomUI_ANNO_Ready();

        /**
         * @param annoTool For the Tool constant.
         * @brief Notify when customized UI's current tool changed.
         */
        void onCustomUI_ANNO_ToolChange(long annoTool);

        /**
         * @brief Notify when the customized UI is closed.
         */
        void onCustomUI_ANNO_Close();

        /**
         * @brief It is used to inform that the user needs to agree to the recording disclaimer.
         */
        void onRecordingDisclaimer();

        /**
         * @brief It is used to inform that the user needs to agree to the live stream disclaimer.
         */
        void onLiveStreamDisclaimer();

        /**
         * @brief It is used to inform that the user needs to agree to the join meeting disclaimer.
         */
        void onJoinMeetingDisclaimer();

        /**
         * @brief It is used to inform that the panelist needs to agree to the disclaimer before joining webinar.
         */
        void onJoinWebinarAsPanelistDisclaimer();

        /**
         * @param bFeatureOn Whether silent mode is on.
         * @param userIdList The affected user ids.
         * @param changedByHost Whether the change was made by the host.
         * @brief It is used to notify the user when silent mode has changed.
         */
        void onConfSilentModeChangedNotification(boolean bFeatureOn, List<Long> userIdList, boolean changedByHost);

        /**
         * @brief It is used to notify the user when the local video order has changed.
         */
        void onLocalVideoOrderChangedNoitification(List<Long> userIds);

        /**
         * @brief It is used to notify the user when the active talking users have changed.
         */
        void onActiveTalkingAudioNotification(Set<Long> activeUsers);

        /**
         * @brief Notify when the Zoom UI triggers a share content change.
         */
        void onZoomUITriggerShareContentChanged();
    }

    /**
     * Private so the only way to obtain an instance is getInstance, which keeps the listener list
     * and native handle single and shared.
     */
    private SDKCustomEventHandler() {
    }

    /**
     * Returns zero until initialize has stored a nonzero handle, and zero again after clear or
     * finalize has released it.
     */
    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Used by initialize to skip a second nativeInit while a handle is already held.
     */
    private boolean initialized() {
        return mNativeHandle != 0;
    }

    /**
     * The returned value is stored as the handle as-is. Only a nonzero result counts as
     * initialized, so a zero return leaves the object in the same state as before.
     */
    private native long nativeInit();

    /**
     * Takes the handle explicitly. The no-argument overload below decides whether calling it is
     * needed and clears the field afterwards.
     */
    private native void nativeUninit(long nativeHandle);

    /**
     * Any Throwable from nativeInit, such as an UnsatisfiedLinkError when the native method is not
     * linked, is swallowed. mNativeHandle then keeps its previous value, normally zero, so a later
     * initialize call tries again.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable t) {
            //ignored
        }
    }

    /**
     * Idempotent. The zero check skips the native call when nothing is held, and resetting the
     * field afterwards means a clear followed by finalize releases the handle only once.
     */
    private void nativeUninit() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            // Resetting here is what makes initialized() report false again and lets initialize
            // create a fresh handle later.
            mNativeHandle = 0;
        }
    }

    private void onAcceptRemoteControlDisclaimer() {
    }

    /**
     * Double-checked lazy creation. The outer check avoids taking the class lock once the instance
     * exists, and the inner check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static SDKCustomEventHandler getInstance() {
        if (null == instance) {
            synchronized (SDKCustomEventHandler.class) {
                // Re-checked under the lock because another thread may have created the instance
                // between the outer check and acquiring the lock.
                if (null == instance) {
                    instance = new SDKCustomEventHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Safe to call repeatedly. With a live handle it does nothing, and after a failed init or a
     * clear it calls nativeInit again.
     */
    public void initialize() {
        if (!initialized()) {
            init();
        }
    }

    /**
     * Releases only the native handle. The singleton and its registered listeners stay, so events
     * keep reaching listeners and initialize can be called again to obtain a new handle.
     */
    public void clear() {
        nativeUninit();
    }

    /**
     * Releases the handle if it is still held when the object is collected. While the static field
     * refers to the instance it stays reachable, so clear is the explicit way to release the
     * handle.
     */
    @Override
    protected void finalize() throws Throwable {
        nativeUninit();
        super.finalize();
    }

    /**
     * A null listener is ignored. Before adding, any entry that is the very same object (compared
     * with ==, not equals) is removed first. For example, with A and B registered, calling
     * addListener(A) removes A and then adds it again rather than adding a second copy.
     */
    public void addListener(ISDKCustomEventHandlerListener listener) {
        if (listener == null) {
            return;
        }

        // Iterates a snapshot array, so calling removeListener inside the loop changes the list
        // without disturbing this iteration.
        IListener[] listeners = mListenerList.getAll();
        for (IListener il : listeners) {
            // Identity comparison, so two distinct listener objects that compare equal are both
            // kept.
            if (il == listener) {
                removeListener((ISDKCustomEventHandlerListener) il);
            }
        }

        mListenerList.add(listener);
    }

    /**
     * Delegates directly to ListenerList.remove. Because addListener prevents duplicate instances,
     * one call is meant to undo one registration.
     */
    public void removeListener(ISDKCustomEventHandlerListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Unlike most event methods here, this one has no try/catch. If a listener throws, the
     * exception propagates to the caller and the listeners after it in the snapshot are not
     * called.
     */
    public void onGroupLayoutUpdated() {
        IListener[] listeners = mListenerList.getAll();
        // getAll is checked for null before iterating, so when it returns null the event is
        // dropped quietly. The same check appears in every dispatcher below.
        if (listeners == null) {
            return;
        }
        // The cast cannot fail for entries added through addListener, since that method only
        // accepts this interface.
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onGroupLayoutUpdated();
        }
    }

    /**
     * No exception guard. A throw from any listener propagates to the caller and stops delivery to
     * the remaining listeners, as in onGroupLayoutUpdated.
     */
    public void onCleanUpRawdataInfo() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onCleanUpRawdataInfo();
        }
    }

    /**
     * Guarded entry point. Any Throwable from the implementation, including one thrown by a
     * listener or by the forwarded UI handler, is handed to the current thread's default
     * uncaught-exception handler instead of propagating.
     */
    public void onConfCmd_ConfSilentModeChangedNotification(final boolean bFeatureOn,final List<Long> userIdList,final boolean changedByHost) {
        try {
            onConfCmd_ConfSilentModeChangedNotificationImpl(bFeatureOn, userIdList, changedByHost);
        } catch (Throwable t) {
            // This catch is around the whole loop, not around each listener. If the second of
            // three listeners throws, the third is not called for this event.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    /**
     * Forwards the event to SDKConfUIEventHandler first and only then to this handler's listeners.
     * If that forward throws, none of the local listeners are notified.
     */
    private void onConfCmd_ConfSilentModeChangedNotificationImpl(boolean bFeatureOn, List<Long> userIdList, boolean changedByHost) {
        // The same three arguments, including the same userIdList reference, go to both the UI
        // handler and every local listener. Nothing is copied here.
        SDKConfUIEventHandler.getInstance().onConfSilentModeChangedNotification(bFeatureOn, userIdList, changedByHost);
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfSilentModeChangedNotification(bFeatureOn, userIdList, changedByHost);
        }
    }

    /**
     * Guarded dispatcher with no arguments; it maps directly to onZoomUITriggerShareContentChanged
     * on each listener.
     */
    public void onZoomUITriggerShareContentChanged() {
        try {
            onZoomUITriggerShareContentChangedImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onZoomUITriggerShareContentChangedImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onZoomUITriggerShareContentChanged();
        }
    }

    /**
     * Entry point named with a capital O, forwarding to the listener's lower-case
     * onRawdataSubscribeVideoFail. The three values pass through unchanged and in the same order.
     */
    public void OnRawdataSubscribeVideoFail(int reason, int maxSupportCount, long maxSupportSize) {
        try {
            OnRawdataSubscribeVideoFailImpl(reason, maxSupportCount, maxSupportSize);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnRawdataSubscribeVideoFailImpl(int reason, int maxSupportCount, long maxSupportSize) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onRawdataSubscribeVideoFail(reason, maxSupportCount, maxSupportSize);
        }
    }

    /**
     * Guarded dispatcher. The webinar ID string is passed through as given, so a null here reaches
     * every listener as null.
     */
    public void OnConfCmd_WebinarNeedRegister(boolean needRegister, String registerWebinarID) {
        try {
            OnConfCmd_WebinarNeedRegisterImpl(needRegister, registerWebinarID);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_WebinarNeedRegisterImpl(boolean needRegister, String registerWebinarID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_WebinarNeedRegister(needRegister, registerWebinarID);
        }
    }

    /**
     * Guarded dispatcher for onConfCmd_MeetingPasswordAndScreenNameNotification. The status int is
     * passed through unchanged.
     */
    public void onConfCmd_MeetingPasswordAndScreenNameNotification(int meetingStatus) {
        try {
            onConfCmd_MeetingPasswordAndScreenNameNotificationImpl(meetingStatus);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onConfCmd_MeetingPasswordAndScreenNameNotificationImpl(int meetingStatus) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_MeetingPasswordAndScreenNameNotification(meetingStatus);
        }
    }

    /**
     * Guarded dispatcher. The flag reaches listeners as onAllowDisallowStartVideoNotification's
     * argument unchanged.
     */
    public void OnAllowDisallowStartVideoNotification(boolean canStartVideo) {
        try {
            OnAllowDisallowStartVideoNotificationImpl(canStartVideo);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnAllowDisallowStartVideoNotificationImpl(boolean canStartVideo) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onAllowDisallowStartVideoNotification(canStartVideo);
        }
    }

    /**
     * Private guarded dispatcher. The same list reference is given to every listener, so a
     * listener that changes the list changes what later listeners see.
     */
    private void onHostChangeAttendeeName(final List<Long> userArray) {
        try {
            onHostChangeAttendeeNameImpl(userArray);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onHostChangeAttendeeNameImpl(List<Long> userArray) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onHostChangeAttendeeName(userArray);
        }
    }

    /**
     * Private guarded dispatcher for the local video order. Like the attendee-name event, it
     * passes one shared list reference to all listeners.
     */
    private void onLocalVideoOrderChangedNoitification(final List<Long> userArray) {
        try {
            onLocalVideoOrderChangedNoitificationImpl(userArray);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onLocalVideoOrderChangedNoitificationImpl(List<Long> userArray) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onLocalVideoOrderChangedNoitification(userArray);
        }
    }

    /**
     * Guarded dispatcher. The enabled argument becomes the listener's allow parameter, and the
     * three values keep their order.
     */
    public void OnAttendeeCanTalkStatusChanged(long userID, boolean enabled, boolean isHostAction) {
        try {
            OnAttendeeCanTalkStatusChangedImpl(userID, enabled, isHostAction);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnAttendeeCanTalkStatusChangedImpl(long userID, boolean enabled, boolean isHostAction) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onAttendeeCanTalkStatusChanged(userID, enabled, isHostAction);
        }
    }


    /**
     * Guarded dispatcher with no payload. Listeners only learn that the storage information
     * changed, not the new values.
     */
    public void OnConfCmd_UserCMRStorageInfo() {
        try {
            OnConfCmd_UserCMRStorageInfoImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_UserCMRStorageInfoImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_UserCMRStorageInfo();
        }
    }

    /**
     * Guarded dispatcher with no arguments, mapped to the listener's lower-case
     * onConfCmd_CloseOtherMeeting_Notification.
     */
    public void OnConfCmd_CloseOtherMeeting_Notification() {
        try {
            OnConfCmd_CloseOtherMeeting_NotificationImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_CloseOtherMeeting_NotificationImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_CloseOtherMeeting_Notification();
        }
    }

    /**
     * Guarded dispatcher. The long status and int type are forwarded in the same order to
     * onConfCmd_ConfStasticWarning_Noitification.
     */
    public void OnConfCmd_ConfStasticWarning_Noitification(long status, int type) {
        try {
            OnConfCmd_ConfStasticWarning_NoitificationImpl(status, type);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_ConfStasticWarning_NoitificationImpl(long status, int type) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_ConfStasticWarning_Noitification(status, type);
        }
    }

    /**
     * Guarded dispatcher forwarding the live stream status int unchanged.
     */
    public void OnConfCmd_LiveStreamStatus_Noitification(int status) {
        try {
            OnConfCmd_LiveStreamStatus_NoitificationImpl(status);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_LiveStreamStatus_NoitificationImpl(int status) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_LiveStreamStatus_Noitification(status);
        }
    }

    /**
     * Guarded dispatcher. The long time value is forwarded unchanged; no unit conversion happens
     * here.
     */
    public void OnConfCmd_FreeMeeting_RemindTime_Noitification(long time) {
        try {
            OnConfCmd_FreeMeeting_RemindTime_NoitificationImpl(time);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_FreeMeeting_RemindTime_NoitificationImpl(long time) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_FreeMeeting_RemindTime_Noitification(time);
        }
    }

    /**
     * Guarded dispatcher forwarding an int status and a long result, in that order, to
     * onConfCmd_QaStatus_Noitification.
     */
    public void OnConfCmd_QaStatus_Noitification(int status, long result) {
        try {
            OnConfCmd_QaStatus_NoitificationImpl(status, result);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_QaStatus_NoitificationImpl(int status, long result) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_QaStatus_Noitification(status, result);
        }
    }

    /**
     * Guarded dispatcher. The payment URL string and upgrade flag pass through untouched, so any
     * null URL reaches listeners as null.
     */
    public void OnConfCmd_PayReminder_Notification(int status, String sPayUrl, boolean canGotoUpgrade) {
        try {
            OnConfCmd_PayReminder_NotificationImpl(status, sPayUrl, canGotoUpgrade);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_PayReminder_NotificationImpl(int status, String sPayUrl, boolean canGotoUpgrade) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_PayReminder_Notification(status, sPayUrl, canGotoUpgrade);
        }
    }

    /**
     * The only dispatcher that logs. The info line is written before the try block, so it appears
     * even when no listener is registered or a listener throws.
     */
    public void OnLocal_RecordStatus_Notification(int result, int canGotoUpgrade) {
        ZMLog.i(TAG, "OnLocal_RecordStatus_Notification");
        try {
            OnLocal_RecordStatus_NotificationImpl(result, canGotoUpgrade);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    /**
     * The second int, named canGotoUpgrade here, is passed as the errorCode argument of
     * onLocal_RecordStatus_Notification. Only the position matters; the name does not change what
     * listeners receive.
     */
    private void OnLocal_RecordStatus_NotificationImpl(int result, int canGotoUpgrade) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onLocal_RecordStatus_Notification(result, canGotoUpgrade);
        }
    }

    /**
     * Guarded dispatcher. The same MeetingParameterInternal object is handed to every listener in
     * turn.
     */
    public void OnConfCmd_MeetingParam_Noitification(MeetingParameterInternal meetingParam) {
        try {
            OnConfCmd_MeetingParam_NoitificationImpl(meetingParam);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_MeetingParam_NoitificationImpl(MeetingParameterInternal meetingParam) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_MeetingParam_Noitification(meetingParam);
        }
    }

    /**
     * Guarded dispatcher. The boolean and the available-storage int are forwarded in the same
     * order.
     */
    public void OnConfCmd_RecordStatus_Notification(boolean status, int availStorage) {
        try {
            OnConfCmd_RecordStatus_NotificationImpl(status, availStorage);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnConfCmd_RecordStatus_NotificationImpl(boolean status, int availStorage) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onConfCmd_RecordStatus_Notification(status, availStorage);
        }
    }

    /**
     * Guarded dispatcher. The country code list and the string are the same objects for every
     * listener; nothing is copied here.
     */
    public void OnNeedRealNameAuthMeetingNotification(ArrayList<MeetingInfoProtos.CountryCode> codeList, String countryCodeList) {
        try {
            OnNeedRealNameAuthMeetingNotificationImpl(codeList, countryCodeList);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnNeedRealNameAuthMeetingNotificationImpl(ArrayList<MeetingInfoProtos.CountryCode> codeList, String countryCodeList) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onNeedRealNameAuthMeetingNotification(codeList, countryCodeList);
        }
    }

    /**
     * Guarded dispatcher. All listeners share one Set reference, so changes a listener makes are
     * visible to the listeners called after it.
     */
    public void OnActiveTalkingAudioNotification(Set<Long> activeUsers) {
        try {
            OnActiveTalkingAudioNotificationImpl(activeUsers);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnActiveTalkingAudioNotificationImpl(Set<Long> activeUsers) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onActiveTalkingAudioNotification(activeUsers);
        }
    }

    /**
     * No try/catch, so a listener exception propagates. The instanceof test skips any entry that
     * is not a listener of this type, though addListener only ever adds that type.
     */
    private void OnConfCmd_RawLiveStreamStatusChangeNotification() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            if (listener instanceof ISDKCustomEventHandlerListener) {
                ((ISDKCustomEventHandlerListener) listener).onConfCmdRawLiveStreamStatusChangeNotification();
            }
        }
    }

    /**
     * Unguarded like the method above. The request parameter object is passed to each matching
     * listener without being checked or copied.
     */
    private void onRequestRawLiveStreamPrivilegeNotification(ReqRawLiveStreamPrivilegeParam reqRawLivePrivilegeParam) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            if (listener instanceof ISDKCustomEventHandlerListener) {
                ((ISDKCustomEventHandlerListener) listener).onRequestRawLiveStreamPrivilegeNotification(reqRawLivePrivilegeParam);
            }
        }
    }

    /**
     * Guarded dispatcher for the SMS request result; the int is forwarded unchanged.
     */
    public void OnRequestRealNameAuthSMSNotification(int result) {
        try {
            OnRequestRealNameAuthSMSNotificationImpl(result);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnRequestRealNameAuthSMSNotificationImpl(int result) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onRequestRealNameAuthSMSNotification(result);
        }
    }

    /**
     * Guarded dispatcher for the SMS code verification result; the int is forwarded unchanged.
     */
    public void OnVerifySMSCodeResultNotification(int result) {
        try {
            OnVerifySMSCodeResultNotificationImpl(result);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void OnVerifySMSCodeResultNotificationImpl(int result) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onVerifySMSCodeResultNotification(result);
        }
    }

    /**
     * Private guarded entry point. Its implementation is one of the few that also applies an
     * instanceof filter before casting.
     */
    private void onLiveTranscriptionStatusChange(boolean bOn) {
        try {
            onLiveTranscriptionStatusChangeImpl(bOn);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onLiveTranscriptionStatusChangeImpl(boolean bOn) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            // Entries that fail this test are skipped rather than causing a ClassCastException,
            // which matters only if the list ever holds other IListener types.
            if (listener instanceof ISDKCustomEventHandlerListener) {
                ((ISDKCustomEventHandlerListener) listener).onLiveTranscriptionStatusChange(bOn);
            }
        }
    }

    /**
     * Guarded, with an instanceof filter in the implementation. The status boolean becomes the
     * listener's isOpen argument.
     */
    private void onShareMeetingChatStatusChanged(boolean status) {
        try {
            onShareMeetingChatStatusChangedImpl(status);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onShareMeetingChatStatusChangedImpl(boolean status) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            if (listener instanceof ISDKCustomEventHandlerListener) {
                ((ISDKCustomEventHandlerListener) listener).onShareMeetingChatStatusChanged(status);
            }
        }
    }

    /**
     * Private guarded dispatcher with no payload, mapped to onAttendeePromoteReminder.
     */
    private void onAttendeePromoteReminder() {
        try {
            onAttendeePromoteReminderImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onAttendeePromoteReminderImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onAttendeePromoteReminder();
        }
    }

    /**
     * Unguarded dispatcher with an instanceof filter. A throw from a listener propagates to the
     * caller, and the int is forwarded as the listener's only argument.
     */
    private void onWaitingRoomCustomizeDataInfoUpdated(int reason) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            if (listener instanceof ISDKCustomEventHandlerListener) {
                ((ISDKCustomEventHandlerListener) listener).onWaitingRoomCustomizeDataInfoUpdated(reason);
            }
        }
    }

    /**
     * Private guarded dispatcher for the archive disclaimer event; there is no payload.
     */
    private void onArchiveDisclaimer() {
        try {
            onArchiveDisclaimerImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onArchiveDisclaimerImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onArchiveDisclaimer();
        }
    }

    /**
     * Private guarded dispatcher for the recording disclaimer event.
     */
    private void onRecordingDisclaimer() {
        try {
            onRecordingDisclaimerImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onRecordingDisclaimerImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onRecordingDisclaimer();
        }
    }

    /**
     * Private guarded dispatcher for the live stream disclaimer event.
     */
    private void onLiveStreamDisclaimer() {
        try {
            onLiveStreamDisclaimerImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onLiveStreamDisclaimerImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onLiveStreamDisclaimer();
        }
    }

    /**
     * Private guarded dispatcher for the join-meeting disclaimer event.
     */
    private void onJoinMeetingDisclaimer() {
        try {
            onJoinMeetingDisclaimerImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onJoinMeetingDisclaimerImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onJoinMeetingDisclaimer();
        }
    }

    /**
     * Private guarded dispatcher for the panelist join disclaimer event.
     */
    private void onJoinWebinarAsPanelistDisclaimer() {
        try {
            onJoinWebinarAsPanelistDisclaimerImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onJoinWebinarAsPanelistDisclaimerImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onJoinWebinarAsPanelistDisclaimer();
        }
    }

    /**
     * Private guarded dispatcher for the recording reminder; like the disclaimer events, it
     * carries no arguments.
     */
    private void onRecordingReminder() {
        try {
            onRecordingReminderImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private void onRecordingReminderImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onRecordingReminder();
        }
    }

    /**
     * Guarded entry point for the annotation-ready event. Its implementation method is public, so
     * calling it directly skips this exception handling.
     */
    public void onCustomUI_ANNO_Ready() {
        try {
            onCustomUI_ANNO_ReadyImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    /**
     * Public and unguarded. A call here rather than through onCustomUI_ANNO_Ready lets a listener
     * exception propagate to the caller.
     */
    public void onCustomUI_ANNO_ReadyImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onCustomUI_ANNO_Ready();
        }
    }

    /**
     * Guarded entry point. The long tool value is forwarded unchanged to
     * onCustomUI_ANNO_ToolChange.
     */
    public void onCustomUI_ANNO_ToolChange(long annoTool) {
        try {
            onCustomUI_ANNO_ToolChangeImpl(annoTool);
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    /**
     * Public and unguarded, like onCustomUI_ANNO_ReadyImpl. Direct callers receive any listener
     * exception.
     */
    public void onCustomUI_ANNO_ToolChangeImpl(long annoTool) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onCustomUI_ANNO_ToolChange(annoTool);
        }
    }

    /**
     * Guarded entry point for the annotation-close event. Unlike the two annotation methods above,
     * its implementation is private.
     */
    public void onCustomUI_ANNO_Close() {
        try {
            onCustomUI_ANNO_CloseImpl();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    /**
     * Reachable only through onCustomUI_ANNO_Close, so exceptions from listeners always go to the
     * default uncaught-exception handler.
     */
    private void onCustomUI_ANNO_CloseImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners == null) {
            return;
        }
        for (IListener listener : listeners) {
            ((ISDKCustomEventHandlerListener) listener).onCustomUI_ANNO_Close();
        }
    }
}
