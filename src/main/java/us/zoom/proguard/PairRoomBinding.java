/*
 * View binding for the pair-room layout: a FrameLayout root holding pair and unpair image buttons
 * and a progress bar. inflate builds the layout and hands it to bind. bind looks up each child by
 * id and throws with that id's resource name if one is missing, so any binding it returns has all
 * three views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PairRoomBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageButton pairButton;
    public final ImageButton unpairButton;
    public final ProgressBar pairProgressBar;

    private PairRoomBinding(FrameLayout rootView, ImageButton pairButton, ImageButton unpairButton, ProgressBar pairProgressBar) {
        this.rootView = rootView;
        this.pairButton = pairButton;
        this.unpairButton = unpairButton;
        this.pairProgressBar = pairProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PairRoomBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PairRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and then added with addView, so root is
        // always the layout's own root, which bind casts to FrameLayout. Passing attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.zm_layout_pair_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PairRoomBinding bind(View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labelled block serves as a jump target. Each lookup stores its id before searching,
        // so after a break id names the first missing view. For example, if zm_btn_pair is found
        // but zm_btn_unpair is not, the message names zm_btn_unpair.
        missingId: {
            id = R.id.zm_btn_pair;
            ImageButton pairButton = ViewBindings.findChildViewById(rootView, id);
            if (pairButton == null) {
                break missingId;
            }

            id = R.id.zm_btn_unpair;
            ImageButton unpairButton = ViewBindings.findChildViewById(rootView, id);
            if (unpairButton == null) {
                break missingId;
            }

            id = R.id.zm_pair_processbar;
            ProgressBar pairProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pairProgressBar == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new PairRoomBinding((FrameLayout) rootView, pairButton, unpairButton,
                    pairProgressBar);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
