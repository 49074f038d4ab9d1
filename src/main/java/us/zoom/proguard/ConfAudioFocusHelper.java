/*
 * Requests and releases audio focus for voice communication on behalf of one caller-supplied
 * listener. The constructor gets the AudioManager from the application context and, on Android O
 * and later, builds a single AudioFocusRequest around that listener. Below O, the listener is
 * passed straight to the older AudioManager calls. requestFocus and abandonFocus both check
 * isUnavailable first, which retries getting the AudioManager if it was missing. Each reports
 * success only when the system returns AUDIOFOCUS_REQUEST_GRANTED.
 */
package us.zoom.proguard;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

public class ConfAudioFocusHelper {
    private static final String TAG = "ZmConfAudioFocusHelper";

    /**
     * On the pre-O path the same listener instance is used to request and to abandon focus, and
     * the AudioManager matches the two calls by that listener.
     */
    @androidx.annotation.NonNull
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public boolean enabled = true;

    @Nullable
    private AudioManager audioManager;

    /**
     * Built once in the constructor and never rebuilt, so if the constructor returned early for
     * lack of a context this stays null, and on O and later both focus calls then return false.
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    private AudioFocusRequest focusRequest = null;

    public ConfAudioFocusHelper(
            @androidx.annotation.NonNull AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        focusChangeListener = audioFocusChangeListener;
        Context context = ZmBaseApplication.getAppContext();
        // Returning here leaves audioManager null for isUnavailable to retry later.
        if (context == null) {
            ErrorReporter.reportNullPointer(TAG);
            return;
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (ZmOsUtils.isAtLeastO()) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build();

            // Because delayed gain is accepted, requestAudioFocus can answer
            // AUDIOFOCUS_REQUEST_DELAYED; requestFocus then returns false and the gain arrives
            // later through the listener.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .setAudioAttributes(playbackAttributes)
                    .build();
        }
    }

    public boolean abandonFocus() {
        if (isUnavailable()) {
            return false;
        }
        int ret = 0;
        if (ZmOsUtils.isAtLeastO()) {
            // Abandons with the same request object that requestFocus used, which is the object
            // the system knows this focus holder by.
            ret = this.audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            ret = this.audioManager.abandonAudioFocus(focusChangeListener);
        }
        return (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    public boolean requestFocus() {
        if (isUnavailable()) {
            return false;
        }
        int ret = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (ZmOsUtils.isAtLeastO()) {
            ret = audioManager.requestAudioFocus(focusRequest);
        } else {
            // Below O, focus is requested for the voice-call stream with the listener identifying
            // the holder.
            ret = audioManager.requestAudioFocus(focusChangeListener,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        ZMLog.d(TAG, "requestAudioFocus: " + ret);
        return (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    /**
     * Has a side effect: it fills in audioManager from the application context when it is still
     * null, so on the pre-O path a helper built before a context existed can still work on later
     * calls.
     */
    private boolean isUnavailable() {
        if (audioManager == null) {
            Context context = ZmBaseApplication.getAppContext();
            if (context != null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        }
        if (ZmOsUtils.isAtLeastO()) {
            // On API 26 and later a null focusRequest returns true here, so callers never pass
            // a null request to the audio manager.
            if (focusRequest == null) {
                return true;
            }
        }
        return focusChangeListener == null || audioManager == null;
    }
}
