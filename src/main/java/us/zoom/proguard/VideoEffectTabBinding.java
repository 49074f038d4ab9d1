package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the video effects tab bar included in zm_video_effect_content_view (its root only).
 */
public final class VideoEffectTabBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private; instances come only from bind.
     */
    private VideoEffectTabBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoEffectTabBinding bind(@NonNull View rootView) {
        // Wraps the given view as it is, with no child lookup, so any view is accepted.
        return new VideoEffectTabBinding(rootView);
    }
}
