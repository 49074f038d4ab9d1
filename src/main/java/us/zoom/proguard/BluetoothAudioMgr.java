/*
 * Process-wide singleton holding Bluetooth SCO state for meeting audio. startBluetoothSco switches
 * AudioManager to communication mode and turns SCO on, unless A2DP mode is set or SCO is already
 * started; stopBluetoothSco reverses this and clears both flags. updateHeadsetState and
 * updateScoAudioState feed headset and link changes in, stopping SCO when Bluetooth goes away, a
 * wired headset is present, or audio is disabled while linked.
 */
package us.zoom.proguard;

import android.content.Context;
import android.media.AudioManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.receiver.HeadsetUtil;

/**
 * Routes meeting audio to a Bluetooth headset: over SCO when the headset offers it, otherwise
 * the headset plays media audio (A2DP mode). A wired headset takes the route from SCO.
 */
public class BluetoothAudioMgr {
    private static final BluetoothAudioMgr INSTANCE = new BluetoothAudioMgr();

    /**
     * scoStarted means SCO was requested; scoConnected means the link was reported up.
     */
    private boolean scoStarted;
    private boolean scoConnected;
    private boolean useA2dpMode;

    public static BluetoothAudioMgr getInstance() {
        return INSTANCE;
    }

    private AudioManager getAudioManager() {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isUseA2dpMode() {
        return useA2dpMode;
    }

    public boolean isBluetoothScoStarted() {
        return scoStarted;
    }

    public void startBluetoothSco() {
        AudioManager am = getAudioManager();
        // Without an app context every call here does nothing.
        if (am == null || useA2dpMode || scoStarted) {
            return;
        }
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        am.startBluetoothSco();
        am.setBluetoothScoOn(true);
        scoStarted = true;
    }

    public void stopBluetoothSco() {
        AudioManager am = getAudioManager();
        if (am == null || !scoStarted) {
            return;
        }
        am.setBluetoothScoOn(false);
        am.stopBluetoothSco();
        scoStarted = false;
        scoConnected = false;
    }

    /** After audio focus returns, a SCO link that was started is brought up again. */
    public void onAudioResumed() {
        if (scoStarted && !scoConnected) {
            // Clears the flag first, because startBluetoothSco returns early when SCO is already
            // started.
            scoStarted = false;
            startBluetoothSco();
        }
    }

    public void updateHeadsetState(boolean bluetoothOn, boolean wiredOn) {
        // Bluetooth on without SCO support means A2DP mode, which blocks later startBluetoothSco
        // calls.
        useA2dpMode = bluetoothOn && !HeadsetUtil.getInstance().isBluetoothScoAvailable();
        if (!bluetoothOn || wiredOn) {
            stopBluetoothSco();
        }
    }

    public void updateScoAudioState(boolean connected, boolean audioDisabled) {
        scoConnected = connected;
        if (connected && audioDisabled) {
            stopBluetoothSco();
        }
    }

    public void useWiredHeadset() {
        stopBluetoothSco();
        AudioManager am = getAudioManager();
        if (am != null) {
            // Turns the speakerphone off so audio goes to the wired headset.
            am.setSpeakerphoneOn(false);
        }
    }
}
