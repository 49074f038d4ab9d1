/*
 * Requests and releases Android audio focus through one shared manager, and tells registered
 * listeners when focus is gained or lost. requestFocus and abandonFocus post their work to a
 * main-thread Handler, so the calls run in the order they were posted and their boolean results
 * are dropped. The constructor picks a strategy once, by SDK level, to make the platform call:
 * AudioFocusRequest objects from Android O on, and the stream-type API before that. The chosen
 * strategy hands the constructor's change listener to AudioManager, and that listener turns each
 * focus code into dispatchFocusChange(true or false) for every FocusListener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;

public class AudioFocusManager {
    private static final String TAG = "ZMAudioFocusManager";
    /**
     * Created by getInstance on its first call and reused after that; nothing in this class resets
     * it.
     */
    private static AudioFocusManager instance;
    /**
     * Given to whichever strategy is built, which passes it to AudioManager; its callbacks are the
     * only path into dispatchFocusChange.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    /**
     * requestFocus returns true only when the platform returns 1; when abandonFocus returns true
     * differs between the two strategies.
     */
    interface FocusStrategy {
        boolean requestFocus(int streamType);
        boolean abandonFocus();
    }

    private FocusStrategy focusStrategy;
    /**
     * Bound to the main looper and created on the first request or abandon; if no main looper
     * exists it stays null and those calls do nothing.
     */
    private Handler handler;
    private void ensureHandler() {
        if(Looper.getMainLooper() != null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

    }

    public static interface FocusListener extends IListener {
        void onFocusChanged(boolean gain);
    }

    private ListenerList listeners = new ListenerList();
    private AudioFocusManager() {
        // Focus codes -3 to -1 dispatch false and codes 1 to 4 dispatch true; any other code, such
        // as 0, is only logged.
        this.focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                ZMLog.i("ZMAudioFocusManager", "[onAudioFocusChange],%d", new Object[]{Integer.valueOf(focusChange)});
                switch(focusChange) {
                case -3:
                case -2:
                case -1:
                    AudioFocusManager.this.dispatchFocusChange(false);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    AudioFocusManager.this.dispatchFocusChange(true);
                }

            }
        };
        // The strategy is fixed here for the life of the singleton; Android O (API 26) and later
        // use OreoFocusStrategy.
        this.focusStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?new OreoFocusStrategy(this.focusChangeListener):new LegacyFocusStrategy(this.focusChangeListener);
    }

    public void abandonFocus() {
        ZMLog.i("ZMAudioFocusManager", "[abandonFocus]", new Object[0]);
        if(this.handler == null) {
            this.ensureHandler();
        }

        // Without a handler the abandon is silently dropped; posting to the main looper also keeps
        // it behind any request posted earlier.
        if(this.handler != null) {
            this.handler.post(new Runnable() {
                public void run() {
                    if(AudioFocusManager.this.focusStrategy != null) {
                        AudioFocusManager.this.focusStrategy.abandonFocus();
                    }
                }
            });
        }

    }

    public void requestFocus(final int streamType) {
        ZMLog.i("ZMAudioFocusManager", "[requestFocus]streamType:%d", new Object[]{Integer.valueOf(streamType)});
        if(this.handler == null) {
            this.ensureHandler();
        }

        if(this.handler != null) {
            // streamType is captured for the posted Runnable, so the request runs later on the
            // main thread, not inside this call.
            this.handler.post(new Runnable() {
                public void run() {
                    if(AudioFocusManager.this.focusStrategy != null) {
                        AudioFocusManager.this.focusStrategy.requestFocus(streamType);
                    }
                }
            });
        }

    }

    public void addListener(AudioFocusManager.FocusListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(AudioFocusManager.FocusListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Each entry is cast to FocusListener, which holds because addListener accepts only that type.
     */
    private void dispatchFocusChange(boolean gain) {
        IListener[] all;
        int count = (all = this.listeners.getAll()).length;

        for(int i = 0; i < count; ++i) {
            AudioFocusManager.FocusListener listener = (AudioFocusManager.FocusListener)all[i];
            listener.onFocusChanged(gain);
        }

    }

    public static AudioFocusManager getInstance() {
        // Creates the instance on the first call and returns that same instance on every later
        // call.
        return instance == null?(instance = new AudioFocusManager()):instance;
    }

    private static class OreoFocusStrategy implements FocusStrategy {
        private AudioManager audioManager;
        private AudioManager.OnAudioFocusChangeListener listener;
        /**
         * The last request built by requestFocus; abandonFocus needs this same object and clears
         * it afterwards.
         */
        private AudioFocusRequest focusRequest;

        public OreoFocusStrategy(AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
            this.listener = audioFocusChangeListener;
        }

        public boolean requestFocus(int streamType) {
            if(this.audioManager == null) {
                this.audioManager = (AudioManager)VideoBoxApplication.getNonNullInstance().getSystemService(Context.AUDIO_SERVICE);
            }

            // The attributes are rebuilt on every call from streamType; for example, stream type 3
            // gives usage 1 through toUsage.
            AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setUsage(this.toUsage(streamType)).setContentType(2);
            // The capture-policy and haptic setters exist only from Android Q (API 29), so they
            // are applied only there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setAllowedCapturePolicy(3);
                builder.setHapticChannelsMuted(true);
            }

            android.media.AudioFocusRequest.Builder requestBuilder = (new android.media.AudioFocusRequest.Builder(4)).setAudioAttributes(builder.build());
            requestBuilder.setOnAudioFocusChangeListener(this.listener);
            // Stored so that a later abandonFocus releases exactly this request; each new request
            // replaces the previous one.
            this.focusRequest = requestBuilder.build();
            int result = this.audioManager.requestAudioFocus(this.focusRequest);
            ZMLog.i("ZMAudioFocusManager", "[requestFocus],result:%d", new Object[]{Integer.valueOf(result)});
            return result == 1;
        }

        public boolean abandonFocus() {
            // A null audioManager means requestFocus never ran, so there is nothing to release and
            // the method returns false.
            if(this.audioManager == null) {
                return false;
            } else {
                // -1 marks that there is nothing to abandon when focusRequest is null, so the
                // method returns false.
                int result = -1;
                if(this.focusRequest != null) {
                    result = this.audioManager.abandonAudioFocusRequest(this.focusRequest);
                }

                ZMLog.i("ZMAudioFocusManager", "[abandonFocus],result:%d", new Object[]{Integer.valueOf(result)});
                // Cleared even when the release failed, so a second abandon returns false.
                this.focusRequest = null;
                return 1 == result;
            }
        }

        // Maps a legacy stream type to an AudioAttributes usage value.
        private int toUsage(int streamType) {
            // Stream types 1, 6, 7 and 9, and any unlisted value, fall through to usage 0; for
            // example, 8 maps to 3 and 10 maps to 11.
            switch(streamType) {
            case 0:
                return 2;
            case 1:
            case 6:
            case 7:
            case 9:
            default:
                return 0;
            case 2:
                return 6;
            case 3:
                return 1;
            case 4:
                return 4;
            case 5:
                return 5;
            case 8:
                return 3;
            case 10:
                return 11;
            }
        }
    }

    private static class LegacyFocusStrategy implements FocusStrategy {
        private AudioManager.OnAudioFocusChangeListener listener;
        private AudioManager audioManager;

        public LegacyFocusStrategy(AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
            this.listener = audioFocusChangeListener;
        }

        @SuppressWarnings("deprecation")
        public boolean requestFocus(int streamType) {
            // The AudioManager is fetched once and cached; if the service lookup returns null, the
            // request fails with false.
            if(this.audioManager == null) {
                this.audioManager = (AudioManager)VideoBoxApplication.getNonNullInstance().getSystemService(Context.AUDIO_SERVICE);
            }

            if(this.audioManager == null) {
                return false;
            } else {
                // Focus is tied to the shared listener object, which abandonAudioFocus later uses
                // to find the request.
                int result = this.audioManager.requestAudioFocus(this.listener, streamType, 4);
                ZMLog.i("ZMAudioFocusManager", "[requestFocus],result:%d", new Object[]{Integer.valueOf(result)});
                return 1 == result;
            }
        }

        @SuppressWarnings("deprecation")
        public boolean abandonFocus() {
            // Starts as true, so an abandon made before any request reports success.
            boolean result = true;
            if(this.audioManager != null) {
                int release = this.audioManager.abandonAudioFocus(this.listener);
                ZMLog.i("ZMAudioFocusManager", "[abandonFocus],result:%d", new Object[]{Integer.valueOf(release)});
                // Only release codes 0 and 2 count as failure; 1 and any other value leave result
                // true.
                if(release == 0 || release == 2) {
                    result = false;
                }
            }

            return result;
        }
    }
}
