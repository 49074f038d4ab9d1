/*
 * A view binding for the videomail player layout, with a ConstraintLayout root holding a
 * PlayerView and a ProgressBar. Both inflate overloads pass false to LayoutInflater, attach by
 * hand when asked, and then go through bind, which throws if either child is missing.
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

import us.zoom.videomeetings.R;

public final class SipVideomailPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PlayerView playerView;

    public final ProgressBar progressBar;

    private SipVideomailPlayerBinding(ConstraintLayout constraintLayout, PlayerView playerView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }

    public static SipVideomailPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * When attachToRoot is true, root must not be null, because the view is added to it with
     * addView after inflation.
     */
    public static SipVideomailPlayerBinding inflate(LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sip_videomail_player, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i holds the id being looked up at each step, so the exception names the first missing view:
     * the player view, or the progress bar once the player view has been found. The root is cast
     * to ConstraintLayout.
     */
    public static SipVideomailPlayerBinding bind(View view) {
        int i = R.id.playerView;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
        if (playerView != null) {
            i = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                return new SipVideomailPlayerBinding((ConstraintLayout) view, playerView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
