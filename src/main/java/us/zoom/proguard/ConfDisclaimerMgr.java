/*
 * Shows meeting disclaimer and prompt dialogs through SdkDisclaimerDialogHelper when meeting
 * events arrive, using one shared instance. The dialogs cover recording, recording reminder,
 * archive, live stream, promote, joining as panelist and allow talk. Each event handler tries to
 * capture the current activity, then calls a show method that opens the dialog on the held context
 * or sets a pending flag when no live context exists. A later setContext call stores a context and
 * replays the pending dialogs in a fixed order. unregister detaches the listeners and clears the
 * context and all pending flags.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingWebinarController;
import us.zoom.sdk.ZoomSDK;

public class ConfDisclaimerMgr  {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ConfDisclaimerMgr sInstance;
    @Nullable
    private WeakReference<Context> contextRef;
    /**
     * Each pending flag is true while its dialog was requested but no live context existed;
     * setContext replays these flags and unregister resets them.
     */
    private boolean pendingRecordingReminder;
    private boolean pendingRecording;
    private boolean pendingArchive;
    private boolean pendingLiveStream;
    private boolean pendingPromote;
    private boolean pendingJoinPanelist;
    private boolean pendingAllowTalk;

    private ConfDisclaimerMgr() {
    }

    public static ConfDisclaimerMgr getInstance() {
        if (sInstance == null) {
            synchronized (ConfDisclaimerMgr.class) {
                if (sInstance == null) {
                    sInstance = new ConfDisclaimerMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * Acts only in SDK custom UI mode, and adopts the topmost activity only when no live context
     * is held, so an existing context is not replaced.
     */
    private void captureActivity() {
        if (!ConfUiPreloader.isSdkCustomUi()) {
            return;
        }
        Activity topmostActivity = ActivityLifecycleManager.getInstance().getCurrentActivity();
        if (topmostActivity != null && (contextRef == null || contextRef.get() == null)) {
            contextRef = new WeakReference<>(topmostActivity);
        }
    }

    /**
     * Same pattern as every show method below: show and clear the flag when the weak context is
     * alive, otherwise set the flag so setContext can show it later.
     */
    private void showAllowTalk() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showSpeakRequestDialog(contextRef.get());
            pending = false;
        }
        this.pendingAllowTalk = pending;
    }

    private void showJoinPanelist() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showJoinWebinarDialog(contextRef.get());
            pending = false;
        }
        this.pendingJoinPanelist = pending;
    }

    private void showArchive() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showArchiveDisclaimer(contextRef.get());
            pending = false;
        }
        this.pendingArchive = pending;
    }

    private void showPromote() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showPromoteDialog(contextRef.get());
            pending = false;
        }
        this.pendingPromote = pending;
    }

    private void showLiveStream() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showLiveStreamDialog(contextRef.get());
            pending = false;
        }
        this.pendingLiveStream = pending;
    }

    private void showRecording() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showStartRecordingDisclaimer(contextRef.get());
            pending = false;
        }
        this.pendingRecording = pending;
    }

    private void showRecordingReminder() {
        boolean pending = true;
        if (contextRef != null && contextRef.get() != null) {
            SdkDisclaimerDialogHelper.showRecordingReminder(contextRef.get());
            pending = false;
        }
        this.pendingRecordingReminder = pending;
    }

    /**
     * The reference is rebuilt when none is held, its referent was collected, or a different
     * object is passed. A non-Activity ContextWrapper is first unwrapped one level to its base
     * context. A null context stores an empty reference, so every pending dialog stays pending.
     */
    public void setContext(@Nullable Context context) {
        if (contextRef == null || contextRef.get() == null || contextRef.get() != context) {
            if (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            contextRef = new WeakReference<>(context);
        }
        // Replay order is fixed; each show method clears its flag only if the dialog was shown.
        if (pendingRecordingReminder) {
            showRecordingReminder();
        }
        if (pendingRecording) {
            showRecording();
        }
        if (pendingArchive) {
            showArchive();
        }
        if (pendingLiveStream) {
            showLiveStream();
        }
        if (pendingPromote) {
            showPromote();
        }
        if (pendingJoinPanelist) {
            showJoinPanelist();
        }
        if (pendingAllowTalk) {
            showAllowTalk();
        }
    }

    /**
     * Dismisses open dialogs only; listeners, context and pending flags are left for unregister.
     */
    public void release() {
        SdkDisclaimerDialogHelper.dismissAllDialogs();
    }

    public void register() {
        // Tracked dialogs are cleared before the listeners are attached, so none from an earlier
        // registration carry over.
        SdkDisclaimerDialogHelper.clearDialogs();
        SDKCustomEventHandler.getInstance().addListener(sdkEventListener);
        ZoomSDK.getInstance().getInMeetingService().getInMeetingWebinarController().addListener(webinarListener);
        ZoomSDK.getInstance().getInMeetingService().addListener(inMeetingListener);
    }

    public void unregister() {
        // Removal failures are swallowed so the state reset below always runs.
        try {
            SDKCustomEventHandler.getInstance().removeListener(sdkEventListener);
            ZoomSDK.getInstance().getInMeetingService().getInMeetingWebinarController().removeListener(webinarListener);
            ZoomSDK.getInstance().getInMeetingService().removeListener(inMeetingListener);
        } catch (Exception ignored) {

        }
        contextRef = null;
        pendingRecordingReminder = false;
        pendingRecording = false;
        pendingArchive = false;
        pendingLiveStream = false;
        pendingPromote = false;
        pendingJoinPanelist = false;
        pendingAllowTalk = false;
    }

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener sdkEventListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onLiveStreamDisclaimer() {
            captureActivity();
            showLiveStream();
        }

        @Override
        public void onRecordingDisclaimer() {
            captureActivity();
            showRecording();
        }

        @Override
        public void onRecordingReminder() {
            captureActivity();
            showRecordingReminder();
        }

        @Override
        public void onArchiveDisclaimer() {
            captureActivity();
            showArchive();
        }

        @Override
        public void onAttendeePromoteReminder() {
            // The promote reminder is dropped outright, not marked pending, in silent mode or when
            // isWebinarWithOption is false.
            if (MeetingUserInfoHelper.isConfSilentMode()) {
                return;
            }
            if (!MeetingUserInfoHelper.isWebinarWithOption()){
                return;
            }
            captureActivity();
            showPromote();
        }

        @Override
        public void onJoinWebinarAsPanelistDisclaimer() {
            // In silent mode the join-as-panelist disclaimer is dropped, not marked pending.
            if (MeetingUserInfoHelper.isConfSilentMode()) {
                return;
            }
            captureActivity();
            showJoinPanelist();
        }
    };

    /**
     * Only onSelfAllowTalkNotification acts. It skips captureActivity, so it shows only on a
     * context already held and otherwise leaves the dialog pending.
     */
    private InMeetingWebinarController.InMeetingWebinarListener webinarListener = new InMeetingWebinarController.InMeetingWebinarListener() {
        @Override
        public void onAllowAttendeeChatResult() {

        }

        @Override
        public void onDisallowAttendeeChatResult() {

        }

        @Override
        public void onPromptAttendee2PanelistResult(long result) {

        }

        @Override
        public void onDepromptPanelist2AttendeeResult(long result) {

        }

        @Override
        public void onAttendeePromoteConfirmResult(boolean agree, long userId) {

        }

        @Override
        public void onAllowPanelistStartVideoNotification() {

        }

        @Override
        public void onDisallowPanelistStartVideoNotification() {

        }

        @Override
        public void onAttendeeAudioStatusNotification(long userId, boolean canTalk, boolean isMuted) {

        }

        @Override
        public void onSelfAllowTalkNotification() {
            showAllowTalk();
        }

        @Override
        public void onSelfDisallowTalkNotification() {

        }
    };

    /**
     * A host unmute request leads to the allow-talk dialog only in webinar meetings; elsewhere it
     * is ignored here.
     */
    private InMeetingServiceListener inMeetingListener = new InMeetingServiceListenerAdapter(){
        @Override
        public void onHostAskUnMute(long userId) {
            if (ZoomSDK.getInstance().getInMeetingService().isWebinarMeeting()) {
                captureActivity();
                showAllowTalk();
            }
        }
    };
}
