/*
 * Process-wide singleton that passes device status on to registered listeners. Network-change
 * callbacks from ZmCommonListenerMgr refresh the conference network type and then reach each
 * NetworkStateListener. Display changes and sensor-based rotation changes reach each
 * OrientationListener; the sensor and display listener are switched on by
 * startOrientationListening and switched off only when stopOrientationListening leaves the
 * listener set empty. A self-rescheduling Handler task, started by startWifiSignalPolling, samples
 * the Wi-Fi RSSI every 10 seconds and pushes a 0 to 100 level to the default conference instance.
 * The constructor registers the singleton with ConfInstMgr, whose releaseConfResource callback
 * clears all pending handler work.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.OrientationEventListener;

import java.util.HashSet;

import us.zoom.business.common.ZmCommonListenerMgr;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class CommonStatusMgr implements ConfResourceReleaser {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);

        void onDisplayChanged();
    }

    public interface NetworkStateListener {
        void onNetworkStateChanged();
    }

    private static final String LOG_TAG = "ZmCommonStatusMgr";

    /**
     * Used both as the delay before the first Wi-Fi sample and between samples, so polling first
     * reports 10 seconds after it starts.
     */
    private static final long POLL_INTERVAL_MS = 10000;

    /**
     * Created eagerly when the class loads, which is also when the constructor registers it with
     * ConfInstMgr.
     */
    private static CommonStatusMgr INSTANCE = new CommonStatusMgr();

    /**
     * A set, so adding the same listener twice keeps one entry and it is notified once per change.
     */
    private HashSet<NetworkStateListener> networkListeners = new HashSet<>();
    /**
     * Created without a looper argument, so it binds to the looper of the thread that first loads
     * this class, and the Wi-Fi polling runs there.
     */
    private Handler handler = new Handler();
    /**
     * Non-null while a poll is scheduled; start and stop check it so repeated calls neither stack
     * nor fail, and release resets it.
     */
    private Runnable wifiPollRunnable = null;
    private HashSet<OrientationListener> orientationListeners = new HashSet<>();

    private ZmCommonListenerMgr.NetworkStateCallback networkListener = new ZmCommonListenerMgr.NetworkStateCallback() {

        @Override
        public void onNetworkState() {
            // The network type is refreshed before the empty check, so it stays current even when
            // no listener is registered.
            ConfHelper.updateAndroidNetworkType();
            if (networkListeners.isEmpty()) {
                return;
            }
            for (NetworkStateListener listener : networkListeners) {
                if (listener != null) {
                    listener.onNetworkStateChanged();
                }
            }
        }
    };

    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int i) {

        }

        @Override
        public void onDisplayRemoved(int i) {

        }

        @Override
        public void onDisplayChanged(int i) {
            ZMLog.i(LOG_TAG, "onDisplayChanged i=" + i);
            // Every display change is forwarded to all orientation listeners without checking
            // which display changed.
            for (OrientationListener listener : orientationListeners) {
                listener.onDisplayChanged();
            }
        }
    };

    private OrientationEventListener orientationListener = new OrientationEventListener(ZmBaseApplication.getAppContext(), SensorManager.SENSOR_DELAY_NORMAL) {

        // Starts at -1, so the first valid rotation always reaches listeners.
        private int lastOrientation = -1;

        @Override
        public void onOrientationChanged(int orientation) {
            int newRotation = ZmRotationUtils.getRotationFromAngle(orientation);
            // Listeners hear only real rotation changes, and a -1 result is dropped without
            // touching lastOrientation; readings that map to 1, -1, 1 in turn give a single
            // notification.
            if (newRotation != lastOrientation) {
                if (newRotation != -1) {
                    lastOrientation = newRotation;
                    for (OrientationListener listener : orientationListeners) {
                        listener.onOrientationChanged(newRotation);
                    }
                }
            }
        }
    };

    public static CommonStatusMgr getInstance() {
        return INSTANCE;
    }

    private CommonStatusMgr() {
        // Registration makes releaseConfResource run when conference resources are released.
        ConfInstMgr.getInstance().addChildListener(this);
    }

    /**
     * Scales RSSI into 101 buckets (0 to 100) and stores it on the default conference instance;
     * any throwable is logged and swallowed, so the polling loop keeps rescheduling after a
     * failure.
     */
    private void notifyWifiSignal() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        try {
            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                int signalLevel = WifiManager.calculateSignalLevel(info.getRssi(), 101);
                ConfInstMgr.getInstance().getDefaultConfInst().setWifiSignalQuality(signalLevel);
            }
        }catch (Throwable e) {
            ZMLog.w(LOG_TAG, e, "notifyWifiSignal failure");
        }
    }

    /**
     * Registers networkListener under the Conf listener type and then starts the shared network
     * listening.
     */
    public void startNetworkStateListening(Context context) {
        ZMLog.i(LOG_TAG, "startListenNetworkState");
        ZmCommonListenerMgr.getInstance().addListener(ZmCommonListenerMgr.ListenerType.Conf, networkListener);
        ZmCommonListenerMgr.getInstance().startListen();
    }

    public void addNetworkListener(NetworkStateListener listener) {
        networkListeners.add(listener);
    }

    /**
     * Each call re-registers the same display listener and re-enables the same sensor listener;
     * enabling is skipped where the sensor can't detect orientation. With no app context it
     * returns before adding the listener, so that listener is never notified.
     */
    public void startOrientationListening(OrientationListener listener) {
        ZMLog.i(LOG_TAG, "startListenerOrientationChange  start orientationChangedListener=" + listener);
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            displayManager.registerDisplayListener(displayListener, null);
        }
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        orientationListeners.add(listener);
        ZMLog.i(LOG_TAG, "startListenerOrientationChange  end orientationChangedListener=" + listener);
    }

    /**
     * Returns false only when the manifest lookup succeeds and declares a concrete orientation.
     */
    public boolean isScreenOrientationUnspecified(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                return false;
            }
        } catch (Exception e) {}
        // A failed lookup counts as unspecified
        return true;
    }

    /**
     * Removes only the Conf-type registration; networkListeners keep their entries and are
     * notified again after a later start.
     */
    public void stopNetworkStateListening(Context context) {
        ZmCommonListenerMgr.getInstance().removeListener(ZmCommonListenerMgr.ListenerType.Conf);
    }

    public void removeNetworkListener(NetworkStateListener listener) {
        networkListeners.remove(listener);
    }

    /**
     * Display and sensor listening stay on until the last orientation listener is removed;
     * removing an unknown listener from a non-empty set only logs.
     */
    public void stopOrientationListening(OrientationListener listener) {
        ZMLog.i(LOG_TAG, "stopListenerOrientationChange  start orientationChangedListener=" + listener);
        orientationListeners.remove(listener);
        if (orientationListeners.isEmpty()) {
            ZMLog.i(LOG_TAG, "stopListenerOrientationChange  mOrientationChangedListeners is null");
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }
            DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(displayListener);
            }
            if (orientationListener.canDetectOrientation()) {
                orientationListener.disable();
            }
        }
        ZMLog.i(LOG_TAG, "stopListenerOrientationChange  end orientationChangedListener=" + listener);
    }

    /**
     * The task reschedules itself after each sample, so one start gives a loop that runs until
     * stopWifiSignalPolling or releaseConfResource.
     */
    public void startWifiSignalPolling() {
        if (wifiPollRunnable == null) {
            wifiPollRunnable = new Runnable() {
                @Override
                public void run() {
                    notifyWifiSignal();
                    handler.postDelayed(this, POLL_INTERVAL_MS);
                }
            };
            handler.postDelayed(wifiPollRunnable, POLL_INTERVAL_MS);
        }
    }

    public void stopWifiSignalPolling() {
        if (wifiPollRunnable != null) {
            // Cancels the pending run; clearing the field lets a later start create a fresh task.
            handler.removeCallbacks(wifiPollRunnable);
            wifiPollRunnable = null;
        }
    }

    @Override
    public void releaseConfResource() {
        // Clears every pending callback, including the Wi-Fi poll, and clears wifiPollRunnable
        // so a later startWifiSignalPolling call restarts polling.
        handler.removeCallbacksAndMessages(null);
        wifiPollRunnable = null;
    }
}
