/*
 * Gives typed access to a video player layout whose ConstraintLayout root holds a message view, a
 * PlayerView and a progress bar. Both inflate overloads create the layout and pass it to bind.
 * bind finds the three children in order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.view.sip.ToastView;

import us.zoom.videomeetings.R;

public final class SipVideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Typed as ToastView, but found under the framework id android.R.id.message.
     */
    public final ToastView message;
    public final PlayerView playerView;
    public final ProgressBar progress;

    private SipVideoPlayerBinding(ConstraintLayout rootLayout, ToastView message,
                                  PlayerView playerView, ProgressBar progress) {
        this.rootLayout = rootLayout;
        this.message = message;
        this.playerView = playerView;
        this.progress = progress;
    }

    public static SipVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SipVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is kept false so that bind receives the player layout root and not the parent.
        View view = inflater.inflate(R.layout.fragment_sip_video_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SipVideoPlayerBinding bind(View rootView) {
        // This uses the framework id, not one from the app's R, so a missing message view is
        // reported as android:id/message.
        int id = android.R.id.message;
        ToastView message = (ToastView) ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            id = R.id.playerView;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    // The root must be a ConstraintLayout; the cast runs only after all three
                    // lookups succeed.
                    return new SipVideoPlayerBinding((ConstraintLayout) rootView, message,
                            playerView, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
