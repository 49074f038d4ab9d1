/*
 * Relays default-network changes from ConnectivityManager to registered callbacks, keeping at most
 * one callback per ListenerType. startListen registers a single system callback once. Available,
 * lost and capability-change events all lead to the same argument-free notification, so each
 * callback must query the network state itself. Callbacks are copied under the lock and called
 * outside it, on the thread that ConnectivityManager delivers events on.
 */
package us.zoom.business.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.EnumMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

/**
 * Tells one callback per listener type whenever the device's network changes, once started.
 */
public class ZmCommonListenerMgr {
    private static final String TAG = "ZmCommonListenerMgr";

    public enum ListenerType {
        Conf
    }

    public interface NetworkStateCallback {
        void onNetworkState();
    }

    private static final ZmCommonListenerMgr sInstance = new ZmCommonListenerMgr();

    /**
     * Adding a second callback for the same type replaces the first one.
     */
    private final EnumMap<ListenerType, NetworkStateCallback> callbacks = new EnumMap<>(ListenerType.class);
    /**
     * Set only after registration succeeds, so a skipped or failed start can be retried.
     */
    private boolean listening;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            notifyNetworkState();
        }

        @Override
        public void onLost(@NonNull Network network) {
            notifyNetworkState();
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities caps) {
            notifyNetworkState();
        }
    };

    public static ZmCommonListenerMgr getInstance() {
        return sInstance;
    }

    public synchronized void addListener(ListenerType type, NetworkStateCallback callback) {
        callbacks.put(type, callback);
    }

    public synchronized void removeListener(ListenerType type) {
        callbacks.remove(type);
    }

    /**
     * Returns without listening if there is no app context or connectivity service yet, which
     * leaves a later call free to try again.
     */
    public void startListen() {
        if (listening) {
            return;
        }
        Context context = ZmBaseApplication.getAppContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        try {
            // Android calls onAvailable for the current default network right after registration,
            // so callbacks get one notification at start when a network exists.
            cm.registerDefaultNetworkCallback(networkCallback);
            listening = true;
        } catch (RuntimeException e) {
            ZMLog.e(TAG, e, "startListen failed");
        }
    }

    private void notifyNetworkState() {
        ArrayList<NetworkStateCallback> list;
        // Copying under the lock lets callbacks add or remove listeners while being notified,
        // without a concurrent-modification error.
        synchronized (this) {
            list = new ArrayList<>(callbacks.values());
        }
        for (NetworkStateCallback callback : list) {
            callback.onNetworkState();
        }
    }
}
