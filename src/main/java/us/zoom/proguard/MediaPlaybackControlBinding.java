/*
 * Binds the playback control layout. inflate builds the view tree and bind looks up its seven
 * child views by id, keeping typed references so callers need no further lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MediaPlaybackControlBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView duration;
    public final ImageButton ffwd;
    public final ImageButton pause;
    public final ImageButton play;
    public final TextView position;
    public final View progressPlaceholder;
    public final ImageButton rew;

    private MediaPlaybackControlBinding(LinearLayout rootView, TextView duration, ImageButton ffwd, ImageButton pause,
            ImageButton play, TextView position, View progressPlaceholder, ImageButton rew) {
        this.root = rootView;
        this.duration = duration;
        this.ffwd = ffwd;
        this.pause = pause;
        this.play = play;
        this.position = position;
        this.progressPlaceholder = progressPlaceholder;
        this.rew = rew;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static MediaPlaybackControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater always receives attachToRoot false, and the view is added by hand only when
     * asked. That path needs a non-null viewGroup.
     */
    public static MediaPlaybackControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.media_player_playback_control, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child in a fixed order and sets id before every lookup. If a child is missing,
     * the exception names the first absent id, and the children after it are never checked. The
     * root is cast to LinearLayout, so binding a root of any other type throws ClassCastException.
     */
    public static MediaPlaybackControlBinding bind(View rootView) {
        int id = R.id.exo_duration;
        TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (exoDuration != null) {
            id = R.id.exo_ffwd;
            ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd != null) {
                id = R.id.exo_pause;
                ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (exoPause != null) {
                    id = R.id.exo_play;
                    ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (exoPlay != null) {
                        id = R.id.exo_position;
                        TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (exoPosition != null) {
                            id = R.id.exo_progress_placeholder;
                            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
                            if (exoProgressPlaceholder != null) {
                                id = R.id.exo_rew;
                                ImageButton exoRew = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (exoRew != null) {
                                    return new MediaPlaybackControlBinding((LinearLayout) rootView, exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgressPlaceholder, exoRew);

                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds the id of that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
