/*
 * View binding for the zm_mm_presence_state_view layout: inflate creates the view, then bind finds
 * the image and text children and wraps them with the LinearLayout root. bind fails fast with a
 * NullPointerException naming the first missing child ID, so a layout lacking either child never
 * produces a partial binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PresenceStateViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgPresences;
    public final TextView txtDeviceType;

    private PresenceStateViewBinding(LinearLayout rootView, ImageView imgPresences, TextView txtDeviceType) {
        this.rootView = rootView;
        this.imgPresences = imgPresences;
        this.txtDeviceType = txtDeviceType;
    }

    public static PresenceStateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PresenceStateViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so bind receives the layout root rather than the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_presence_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static PresenceStateViewBinding bind(View rootView) {
        int id;
        id = R.id.imgPresences;
        ImageView imgPresences = ViewBindings.findChildViewById(rootView, id);
        if (imgPresences != null) {
            id = R.id.txtDeviceType;
            TextView txtDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceType != null) {
                // The cast requires the layout's top view to be a LinearLayout.
                return new PresenceStateViewBinding((LinearLayout) rootView, imgPresences, txtDeviceType);
            }
        }
        // id still holds the last ID looked up, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
