/*
 * Binds a selectable track-value row: a divider, a selection image and a value text under a
 * RelativeLayout root. inflate loads the layout and hands its root to bind. bind finds all three
 * children and returns them as direct references, or throws naming the first absent one.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class TrackValueItemBinding implements ViewBinding {
    /**
     * Declared as a plain View, so any view type with this ID satisfies the lookup.
     */
    public final View divider;
    public final ImageView imgSelected;
    private final RelativeLayout rootView;
    public final ZMCommonTextView txtTrackValue;

    private TrackValueItemBinding(RelativeLayout rootView, View divider, ImageView imgSelected, ZMCommonTextView txtTrackValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgSelected = imgSelected;
        this.txtTrackValue = txtTrackValue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TrackValueItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; attachToParent adds the root afterwards, so parent
     * must be non-null when it is true.
     */
    public static TrackValueItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_select_track_mtvalue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is divider, imgSelected, then txtTrackValue, and id is reassigned before each lookup
     * so it identifies whichever one returned null. If imgSelected is missing, the message names
     * it and txtTrackValue is never searched. The root cast requires a RelativeLayout.
     */
    public static TrackValueItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.imgSelected;
                ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
                if (imgSelected != null) {
                    id = R.id.txtTrackValue;
                    ZMCommonTextView txtTrackValue = ViewBindings.findChildViewById(rootView, id);
                    if (txtTrackValue != null) {
                        return new TrackValueItemBinding((RelativeLayout) rootView, divider, imgSelected, txtTrackValue);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
