/*
 * Binds the zm_backstage_offair_mode_view layout, exposing its root twice, as rootView and
 * rootContainer, plus a LinearLayout and three children kept as plain Views. Inflate parses the
 * layout detached, optionally attaches it, and bind checks four ids in order, building the binding
 * only when all four are found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class OffAirModeViewBinding implements ViewBinding {

    private final View rootView;

    public final View rootContainer;

    public final LinearLayout dynamicOffair;

    /**
     * Typed as View, as are txtTopic and txtTopicPip, so callers must cast before using any
     * text-specific methods.
     */
    public final View txtTime;

    public final View txtTopic;

    public final View txtTopicPip;

    private OffAirModeViewBinding(View rootView, View rootContainer, LinearLayout dynamicOffair, View txtTime, View txtTopic, View txtTopicPip) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.dynamicOffair = dynamicOffair;
        this.txtTime = txtTime;
        this.txtTopic = txtTopic;
        this.txtTopicPip = txtTopicPip;
    }

    public static OffAirModeViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OffAirModeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_backstage_offair_mode_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so a failure reports the first missing id; lookups search
     * only the root's descendants, never the root itself.
     */
    public static OffAirModeViewBinding bind(View view) {
        int id = R.id.dynamicOffair;
        LinearLayout dynamicOffair = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (dynamicOffair != null) {
            id = R.id.txtTime;
            View txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime != null) {
                id = R.id.txtTopic;
                View txtTopic = ViewBindings.findChildViewById(view, id);
                if (txtTopic != null) {
                    id = R.id.txtTopicPip;
                    View txtTopicPip = ViewBindings.findChildViewById(view, id);
                    if (txtTopicPip != null) {
                        // The root is passed uncast for both rootView and rootContainer, so any
                        // View class is accepted as root here.
                        return new OffAirModeViewBinding(view, view, dynamicOffair, txtTime, txtTopic, txtTopicPip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
