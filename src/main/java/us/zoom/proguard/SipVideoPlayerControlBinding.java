/*
 * Binds the SIP video player control layout's five child views (bottom bar, center controls,
 * duration and position text, play button) to typed final fields. inflate attaches the layout to a
 * parent and then calls bind on that parent. bind looks up each view by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SipVideoPlayerControlBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout exoBottomBar;

    @NonNull
    public final LinearLayout exoCenterControls;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final TextView exoPosition;

    private SipVideoPlayerControlBinding(@NonNull View rootView,
            @NonNull LinearLayout exoBottomBar, @NonNull LinearLayout exoCenterControls,
            @NonNull TextView exoDuration, @NonNull ImageButton exoPlay,
            @NonNull TextView exoPosition) {
        this.rootView = rootView;
        this.exoBottomBar = exoBottomBar;
        this.exoCenterControls = exoCenterControls;
        this.exoDuration = exoDuration;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
    }

    /**
     * Returns the view bind was given; after inflate, this is the caller's parent, not a newly
     * created view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SipVideoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must be non-null because the layout is attached into it and then bound from it; a
        // null parent fails here with the message parent.
        Objects.requireNonNull(parent, "parent");
        // Inflating with a non-null root attaches the views to parent, so bind searches the
        // parent's subtree.
        inflater.inflate(R.layout.sip_video_player_control, parent);
        return bind(parent);
    }

    @NonNull
    public static SipVideoPlayerControlBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the view that was not found;
        // all five views must be present for a binding to be returned.
        missingId: {
            id = R.id.exo_bottom_bar;
            LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (exoBottomBar == null) {
                break missingId;
            }

            id = R.id.exo_center_controls;
            LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
            if (exoCenterControls == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            return new SipVideoPlayerControlBinding(rootView, exoBottomBar, exoCenterControls,
                    exoDuration, exoPlay, exoPosition);
        }
        // Lookups stop at the first miss. For example, if exo_duration is absent, exo_play and
        // exo_position are never searched, and the message names exo_duration's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
