/*
 * Watches connectivity-change broadcasts and tells registered listeners, on the main thread, both
 * the new connection state and the one seen before it. Register subscribes to the broadcast and
 * queues an initial read on a private worker thread. That read only records the state as the
 * baseline. Each later broadcast queues a read on the worker, whose result is posted to the main
 * looper, which calls the listeners and then stores the new values as the last state. Unregister
 * quits the worker looper, so messages sent after it are not handled.
 */
package us.zoom.libtools.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.NetworkUtils;
import us.zoom.proguard.StringUtils;

@SuppressLint({"MissingPermission"})
public class NetworkStatusReceiver extends BroadcastReceiver {
    // Message: read the initial state without notifying listeners
    private static final int MSG_INIT = 0;
    // Message: connectivity changed, notify listeners
    private static final int MSG_CHANGED = 1;
    private String lastName;
    // Listener callbacks and the last-state updates that follow them run on the main thread.
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ListenerList listeners = new ListenerList();
    private int lastType = 0;
    private boolean lastConnected = false;
    HandlerThread workerThread;
    private Handler workerHandler;

    // Each instance starts its own worker thread at once, before any register call.
    public NetworkStatusReceiver(final Context context) {
        (this.workerThread = new HandlerThread("NetworkStatusReceiver")).start();
        this.workerHandler = new Handler(this.workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // System network queries run on the worker thread, off the main thread.
                    final boolean connected = NetworkUtils.isNetworkConnected(context);
                    final int type = NetworkUtils.getNetworkType(context);
                    final String name = NetworkUtils.getNetworkName(context);
                    // Any what other than MSG_INIT (0) notifies; the init read only seeds the
                    // last-state fields.
                    if (msg.what != 0) {
                        NetworkStatusReceiver.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener list is read when the posted runnable runs, not
                                // when the broadcast arrived.
                                IListener[] ls = NetworkStatusReceiver.this.listeners.getAll();
                                if (ls != null && ls.length > 0) {
                                    for (IListener listener : ls) {
                                        ((NetworkStatusReceiver.StatusListener)listener).onStatusChanged(connected, type, name, NetworkStatusReceiver.this.lastConnected, NetworkStatusReceiver.this.lastType, NetworkStatusReceiver.this.lastName);
                                    }
                                }

                                // The stored state is replaced only after every listener has been
                                // called, so callbacks receive the previous values as their last
                                // arguments.
                                NetworkStatusReceiver.this.lastConnected = connected;
                                NetworkStatusReceiver.this.lastType = type;
                                NetworkStatusReceiver.this.lastName = name;
                            }
                        });
                    } else {
                        NetworkStatusReceiver.this.lastConnected = connected;
                        NetworkStatusReceiver.this.lastType = type;
                        NetworkStatusReceiver.this.lastName = name;
                    }
                } catch (SecurityException e) {
                }

            }
        };
    }

    // Does the same read-and-notify work synchronously on the caller's thread, without the worker
    // or main handler.
    private void notifyListeners(Context context) {
        IListener[] ls = this.listeners.getAll();
        boolean connected = NetworkUtils.isNetworkConnected(context);
        int type = NetworkUtils.getNetworkType(context);
        String name = NetworkUtils.getNetworkName(context);

        for (IListener listener : ls) {
            ((StatusListener)listener).onStatusChanged(connected, type, name, this.lastConnected, this.lastType, this.lastName);
        }

        this.lastConnected = connected;
        this.lastType = type;
        this.lastName = name;
    }

    // Any entry identical to this listener is removed first, so adding it twice leaves one
    // registration, placed last.
    public void addListener(StatusListener listener) {
        if (listener != null) {
            IListener[] ls = this.listeners.getAll();

            for(int i = 0; i < ls.length; ++i) {
                if (ls[i] == listener) {
                    this.removeListener((StatusListener)ls[i]);
                }
            }

            this.listeners.add(listener);
        }
    }

    public boolean isListenerListEmpty() {
        return this.listeners.size() == 0;
    }

    public void register(Context context) {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(this, filter);
            // Seeds the baseline, so the first real change reports a meaningful previous state.
            this.workerHandler.sendEmptyMessage(0);
        }
    }

    public void removeListener(StatusListener listener) {
        this.listeners.remove(listener);
    }

    public void unregister(Context context) {
        if (context != null) {
            // Quits the worker before unregistering; a broadcast delivered in between queues a
            // message that is never handled.
            this.workerThread.quit();
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (!StringUtils.isEmpty(action)) {
                if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    return;
                }

                // Only queues the work; the state is read on the worker thread.
                this.workerHandler.sendEmptyMessage(1);
            }

        }
    }

    public interface StatusListener extends IListener {
        /**
         * The first three parameters are the current state, and the last three are the previously
         * recorded state.
         */
        void onStatusChanged(boolean connected, int type, String name, boolean lastConnected, int lastType, String lastName);
    }

    public static class NoOpStatusListener implements StatusListener {
        @Override
        public void onStatusChanged(boolean connected, int type, String name, boolean lastConnected, int lastType, String lastName) {
        }
    }
}
