/*
 * Wraps the inflated picture-in-picture content panel so callers get typed references to its root
 * and its view pager. Both inflate overloads end in bind. bind looks up the one required pager
 * child by ID and throws a NullPointerException naming the missing resource, so a layout that
 * lacks the pager fails at inflation time.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.viewpager.ZmConfContentPipViewPager;

import us.zoom.videomeetings.R;

public final class ConfContentPipPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Not a separate child: bind passes the root layout for both rootView and this field, so
     * contentLayout is the root itself.
     */
    public final ConstraintLayout contentLayout;
    public final ZmConfContentPipViewPager videoView;

    private ConfContentPipPanelBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ZmConfContentPipViewPager videoView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConfContentPipPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfContentPipPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false and then adds the view by hand, so bind always receives
        // the inflated layout rather than the parent. When attachToRoot is true, parent must be
        // non-null or the addView call throws.
        View root = inflater.inflate(R.layout.zm_conf_content_pip_panel, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ConfContentPipPanelBinding bind(View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout rootLayout = (ConstraintLayout)rootView;
        int id = R.id.videoView;
        ZmConfContentPipViewPager videoView = (ZmConfContentPipViewPager)ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ConfContentPipPanelBinding(rootLayout, rootLayout, videoView);
        }
    }
}
