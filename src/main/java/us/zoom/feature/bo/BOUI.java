/*
 * A lazily created singleton whose protected On/on methods native code calls once init has
 * registered it. Each callback captures its arguments in a lambda and passes it to dispatch, which
 * logs the event and calls every listener from a snapshot of the ListenerList. Native room handles
 * are wrapped in BOObject before dispatch. clearInstance releases the native registration and
 * drops all listeners along with the instance.
 */
package us.zoom.feature.bo;

import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;

/**
 * Process-wide bridge that receives breakout room events from native code and hands them to the
 * registered BOUIListener objects.
 */
public class BOUI {
    private static final String TAG = "BOUI";
    /**
     * Read and written only inside the synchronized static methods getInstance and clearInstance,
     * so both use the class lock.
     */
    private static BOUI instance;
    private final ListenerList listenerList = new ListenerList();
    /**
     * 0 means not registered with native code. init returns early while the value is non-zero, and
     * clearInstance releases only a non-zero handle.
     */
    private long nativeHandle = 0;

    public interface BOUIListener extends IListener {
        void OnBOConfReady();
        void onHelpRequestReceived(String userGuid);
        void onBOControlStatusChanged(int status);
        void onMasterConfUserListUpdated(List<String> boIds, List<String> requestingIds, List<String> sessionMutedUserGuids);
        void onBOStartRequestReceived(BOObject boSession, int boSessionType);
        void onBOStoppingTick(int seconds);
        void onHelpRequestHandleResultReceived(int resultCode);
        void onMasterConfHostChanged(String guid, boolean isHost);
        void OnReturnToMainSession(int code);
        void OnBONewBroadcastMessageReceived(String message, long timeStamp);
        void OnBORChangedWhenStarted(List<String> boIds);
        void OnBOTitleChangedWhenStarted(List<String> changedBoIds);
        void onBOStopRequestReceived(int confStatus);
        void onBOSwitchRequestReceived(BOObject object, int masterConfNodeId);
        void onBORunTimeElapsed(int seconds, int scheduledTime);
    }

    private native long nativeInit();

    private native void nativeUninit(long handle);

    public static synchronized BOUI getInstance() {
        if (instance == null) {
            instance = new BOUI();
        }
        return instance;
    }

    /**
     * Releases the native side and drops the instance; the next getInstance makes a new one.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            if (instance.nativeHandle != 0) {
                // The native side is released while the handle is still reachable. The listeners
                // are then cleared, so the dropped instance holds no listener references.
                instance.nativeUninit(instance.nativeHandle);
            }
            instance.listenerList.clear();
            instance = null;
        }
    }

    /**
     * Registers with native code once; a failed attempt leaves the handle 0 and is tried again
     * on the next call.
     */
    public void init() {
        if (nativeHandle != 0) {
            return;
        }
        try {
            // Catching Throwable rather than Exception means an UnsatisfiedLinkError from a
            // missing native library is logged instead of thrown.
            nativeHandle = nativeInit();
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "init BOUI failed", new Object[0]);
        }
    }

    public void addListener(BOUIListener listener) {
        if (listener == null) {
            return;
        }
        // Remove then add moves an already registered listener to the end of the order.
        // Registering A, then B, then A again notifies B before A. A plain add would ignore the
        // duplicate and leave A first.
        listenerList.remove(listener);
        listenerList.add(listener);
    }

    public void removeListener(BOUIListener listener) {
        listenerList.remove(listener);
    }

    private interface Event {
        void send(BOUIListener listener);
    }

    /**
     * Runs one native callback for every listener; an exception goes to the default handler
     * instead of back across JNI.
     */
    private void dispatch(String name, Event event) {
        ZMLog.d(TAG, "%s is called from native", name);
        try {
            // getAll returns an array copy, so a listener that removes itself or adds another
            // during dispatch does not disturb this loop. A listener added mid-dispatch is first
            // called on the next event.
            for (IListener listener : listenerList.getAll()) {
                // The cast holds because the list is private and addListener accepts only
                // BOUIListener.
                event.send((BOUIListener) listener);
            }
        } catch (Throwable e) {
            // A throwing listener ends the loop, so the listeners after it miss this event. The
            // exception goes to the default handler instead of propagating into native code.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void OnBOConfReady() {
        dispatch("OnBOConfReady", BOUIListener::OnBOConfReady);
    }

    protected void onHelpRequestReceived(String userGuid) {
        // Each lambda captures the callback's arguments, so every listener receives the same
        // values.
        dispatch("onHelpRequestReceived", l -> l.onHelpRequestReceived(userGuid));
    }

    protected void onBOControlStatusChanged(int status) {
        dispatch("onBOControlStatusChanged", l -> l.onBOControlStatusChanged(status));
    }

    protected void onMasterConfUserListUpdated(List<String> boIds, List<String> requestingIds, List<String> sessionMutedUserGuids) {
        dispatch("onMasterConfUserListUpdated", l -> l.onMasterConfUserListUpdated(boIds, requestingIds, sessionMutedUserGuids));
    }

    protected void onBOStartRequestReceived(long boObjectHandle, int boSessionType) {
        // A wrapper is made even for a 0 handle. Listeners then get an object whose getBid and
        // getName return "" and whose user lookup returns null, rather than getting null itself.
        BOObject boSession = new BOObject(boObjectHandle);
        dispatch("onBOStartRequestReceived", l -> l.onBOStartRequestReceived(boSession, boSessionType));
    }

    protected void onBOStoppingTick(int seconds) {
        dispatch("onBOStoppingTick", l -> l.onBOStoppingTick(seconds));
    }

    protected void onHelpRequestHandleResultReceived(int resultCode) {
        dispatch("onHelpRequestHandleResultReceived", l -> l.onHelpRequestHandleResultReceived(resultCode));
    }

    protected void onMasterConfHostChanged(String guid, boolean isHost) {
        dispatch("onMasterConfHostChanged", l -> l.onMasterConfHostChanged(guid, isHost));
    }

    protected void OnReturnToMainSession(int code) {
        dispatch("OnReturnToMainSession", l -> l.OnReturnToMainSession(code));
    }

    protected void OnBONewBroadcastMessageReceived(String message, long timeStamp) {
        dispatch("OnBONewBroadcastMessageReceived", l -> l.OnBONewBroadcastMessageReceived(message, timeStamp));
    }

    protected void OnBORChangedWhenStarted(List<String> boIds) {
        dispatch("OnBORChangedWhenStarted", l -> l.OnBORChangedWhenStarted(boIds));
    }

    protected void OnBOTitleChangedWhenStarted(List<String> changedBoIds) {
        dispatch("OnBOTitleChangedWhenStarted", l -> l.OnBOTitleChangedWhenStarted(changedBoIds));
    }

    protected void onBOStopRequestReceived(int confStatus) {
        dispatch("onBOStopRequestReceived", l -> l.onBOStopRequestReceived(confStatus));
    }

    protected void onBOSwitchRequestReceived(long boObjectHandle, int masterConfNodeId) {
        // Wrapped like the start request, so a 0 handle still reaches listeners as a BOObject
        // whose getters return defaults.
        BOObject object = new BOObject(boObjectHandle);
        dispatch("onBOSwitchRequestReceived", l -> l.onBOSwitchRequestReceived(object, masterConfNodeId));
    }

    protected void onBORunTimeElapsed(int seconds, int scheduledTime) {
        // Both counts are passed through as native code sent them; nothing here converts or
        // compares them.
        dispatch("onBORunTimeElapsed", l -> l.onBORunTimeElapsed(seconds, scheduledTime));
    }
}
