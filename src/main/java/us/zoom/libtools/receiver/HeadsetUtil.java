/*
 * Keeps the last known states of wired headsets, Bluetooth headsets, A2DP and SCO from system
 * broadcasts, in one process-wide instance. initialize registers a single receiver whose filter
 * can grow from wired-only to Bluetooth. onBroadcast updates the matching field and notifies a
 * snapshot of the listeners. The getters read those fields, which stay false until a matching
 * broadcast arrives; isBluetoothAudioActive also asks AudioManager.
 */
package us.zoom.libtools.receiver;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

/**
 * Tracks wired and Bluetooth headsets and Bluetooth SCO audio from the system broadcasts, and tells
 * its listeners of every change. Starts listening on first use, on the app context.
 */
public class HeadsetUtil {
    private static final String TAG = "HeadsetUtil";

    public interface IHeadsetConnectionListener {
        default void onHeadsetStatusChanged(boolean wiredHeadsetOn, boolean bluetoothHeadsetOn) {
        }

        default void onBluetoothScoAudioStatus(boolean scoAudioOn) {
        }

        /**
         * Any headset, wired or Bluetooth, connected or not.
         */
        default void onHeadsetStatusChanged(boolean connected) {
        }

        default void onBluetoothStatusChanged(boolean onlyA2dpConnected, boolean a2dpConnected) {
        }
    }

    private static HeadsetUtil sInstance;

    private final ArrayList<IHeadsetConnectionListener> listeners = new ArrayList<>();
    private boolean wiredHeadsetOn;
    private boolean bluetoothHeadsetOn;
    private boolean bluetoothA2dpOn;
    private boolean bluetoothScoOn;
    @Nullable
    private String bluetoothHeadsetName;
    @Nullable
    private AudioManager audioManager;
    private boolean registered;
    private boolean listensBluetooth;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent);
        }
    };

    public static synchronized HeadsetUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HeadsetUtil();
            // The first call registers for wired headsets only. If the app context is still null,
            // nothing is registered, and a later initialize call can still do it.
            sInstance.initialize(ZmBaseApplication.getAppContext(), false);
        }
        return sInstance;
    }

    /**
     * Listens to wired headsets, and to Bluetooth headsets and SCO audio when bluetooth is true
     * (e.g. once the Bluetooth permission is granted).
     */
    public synchronized void initialize(@Nullable Context context, boolean bluetooth) {
        // Skips when already registered and Bluetooth is either already on or not asked for. So a
        // wired-only receiver is registered again when bluetooth is true, but a Bluetooth receiver
        // is never narrowed back to wired-only.
        if (context == null || (registered && (listensBluetooth || !bluetooth))) {
            return;
        }
        // Registering on the application context keeps the receiver from being tied to a
        // short-lived context such as an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (bluetooth) {
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        }
        try {
            // The old wired-only registration is removed before the wider filter is registered.
            if (registered) {
                app.unregisterReceiver(receiver);
            }
            app.registerReceiver(receiver, filter);
            registered = true;
            listensBluetooth = bluetooth;
        } catch (RuntimeException e) {
            ZMLog.e(TAG, e, "registerReceiver failed");
        }
    }

    private void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // The state extra of the plug broadcast is 1 when plugged; a missing extra counts as
            // unplugged.
            wiredHeadsetOn = intent.getIntExtra("state", 0) == 1;
            notifyHeadsetStatus();
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            bluetoothHeadsetOn = isConnected(intent);
            // The name is kept only while connected and is cleared on disconnect.
            bluetoothHeadsetName = bluetoothHeadsetOn ? deviceName(intent) : null;
            notifyHeadsetStatus();
        } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            bluetoothA2dpOn = isConnected(intent);
            for (IHeadsetConnectionListener listener : copy()) {
                // onlyA2dpConnected is true when A2DP is connected and the headset profile is not.
                listener.onBluetoothStatusChanged(bluetoothA2dpOn && !bluetoothHeadsetOn, bluetoothA2dpOn);
            }
        } else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            // A missing state extra reads as -1 and counts as not connected.
            bluetoothScoOn = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                    == AudioManager.SCO_AUDIO_STATE_CONNECTED;
            for (IHeadsetConnectionListener listener : copy()) {
                listener.onBluetoothScoAudioStatus(bluetoothScoOn);
            }
        }
    }

    private static boolean isConnected(Intent intent) {
        return intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                == BluetoothProfile.STATE_CONNECTED;
    }

    @Nullable
    private static String deviceName(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        try {
            return device == null ? null : device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    private void notifyHeadsetStatus() {
        for (IHeadsetConnectionListener listener : copy()) {
            // Every listener gets both overloads: first the per-type states, then the combined
            // isHeadsetOn value.
            listener.onHeadsetStatusChanged(wiredHeadsetOn, bluetoothHeadsetOn);
            listener.onHeadsetStatusChanged(isHeadsetOn());
        }
    }

    /**
     * The copy is taken under the lock, so listeners may add or remove themselves during a
     * callback without disturbing the loop.
     */
    private synchronized ArrayList<IHeadsetConnectionListener> copy() {
        return new ArrayList<>(listeners);
    }

    /**
     * Duplicates and null are ignored, so each listener is called once per event.
     */
    public synchronized void addListener(IHeadsetConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(IHeadsetConnectionListener listener) {
        listeners.remove(listener);
    }

    public boolean isWiredHeadsetOn() {
        return wiredHeadsetOn;
    }

    public boolean isBluetoothHeadsetOn() {
        return bluetoothHeadsetOn;
    }

    public boolean isHeadsetOn() {
        return wiredHeadsetOn || bluetoothHeadsetOn;
    }

    public boolean isBluetoothScoAvailable() {
        return bluetoothScoOn;
    }

    /**
     * Audio is going over Bluetooth now, by SCO or A2DP.
     */
    public boolean isBluetoothAudioActive() {
        // Read once into a local, so the null check and the calls use the same value.
        AudioManager am = audioManager;
        return bluetoothScoOn || (am != null && (am.isBluetoothScoOn() || am.isBluetoothA2dpOn()));
    }

    @Nullable
    public String getBluetoothHeadsetName() {
        return bluetoothHeadsetName;
    }
}
