/*
 * Binds the video player layout straight into a caller-supplied parent: inflate attaches the
 * layout's views to that parent, and bind then finds the PlayerView under it, so getRoot returns
 * the parent itself.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ContentVideoPlayerViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PlayerView playerView;

    private ContentVideoPlayerViewBinding(@NonNull View rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ContentVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent"; a non-null root makes the two-argument
        // inflate attach the views to it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.zm_content_video_player_view, parent);
        return bind(parent);
    }

    public static ContentVideoPlayerViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set, so the code below names the missing view
        // in the NullPointerException.
        missingId: {
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new ContentVideoPlayerViewBinding(rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
