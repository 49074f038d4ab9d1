/*
 * Routes the app's login, meeting-list, sign-up, billing, lobby and room-pairing notifications to
 * screens through one eagerly created instance. Screens register on typed ListenerLists through
 * the add and remove methods, and each private ...Impl method reads one or more of those lists and
 * calls the matching callback on every entry. Meeting-list events merge the calendar and meeting
 * lists into an insertion-ordered set. App-level events merge the sign-up, PT UI and GDPR lists
 * the same way, so a listener registered in several lists hears each event once. Byte payloads are
 * decoded with PTAppProtos before dispatch, and a failed decode drops the event.
 */
package com.belrozo.videobox.ptapp;

import androidx.fragment.app.Fragment;
import com.belrozo.videobox.confapp.CustomizeInfo;
import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.module.api.zapp.internal.LobbyAction;
import us.zoom.sdk.InviteRoomSystemListener;

public class PTUI {
    /**
     * Declared native and reached only through ClearLoginDisclaimerConfirmFlag. The Java side
     * keeps no copy of the flag, so any state lives behind the native call.
     */
    private native void ClearLoginDisclaimerConfirmFlagImpl();

    /**
     * One list per listener type. Each add method is typed, so entries of a given list can be cast
     * back to that list's interface at dispatch without a check.
     */
    private final ListenerList mCalendarAuthListenerList = new ListenerList();
    private final ListenerList mCheckVanityUrlListenerList = new ListenerList();
    private final ListenerList mGDPRListenerList = new ListenerList();
    private final ListenerList mNotifyZAKListenerList = new ListenerList();
    private final ListenerList mInAppSubscriptionListenerList = new ListenerList();
    private final ListenerList mInviteByCallOutListenerList = new ListenerList();
    private final ListenerList mLoginDisclaimerShowListenerList = new ListenerList();
    private final ListenerList mLoginFailListenerList = new ListenerList();
    private final ListenerList mNotifySignUpListenerList = new ListenerList();
    private final ListenerList mOnZoomAllCallbackList = new ListenerList();
    private final ListenerList mPTMeetingListenerList = new ListenerList();
    /**
     * Shared by several dispatch paths. detectZoomRoom, onDataReceived, the WB token change and
     * unpairZr go to this list alone, while logout, privacy, network, sign-up and app events reach
     * it through ptListeners.
     */
    private final ListenerList mPTUIListenerList = new ListenerList();
    private final ListenerList mParingCodeListenerList = new ListenerList();
    private final ListenerList mPresentToRoomStatusListenerList = new ListenerList();
    private final ListenerList mQrDataListenerList = new ListenerList();
    private final ListenerList mRoomCallListenerList = new ListenerList();
    private final ListenerList mSDKAuthListenerList = new ListenerList();
    private final ListenerList mWhiteboardListenerList = new ListenerList();
    private INetworkConnectionListener mNetworkConnectionListener;

    private static final PTUI instance = new PTUI();

    /**
     * The instance is static final and created at class load, so every screen registers on the
     * same lists and every dispatcher reads them.
     */
    public static PTUI getInstance() {
        return instance;
    }

    /**
     * Public wrapper over the native call; it passes nothing and returns nothing.
     */
    public void ClearLoginDisclaimerConfirmFlag() {
        ClearLoginDisclaimerConfirmFlagImpl();
    }

    /**
     * Adding the same object twice is left to ListenerList. The merged dispatchers still call a
     * repeated object once per event, because they collect entries into a set.
     */
    public void addCalendarAuthListener(ICalendarAuthListener listener) {
        mCalendarAuthListenerList.add(listener);
    }

    public void addCheckVanityUrlListener(ICheckVanityUrlListener listener) {
        mCheckVanityUrlListenerList.add(listener);
    }

    public void addGDPRListener(IGDPRListener listener) {
        mGDPRListenerList.add(listener);
    }

    public void addINotifyZAKListener(INotifyZAKListener listener) {
        mNotifyZAKListenerList.add(listener);
    }

    public void addInAppSubscriptionListener(IInAppSubscriptionListener listener) {
        mInAppSubscriptionListenerList.add(listener);
    }

    public void addInviteByCallOutListener(IInviteByCallOutListener listener) {
        mInviteByCallOutListenerList.add(listener);
    }

    public void addLoginDisclaimerShowListener(ILoginDisclaimerShowListener listener) {
        mLoginDisclaimerShowListenerList.add(listener);
    }

    public void addLoginFailListener(ILoginFailListener listener) {
        mLoginFailListenerList.add(listener);
    }

    /**
     * A sign-up listener is also an IPTUIListener, so it hears every event ptListeners dispatches,
     * not only onInputComplete. It also comes first in that order.
     */
    public void addNotifySignUpListener(INotifySignUpListener listener) {
        mNotifySignUpListenerList.add(listener);
    }

    public void addOnZoomAllCallback(IOnZoomAllCallback listener) {
        mOnZoomAllCallbackList.add(listener);
    }

    /**
     * Meeting listeners are merged after the calendar listeners in meetingListeners. An object
     * added here and via addCalendarAuthListener is therefore called once, through its
     * ICalendarAuthListener methods.
     */
    public void addPTMeetingListener(IPTMeetingListener listener) {
        mPTMeetingListenerList.add(listener);
    }

    /**
     * An object registered here and with addNotifySignUpListener or addGDPRListener still gets one
     * call per app event, since ptListeners collapses it to a single set entry.
     */
    public void addPTUIListener(IPTUIListener listener) {
        mPTUIListenerList.add(listener);
    }

    public void addParingCodeListener(IParingCodeListener listener) {
        mParingCodeListenerList.add(listener);
    }

    public void addPresentToRoomStatusListener(IPresentToRoomStatusListener listener) {
        mPresentToRoomStatusListenerList.add(listener);
    }

    public void addQrdataListener(IQrDataListener listener) {
        mQrDataListenerList.add(listener);
    }

    public void addRoomCallListener(IRoomCallListener listener) {
        mRoomCallListenerList.add(listener);
    }

    public void addSDKAuthListener(ISDKAuthListener listener) {
        mSDKAuthListenerList.add(listener);
    }

    public void addWhiteboardListener(IWhiteboardListener listener) {
        mWhiteboardListenerList.add(listener);
    }

    /**
     * Removing an object affects only that one list. A screen registered in several lists must
     * remove itself from each to stop every event.
     */
    public void removeCalendarAuthListener(ICalendarAuthListener listener) {
        mCalendarAuthListenerList.remove(listener);
    }

    public void removeCheckVanityUrlListener(ICheckVanityUrlListener listener) {
        mCheckVanityUrlListenerList.remove(listener);
    }

    public void removeGDPRListener(IGDPRListener listener) {
        mGDPRListenerList.remove(listener);
    }

    public void removeInAppSubscriptionListener(IInAppSubscriptionListener listener) {
        mInAppSubscriptionListenerList.remove(listener);
    }

    public void removeLoginDisclaimerShowListener(ILoginDisclaimerShowListener listener) {
        mLoginDisclaimerShowListenerList.remove(listener);
    }

    public void removeLoginFailListener(ILoginFailListener listener) {
        mLoginFailListenerList.remove(listener);
    }

    public void removeNotifySignUpListener(INotifySignUpListener listener) {
        mNotifySignUpListenerList.remove(listener);
    }

    public void removeOnZoomAllCallback(IOnZoomAllCallback listener) {
        mOnZoomAllCallbackList.remove(listener);
    }

    public void removePTMeetingListener(IPTMeetingListener listener) {
        mPTMeetingListenerList.remove(listener);
    }

    public void removePTUIListener(IPTUIListener listener) {
        mPTUIListenerList.remove(listener);
    }

    public void removeQrDataListener(IQrDataListener listener) {
        mQrDataListenerList.remove(listener);
    }

    public void removeWhiteboardListener(IWhiteboardListener listener) {
        mWhiteboardListenerList.remove(listener);
    }

    /**
     * Replaces rather than appends: only the most recent listener is kept, and passing null clears
     * the slot.
     */
    public void setNetworkConnectionListener(INetworkConnectionListener listener) {
        mNetworkConnectionListener = listener;
    }

    /** Who hears the meeting list's events: the calendar listeners, then the PT meeting listeners not among them. */
    private java.util.Set<IListener> meetingListeners() {
        // Arrays.asList wraps each getAll array, and the LinkedHashSet keeps first-seen order
        // while rejecting an object already present by equals. Example: calendar list [A] and
        // meeting list [B, A] yield the set [A, B].
        java.util.Set<IListener> all = new java.util.LinkedHashSet<>(java.util.Arrays.asList(mCalendarAuthListenerList.getAll()));
        all.addAll(java.util.Arrays.asList(mPTMeetingListenerList.getAll()));
        return all;
    }

    /**
     * Each entry is routed by its runtime type, not by the list it came from. With the set [A, B],
     * A goes through ICalendarAuthListener and B through IPTMeetingListener, and a meeting-list
     * entry that also implements ICalendarAuthListener takes the calendar branch. The else cast
     * holds because the meeting list accepts only IPTMeetingListener.
     */
    private void onCalendarConfigReadyImpl(long n) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onCalendarConfigReady(n);
            } else {
                ((IPTMeetingListener) listener).onCalendarConfigReady(n);
            }
        }
    }

    private void onCalendarEventResultImpl(int i, int j) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onCalendarEventResult(i, j);
            } else {
                ((IPTMeetingListener) listener).onCalendarEventResult(i, j);
            }
        }
    }

    /**
     * The long status reaches every merged listener, and the branch follows the same type rule as
     * onCalendarConfigReady.
     */
    private void onCallStatusChangedImpl(long status) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onCallStatusChanged(status);
            } else {
                ((IPTMeetingListener) listener).onCallStatusChanged(status);
            }
        }
    }

    private void onConfProcessStartedImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onConfProcessStarted();
            } else {
                ((IPTMeetingListener) listener).onConfProcessStarted();
            }
        }
    }

    private void onConfProcessStoppedImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onConfProcessStopped();
            } else {
                ((IPTMeetingListener) listener).onConfProcessStopped();
            }
        }
    }

    private void onHideImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onHide();
            } else {
                ((IPTMeetingListener) listener).onHide();
            }
        }
    }

    /**
     * The same SourceMeetingList reference goes to every listener in turn; nothing here copies it
     * between calls.
     */
    private void onMeetingListLoadDoneImpl(ZMPTIMeetingMgr.SourceMeetingList list) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onMeetingListLoadDone(list);
            } else {
                ((IPTMeetingListener) listener).onMeetingListLoadDone(list);
            }
        }
    }

    /**
     * appEvent and value go through unchanged, and calendar listeners see each event before
     * meeting-only listeners.
     */
    private void onPTMeetingEventImpl(int appEvent, long value) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onPTMeetingEvent(appEvent, value);
            } else {
                ((IPTMeetingListener) listener).onPTMeetingEvent(appEvent, value);
            }
        }
    }

    private void onProfileChangeDisablePMIImpl(long n) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onProfileChangeDisablePMI(n);
            } else {
                ((IPTMeetingListener) listener).onProfileChangeDisablePMI(n);
            }
        }
    }

    /**
     * Takes no arguments. With the merged set, an object in both lists refreshes once, not twice.
     */
    private void onRefreshMyNotesImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onRefreshMyNotes();
            } else {
                ((IPTMeetingListener) listener).onRefreshMyNotes();
            }
        }
    }

    private void onWebLoginImpl(long result) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).onWebLogin(result);
            } else {
                ((IPTMeetingListener) listener).onWebLogin(result);
            }
        }
    }

    /**
     * The list of longs is passed by reference to each listener in set order, calendar listeners
     * first.
     */
    private void scheduleRefreshImpl(List<Long> list) {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).scheduleRefresh(list);
            } else {
                ((IPTMeetingListener) listener).scheduleRefresh(list);
            }
        }
    }

    private void showNotifierImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).showNotifier();
            } else {
                ((IPTMeetingListener) listener).showNotifier();
            }
        }
    }

    private void startZoomRoomDetectionImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).startZoomRoomDetection();
            } else {
                ((IPTMeetingListener) listener).startZoomRoomDetection();
            }
        }
    }

    private void updateUIElementImpl() {
        for (IListener listener : meetingListeners()) {
            if (listener instanceof ICalendarAuthListener) {
                ((ICalendarAuthListener) listener).updateUIElement();
            } else {
                ((IPTMeetingListener) listener).updateUIElement();
            }
        }
    }

    /**
     * Vanity URL checks reach only their own list; the validity flag and the apiRet code go
     * through unchanged.
     */
    private void onCheckyVanityUrlImpl(boolean valid, int apiRet) {
        IListener[] listeners = mCheckVanityUrlListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ICheckVanityUrlListener) listener).onCheckyVanityUrl(valid, apiRet);
            }
        }
    }

    /**
     * ptListeners is built anew for each event, so a listener added between two events is heard by
     * the second. Entries that implement IPTUIListener, sign-up listeners included, take the first
     * branch. The rest came from the GDPR list, which makes the IGDPRListener cast hold.
     */
    private void NotifyUIToLogOutImpl() {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).NotifyUIToLogOut();
            } else {
                ((IGDPRListener) listener).NotifyUIToLogOut();
            }
        }
    }

    /**
     * Content and id travel together, so a listener receives both strings from one call; neither
     * is checked for null.
     */
    private void OnShowPrivacyDialogImpl(String disclaimerContent, String disclaimerId) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).OnShowPrivacyDialog(disclaimerContent, disclaimerId);
            } else {
                ((IGDPRListener) listener).OnShowPrivacyDialog(disclaimerContent, disclaimerId);
            }
        }
    }

    /**
     * The flag goes through as is. Sign-up listeners and plain IPTUIListener entries inherit an
     * empty default here, so they ignore network changes unless they override it.
     */
    private void onDataNetworkStatusChangedImpl(boolean connected) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onDataNetworkStatusChanged(connected);
            } else {
                ((IGDPRListener) listener).onDataNetworkStatusChanged(connected);
            }
        }
    }

    /**
     * Five values are forwarded by position. IPTUIListener and INotifySignUpListener label the
     * last three expiredTime, token and ssoToken, while IGDPRListener labels them waitingTime,
     * verifyToken and errorMessage, but each receives the same values in the same slots.
     */
    private void onNotifySendSignUpEmailImpl(String reqId, int result, int waitingTime, String verifyToken, String errorMessage) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onNotifySendSignUpEmail(reqId, result, waitingTime, verifyToken, errorMessage);
            } else {
                ((IGDPRListener) listener).onNotifySendSignUpEmail(reqId, result, waitingTime, verifyToken, errorMessage);
            }
        }
    }

    /**
     * Who hears the app's events (sign-up answers among them): the sign-up listeners, then the PT UI
     * and the GDPR listeners not among them, each once (one screen may be in several lists).
     */
    private java.util.Set<IListener> ptListeners() {
        // Built fresh on every call from the three lists in this order. With sign-up [S], PT UI
        // [P, S] and GDPR [G, P], the set is [S, P, G], and each is called once per event.
        java.util.Set<IListener> all = new java.util.LinkedHashSet<>(java.util.Arrays.asList(mNotifySignUpListenerList.getAll()));
        all.addAll(java.util.Arrays.asList(mPTUIListenerList.getAll()));
        all.addAll(java.util.Arrays.asList(mGDPRListenerList.getAll()));
        return all;
    }

    private void onNotifySubmitSignUpInfoDoneImpl(String reqId, int result, String errorMessage) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onNotifySubmitSignUpInfoDone(reqId, result, errorMessage);
            } else {
                ((IGDPRListener) listener).onNotifySubmitSignUpInfoDone(reqId, result, errorMessage);
            }
        }
    }

    /**
     * A result and five strings go by position, and the two interfaces name parameters three to
     * six differently. Any change to either signature must keep the argument order matching this
     * call.
     */
    private void onNotifyVerifySignUpCodeImpl(String reqId, int result, String verifyToken, String verifyCode, String errorMessage, String thirdPartWebServiceURL) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onNotifyVerifySignUpCode(reqId, result, verifyToken, verifyCode, errorMessage, thirdPartWebServiceURL);
            } else {
                ((IGDPRListener) listener).onNotifyVerifySignUpCode(reqId, result, verifyToken, verifyCode, errorMessage, thirdPartWebServiceURL);
            }
        }
    }

    /**
     * Custom and plain app events share one shape, an event id plus a long result, and reach the
     * same merged set. Which method fires is the only thing that tells them apart.
     */
    private void onPTAppCustomEventImpl(int event, long result) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onPTAppCustomEvent(event, result);
            } else {
                ((IGDPRListener) listener).onPTAppCustomEvent(event, result);
            }
        }
    }

    private void onPTAppEventImpl(int event, long result) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onPTAppEvent(event, result);
            } else {
                ((IGDPRListener) listener).onPTAppEvent(event, result);
            }
        }
    }

    /**
     * The message string is forwarded as is, null included, to each entry of the merged set.
     */
    private void onShowPasswordExpiredDialogImpl(String message) {
        for (IListener listener : ptListeners()) {
            if (listener instanceof IPTUIListener) {
                ((IPTUIListener) listener).onShowPasswordExpiredDialog(message);
            } else {
                ((IGDPRListener) listener).onShowPasswordExpiredDialog(message);
            }
        }
    }

    /**
     * ZAK refresh failures reach only INotifyZAKListener entries. The error code goes through
     * unchanged, and nothing is retried here.
     */
    private void notifyZAKRefreshFailedImpl(int error) {
        IListener[] listeners = mNotifyZAKListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((INotifyZAKListener) l).notifyZAKRefreshFailed(error);
            }
        }
    }

    /**
     * The push bytes are decoded once, and the same InAppBillingPush object goes to every
     * listener. If parseFrom throws, the method returns before the list is read, so no listener
     * hears the push.
     */
    private void onInAppBillingPushNotificationImpl(byte[] pushData) {
        PTAppProtos.InAppBillingPush push;
        try {
            push = PTAppProtos.InAppBillingPush.parseFrom(pushData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mInAppSubscriptionListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IInAppSubscriptionListener) l).onInAppBillingPushNotification(push);
            }
        }
    }

    /**
     * Shares the in-app subscription list with the billing push and follows the same rule: decode
     * first, and on any exception drop the update.
     */
    private void onInAppSubscriptionUpdateImpl(byte[] inAppBillingData) {
        PTAppProtos.InAppBilling inAppBilling;
        try {
            inAppBilling = PTAppProtos.InAppBilling.parseFrom(inAppBillingData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mInAppSubscriptionListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IInAppSubscriptionListener) l).onInAppSubscriptionUpdate(inAppBilling);
            }
        }
    }

    /**
     * Call-out status codes are passed through raw; the meaning of each code is left to the
     * listener.
     */
    private void onCallOutStatusChangedImpl(int statusCode) {
        IListener[] listeners = mInviteByCallOutListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInviteByCallOutListener) listener).onCallOutStatusChanged(statusCode);
            }
        }
    }

    /**
     * The multi-factor auth request goes to the login-disclaimer listeners, the same list as the
     * age-gating, disclaimer and sign-to-join prompts.
     */
    private void onMultiFactorAuthRequestImpl() {
        IListener[] listeners = mLoginDisclaimerShowListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ILoginDisclaimerShowListener) listener).onMultiFactorAuthRequest();
            }
        }
    }

    private void onShowAgeGatingDialogImpl() {
        IListener[] listeners = mLoginDisclaimerShowListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ILoginDisclaimerShowListener) listener).onShowAgeGatingDialog();
            }
        }
    }

    /**
     * The CustomizeInfo reference is handed to each listener without checks, so a null reaches
     * every listener.
     */
    private void onShowLoginDisclaimerDialogImpl(CustomizeInfo customizeInfo) {
        IListener[] listeners = mLoginDisclaimerShowListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ILoginDisclaimerShowListener) listener).onShowLoginDisclaimerDialog(customizeInfo);
            }
        }
    }

    private void onShowSignToJoinOptionImpl() {
        IListener[] listeners = mLoginDisclaimerShowListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ILoginDisclaimerShowListener) listener).onShowSignToJoinOption();
            }
        }
    }

    /**
     * Only sign-up listeners hear input completion. INotifySignUpListener gives onInputComplete an
     * empty default, so a listener that doesn't override it ignores the code.
     */
    private void onInputCompleteImpl(String code) {
        IListener[] listeners = mNotifySignUpListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((INotifySignUpListener) listener).onInputComplete(code);
            }
        }
    }

    /**
     * The three lobby callbacks share one list, and onDismissOtherPage and onRefreshByLobbyContext
     * carry no data.
     */
    private void onDismissOtherPageImpl() {
        IListener[] listeners = mOnZoomAllCallbackList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IOnZoomAllCallback) listener).onDismissOtherPage();
            }
        }
    }

    /**
     * Passes a Fragment class, a tag and a LobbyAction straight through; nothing here creates or
     * looks up the fragment.
     */
    private void onLobbyActionImpl(Class<? extends Fragment> clazz, String tag, LobbyAction action) {
        IListener[] listeners = mOnZoomAllCallbackList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IOnZoomAllCallback) listener).onLobbyAction(clazz, tag, action);
            }
        }
    }

    private void onRefreshByLobbyContextImpl() {
        IListener[] listeners = mOnZoomAllCallbackList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IOnZoomAllCallback) listener).onRefreshByLobbyContext();
            }
        }
    }

    /**
     * These four events go to the PT UI list only, not through ptListeners, so a registration made
     * only as GDPR or sign-up listener does not hear them. IPTUIListener's empty defaults let most
     * entries ignore them.
     */
    private void detectZoomRoomImpl() {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPTUIListener) listener).detectZoomRoom();
            }
        }
    }

    private void onDataReceivedImpl(int result, String msg) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPTUIListener) listener).onDataReceived(result, msg);
            }
        }
    }

    /**
     * The whiteboard token state int goes only to PT UI listeners, unchanged.
     */
    private void onNotifyWBTokenStateChangedImpl(int state) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPTUIListener) listener).onNotifyWBTokenStateChanged(state);
            }
        }
    }

    private void unpairZrImpl() {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPTUIListener) listener).unpairZr();
            }
        }
    }

    /**
     * Forwards an InviteRoomSystemListener to each pairing-code listener's addEventListener.
     * removeEventListenerImpl does the reverse with the same fan-out, so both must reach the same
     * pairing listeners for registrations to balance.
     */
    private void addEventListenerImpl(InviteRoomSystemListener listener) {
        IListener[] listeners = mParingCodeListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IParingCodeListener) l).addEventListener(listener);
            }
        }
    }

    /**
     * The isFromPbx flag travels with the event and result unchanged.
     */
    private void onParingCodeEventImpl(long event, long result, boolean isFromPbx) {
        IListener[] listeners = mParingCodeListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IParingCodeListener) listener).onParingCodeEvent(event, result, isFromPbx);
            }
        }
    }

    /**
     * Room call events are sent to the IParingCodeListener list, which declares onRoomCallEvent
     * alongside its pairing-code callbacks.
     */
    private void onRoomCallEventImpl(int event, long status, boolean isFromPbx) {
        IListener[] listeners = mParingCodeListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IParingCodeListener) listener).onRoomCallEvent(event, status, isFromPbx);
            }
        }
    }

    private void removeEventListenerImpl(InviteRoomSystemListener listener) {
        IListener[] listeners = mParingCodeListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((IParingCodeListener) l).removeEventListener(listener);
            }
        }
    }

    /**
     * The status int goes to every present-to-room listener unchanged.
     */
    private void presentToRoomStatusUpdateImpl(int status) {
        IListener[] listeners = mPresentToRoomStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPresentToRoomStatusListener) listener).presentToRoomStatusUpdate(status);
            }
        }
    }

    /**
     * The single int is forwarded to every SDK auth listener as is.
     */
    private void onSDKAuthImpl(int i) {
        IListener[] listeners = mSDKAuthListenerList.getAll();
        if (listeners != null) {
            for (IListener l : listeners) {
                ((ISDKAuthListener) l).onSDKAuth(i);
            }
        }
    }
    /**
     * Declares the fifteen meeting-list callbacks the merged dispatchers call. An object
     * implementing it and registered in either meeting list is always reached through these
     * methods.
     */
    public interface ICalendarAuthListener extends IListener {
        void onCalendarConfigReady(long n);
        void onCalendarEventResult(int i, int j);
        void onCallStatusChanged(long status);
        void onConfProcessStarted();
        void onConfProcessStopped();
        void onHide();
        void onMeetingListLoadDone(ZMPTIMeetingMgr.SourceMeetingList list);
        void onPTMeetingEvent(int appEvent, long value);
        void onProfileChangeDisablePMI(long n);
        void onRefreshMyNotes();
        void onWebLogin(long result);
        void scheduleRefresh(List<Long> list);
        void showNotifier();
        void startZoomRoomDetection();
        void updateUIElement();
    }

    public interface ICheckVanityUrlListener extends IListener {
        void onCheckyVanityUrl(boolean valid, int apiRet);
    }

    /**
     * Lists everything a GDPR-list entry can receive from ptListeners. An entry that also
     * implements IPTUIListener is called through that interface instead.
     */
    public interface IGDPRListener extends IListener {
        void NotifyUIToLogOut();
        void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId);
        void onDataNetworkStatusChanged(boolean connected);
        void onNotifySendSignUpEmail(String reqId, int result, int waitingTime, String verifyToken, String errorMessage);
        void onNotifySubmitSignUpInfoDone(String reqId, int result, String errorMessage);
        void onNotifyVerifySignUpCode(String reqId, int result, String verifyToken, String verifyCode, String errorMessage, String thirdPartWebServiceURL);
        void onPTAppCustomEvent(int event, long result);
        void onPTAppEvent(int event, long result);
        void onShowPasswordExpiredDialog(String message);
    }

    /**
     * Only the two billing callbacks must be implemented; the network and app-event methods
     * default to empty bodies.
     */
    public interface IInAppSubscriptionListener extends IListener {
        default void onDataNetworkStatusChanged(boolean dataBlocked) { }
        void onInAppBillingPushNotification(PTAppProtos.InAppBillingPush push);
        void onInAppSubscriptionUpdate(PTAppProtos.InAppBilling inAppBilling);
        default void onPTAppCustomEvent(int cmdId, long lParam) { }
        default void onPTAppEvent(int eventId, long lParam) { }
    }

    public interface IInviteByCallOutListener extends IListener {
        void onCallOutStatusChanged(int statusCode);
    }

    public interface ILoginDisclaimerShowListener extends IListener {
        void onMultiFactorAuthRequest();
        void onShowAgeGatingDialog();
        void onShowLoginDisclaimerDialog(CustomizeInfo customizeInfo);
        void onShowSignToJoinOption();
    }

    /**
     * Declares the same nine callbacks as IGDPRListener, with matching signatures.
     */
    public interface ILoginFailListener extends IListener {
        void NotifyUIToLogOut();
        void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId);
        void onDataNetworkStatusChanged(boolean connected);
        void onNotifySendSignUpEmail(String reqId, int result, int waitingTime, String verifyToken, String errorMessage);
        void onNotifySubmitSignUpInfoDone(String reqId, int result, String errorMessage);
        void onNotifyVerifySignUpCode(String reqId, int result, String verifyToken, String verifyCode, String errorMessage, String thirdPartWebServiceURL);
        void onPTAppCustomEvent(int event, long result);
        void onPTAppEvent(int event, long result);
        void onShowPasswordExpiredDialog(String message);
    }

    /**
     * Receives proxy host and port and certificate verification events. It is held in the single
     * network slot rather than in a list.
     */
    public interface INetworkConnectionListener extends IListener {
        void onProxySettingNotification(String host, int port);
        void onSSLCertVerifyNotification(VerifyCertEvent event);
    }

    /**
     * Extends IPTUIListener and makes the three sign-up answers abstract again. An implementer
     * must write those three, while every other callback stays an empty default.
     */
    public interface INotifySignUpListener extends IPTUIListener {
        default void NotifyUIToLogOut() { }
        default void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId) { }
        default void onDataNetworkStatusChanged(boolean connected) { }
        default void onInputComplete(String code) { }
        void onNotifySendSignUpEmail(String requestId, int result, int expiredTime, String token, String ssoToken);
        void onNotifySubmitSignUpInfoDone(String requestId, int result, String errorMessage);
        void onNotifyVerifySignUpCode(String requestId, int result, String firstName, String lastName, String pwdRegularExpression, String errorMessage);
        default void onPTAppCustomEvent(int event, long result) { }
        default void onPTAppEvent(int event, long result) { }
        default void onShowPasswordExpiredDialog(String message) { }
    }

    public interface INotifyZAKListener extends IListener {
        void notifyZAKRefreshFailed(int error);
    }

    /**
     * Callbacks for lobby navigation; implementers must supply all three.
     */
    public interface IOnZoomAllCallback extends IListener {
        void onDismissOtherPage();
        void onLobbyAction(Class<? extends Fragment> clazz, String tag, LobbyAction action);
        void onRefreshByLobbyContext();
    }

    /** The meeting status callbacks, as PTUI registers them. */
    public interface IPTMeetingListener extends ZMPTIMeetingMgr.IMeetingStatusListener {
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it handles.
     * The instanceof checks in ptListeners pick this interface first.
     */
    public interface IPTUIListener extends IListener {
        default void NotifyUIToLogOut() { }
        default void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId) { }
        default void detectZoomRoom() { }
        default void onDataNetworkStatusChanged(boolean dataNetworkAvailable) { }
        default void onDataReceived(int result, String msg) { }
        default void onInAppBillingPushNotification(PTAppProtos.InAppBillingPush push) { }
        default void onInAppSubscriptionUpdate(PTAppProtos.InAppBilling inAppBilling) { }
        default void onNotifySendSignUpEmail(String requestId, int result, int expiredTime, String token, String ssoToken) { }
        default void onNotifySubmitSignUpInfoDone(String requestId, int result, String errorMessage) { }
        default void onNotifyVerifySignUpCode(String requestId, int result, String firstName, String lastName, String pwdRegularExpression, String errorMessage) { }
        default void onNotifyWBTokenStateChanged(int state) { }
        default void onPTAppCustomEvent(int eventType, long param) { }
        default void onPTAppEvent(int type, long nResult) { }
        default void onShowPasswordExpiredDialog(String message) { }
        default void unpairZr() { }
    }

    /**
     * Implementers receive both the forwarded InviteRoomSystemListener registrations and the
     * pairing and room call events.
     */
    public interface IParingCodeListener extends IListener {
        void addEventListener(InviteRoomSystemListener listener);
        void onParingCodeEvent(long event, long result, boolean isFromPbx);
        void onRoomCallEvent(int event, long status, boolean isFromPbx);
        void removeEventListener(InviteRoomSystemListener listener);
    }

    /**
     * Declares data, network and app-event callbacks with no defaults; entries are kept in the QR
     * data list.
     */
    public interface IQrDataListener extends IListener {
        void onDataNetworkStatusChanged(boolean connected);
        void onDataReceived(int result, String msg);
        void onPTAppCustomEvent(int eventId, long resule);
        void onPTAppEvent(int eventId, long resule);
    }

    /**
     * Has the same four method signatures as IParingCodeListener.
     */
    public interface IRoomCallListener extends IListener {
        void addEventListener(InviteRoomSystemListener listener);
        void onParingCodeEvent(long event, long result, boolean isFromPbx);
        void onRoomCallEvent(int event, long status, boolean isFromPbx);
        void removeEventListener(InviteRoomSystemListener listener);
    }

    public interface ISDKAuthListener extends IListener {
        void onSDKAuth(int i);
    }

    /**
     * All six callbacks are abstract, unlike IPTUIListener's same-named defaults, so a whiteboard
     * listener must implement each one.
     */
    public interface IWhiteboardListener extends IListener {
        void detectZoomRoom();
        void onDataNetworkStatusChanged(boolean noData);
        void onNotifyWBTokenStateChanged(int state);
        void onPTAppCustomEvent(int event, long result);
        void onPTAppEvent(int eventId, long result);
        void unpairZr();
    }

    /**
     * Overrides each IPTUIListener default with an equally empty public method, so subclasses can
     * extend a class rather than implement the interface. Behaviour matches the defaults.
     */
    public static class SimplePTUIListener implements IPTUIListener {
        public void NotifyUIToLogOut() { }
        public void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId) { }
        public void detectZoomRoom() { }
        public void onDataNetworkStatusChanged(boolean dataAvailable) { }
        public void onDataReceived(int result, String msg) { }
        public void onInAppBillingPushNotification(PTAppProtos.InAppBillingPush push) { }
        public void onInAppSubscriptionUpdate(PTAppProtos.InAppBilling inAppBilling) { }
        public void onNotifySendSignUpEmail(String requestId, int result, int expiredTime, String token, String ssoToken) { }
        public void onNotifySubmitSignUpInfoDone(String requestId, int result, String errorMessage) { }
        public void onNotifyVerifySignUpCode(String requestId, int result, String firstName, String lastName, String pwdRegularExpression, String errorMessage) { }
        public void onNotifyWBTokenStateChanged(int state) { }
        public void onPTAppCustomEvent(int evt, long data) { }
        public void onPTAppEvent(int eventId, long result) { }
        public void onShowPasswordExpiredDialog(String message) { }
        public void unpairZr() { }
    }

    /**
     * Removes the object from the present-to-room list only; its other registrations are
     * untouched.
     */
    public void removePresentToRoomStatusListener(IPresentToRoomStatusListener listener) {
        mPresentToRoomStatusListenerList.remove(listener);
    }
}
