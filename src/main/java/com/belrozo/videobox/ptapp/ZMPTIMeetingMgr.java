/*
 * Connects native meeting code to Java listeners. Public methods forward registration, pulling and
 * flag-clearing requests straight to native methods, and private callback methods fan each
 * incoming meeting event out to every registered IMeetingStatusListener. One eagerly created
 * instance owns two listener lists, one for meeting status listeners and one for PT UI status
 * listeners, and subscribers manage their place on them through paired add and remove methods.
 * IMeetingStatusListener gives most events empty defaults, while IPTUIStatusListener makes a
 * subset mandatory.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZMPTIMeetingMgr {
    /**
     * Each public method of the same name without Impl calls exactly one of these native methods
     * and adds no checks of its own. What a repeated or unmatched add or remove does is therefore
     * decided in native code.
     */
    private native void addMySelfToMeetingMgrListenerImpl();
    private native void addMySelfToPTUIListenerImpl();
    private native void clearPullingFlagsImpl();
    private native void pullCloudMeetingsImpl();
    private native void removeMySelfFromMeetingMgrListenerImpl();
    private native void removeMySelfFromPTUIListenerImpl();

    /**
     * mMeetingStatusListenerList is the list every private callback below walks. A listener placed
     * only in mPTUIStatusListenerList is not in it.
     */
    private final ListenerList mMeetingStatusListenerList = new ListenerList();
    private final ListenerList mPTUIStatusListenerList = new ListenerList();

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same two listener lists.
     */
    private static final ZMPTIMeetingMgr instance = new ZMPTIMeetingMgr();

    public static ZMPTIMeetingMgr getInstance() {
        return instance;
    }

    /**
     * Nothing in this class removes a listener by itself. A listener stays in the list until
     * removeIMeetingStatusListener is called with it.
     */
    public void addIMeetingStatusListener(IMeetingStatusListener listener) {
        mMeetingStatusListenerList.add(listener);
    }

    public void addIPTUIStatusListener(IPTUIStatusListener listener) {
        mPTUIStatusListenerList.add(listener);
    }

    /**
     * Calls the native method and nothing else. Neither Java listener list is touched, so Java
     * listeners still need their own add calls.
     */
    public void addMySelfToMeetingMgrListener() {
        addMySelfToMeetingMgrListenerImpl();
    }

    public void addMySelfToPTUIListener() {
        addMySelfToPTUIListenerImpl();
    }

    /**
     * clearPullingFlags and pullCloudMeetings return nothing. The Java side learns any outcome
     * only if native code invokes one of the private callbacks below.
     */
    public void clearPullingFlags() {
        clearPullingFlagsImpl();
    }

    public void pullCloudMeetings() {
        pullCloudMeetingsImpl();
    }

    public void removeIMeetingStatusListener(IMeetingStatusListener listener) {
        mMeetingStatusListenerList.remove(listener);
    }

    public void removeIPTUIStatusListener(IPTUIStatusListener listener) {
        mPTUIStatusListenerList.remove(listener);
    }

    public void removeMySelfFromMeetingMgrListener() {
        removeMySelfFromMeetingMgrListenerImpl();
    }

    public void removeMySelfFromPTUIListener() {
        removeMySelfFromPTUIListenerImpl();
    }

    /**
     * Every private callback follows the same pattern. It takes the listeners from getAll, stops
     * if that is null, and otherwise calls the matching method on each one in the order getAll
     * returns them. A listener that throws stops the rest from being called.
     */
    private void onCalendarConfigReadyImpl(long l) {
        IListener[] allListeners = mMeetingStatusListenerList.getAll();
        if (allListeners != null) {
            for (IListener listenerItem : allListeners) {
                ((IMeetingStatusListener) listenerItem).onCalendarConfigReady(l);
            }
        }
    }

    private void onCalendarEventResultImpl(int i, int j) {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onCalendarEventResult(i, j);
            }
        }
    }

    private void onCallStatusChangedImpl(long status) {
        IListener[] allListeners = mMeetingStatusListenerList.getAll();
        if (allListeners != null) {
            for (IListener listenerItem : allListeners) {
                ((IMeetingStatusListener) listenerItem).onCallStatusChanged(status);
            }
        }
    }

    private void onConfProcessStartedImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onConfProcessStarted();
            }
        }
    }

    private void onConfProcessStoppedImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onConfProcessStopped();
            }
        }
    }

    private void onHideImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onHide();
            }
        }
    }

    /**
     * Every listener gets the same meetingList reference, unchecked, including null if that is
     * what arrives.
     */
    private void onMeetingListLoadDoneImpl(SourceMeetingList meetingList) {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onMeetingListLoadDone(meetingList);
            }
        }
    }

    /**
     * appEvent and value are passed on as they are. No event code is filtered or translated here,
     * so each listener has to ignore codes it does not handle.
     */
    private void onPTMeetingEventImpl(int appEvent, long value) {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onPTMeetingEvent(appEvent, value);
            }
        }
    }

    private void onProfileChangeDisablePMIImpl(long l) {
        IListener[] allListeners = mMeetingStatusListenerList.getAll();
        if (allListeners != null) {
            for (IListener listenerItem : allListeners) {
                ((IMeetingStatusListener) listenerItem).onProfileChangeDisablePMI(l);
            }
        }
    }

    private void onRefreshMyNotesImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).onRefreshMyNotes();
            }
        }
    }

    private void onWebLoginImpl(long result) {
        IListener[] allListeners = mMeetingStatusListenerList.getAll();
        if (allListeners != null) {
            for (IListener listenerItem : allListeners) {
                ((IMeetingStatusListener) listenerItem).onWebLogin(result);
            }
        }
    }

    /**
     * The list reference itself is handed on, so every listener receives the same List<Long>
     * object.
     */
    private void scheduleRefreshImpl(List<Long> list) {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).scheduleRefresh(list);
            }
        }
    }

    private void showNotifierImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).showNotifier();
            }
        }
    }

    private void startZoomRoomDetectionImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).startZoomRoomDetection();
            }
        }
    }

    private void updateUIElementImpl() {
        IListener[] listeners = mMeetingStatusListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IMeetingStatusListener) listener).updateUIElement();
            }
        }
    }
    /**
     * Every method except onMeetingListLoadDone has an empty default. An implementer must write
     * that one method plus whichever events it wants to handle.
     */
    public interface IMeetingStatusListener extends IListener {
        default void onCalendarConfigReady(long l) { }
        default void onCalendarEventResult(int i, int j) { }
        default void onCallStatusChanged(long status) { }
        default void onConfProcessStarted() { }
        default void onConfProcessStopped() { }
        default void onHide() { }
        void onMeetingListLoadDone(SourceMeetingList meetingList);
        default void onPTMeetingEvent(int appEvent, long value) { }
        default void onProfileChangeDisablePMI(long l) { }
        default void onRefreshMyNotes() { }
        default void onWebLogin(long result) { }
        default void scheduleRefresh(List<Long> list) { }
        default void showNotifier() { }
        default void startZoomRoomDetection() { }
        default void updateUIElement() { }
    }

    /** The meeting-list screens' listener: the status callbacks each of them handles itself. */
    public interface IPTUIStatusListener extends IMeetingStatusListener {
        /**
         * Redeclaring these seven methods without bodies removes six inherited defaults. An
         * IPTUIStatusListener implementer must therefore write all seven, while the other eight
         * keep their empty defaults.
         */
        void onCalendarConfigReady(long l);
        void onCallStatusChanged(long status);
        void onMeetingListLoadDone(SourceMeetingList sourceMeetingList);
        void onProfileChangeDisablePMI(long l);
        void onRefreshMyNotes();
        void onWebLogin(long result);
        void updateUIElement();
    }

    /**
     * Has no members, so an instance carries nothing beyond its type and identity.
     */
    public static class SourceMeetingList {
    }
}
