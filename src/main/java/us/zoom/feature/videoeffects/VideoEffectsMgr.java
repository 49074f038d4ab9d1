package us.zoom.feature.videoeffects;

import android.app.Activity;
import android.content.Intent;

/**
 * Java face of the engine's video effects (backgrounds, filters, avatars, studio effects) for the
 * meeting, and the way into their screen, VideoEffectsActivity.
 */
public class VideoEffectsMgr {
    /**
     * Read and written only under the class lock. releaseInstance sets it back to null.
     */
    private static VideoEffectsMgr instance;

    private native boolean isEffectsAvailableImpl();

    private native void refreshImpl();

    private native void applyItemImpl(long itemId);

    private native void releaseImpl();

    public static synchronized VideoEffectsMgr getInstance() {
        if (instance == null) {
            instance = new VideoEffectsMgr();
        }
        return instance;
    }

    /**
     * Ends the effects of the meeting that is over; the next getInstance makes a new manager.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            // The native release runs before the reference is dropped, so getInstance never hands
            // out a released manager.
            instance.releaseImpl();
            instance = null;
        }
    }

    public boolean isEffectsAvailable() {
        return isEffectsAvailableImpl();
    }

    /**
     * Opens the effects screen from a menu; nothing opens while effects are not available.
     */
    public void openVideoEffects(Activity activity) {
        // Availability is asked of the engine on every call, not kept.
        if (isEffectsAvailable()) {
            showVideoEffects(activity);
        }
    }

    /**
     * Skips the availability check that openVideoEffects makes. A null activity opens nothing.
     */
    public void showVideoEffects(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, VideoEffectsActivity.class));
        }
    }

    /**
     * Has the engine apply the current effects to the camera again.
     */
    public void refresh() {
        refreshImpl();
    }

    public void applyItem(long itemId) {
        applyItemImpl(itemId);
    }
}
