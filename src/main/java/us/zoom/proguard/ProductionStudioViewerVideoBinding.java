/*
 * Binds the video layout, whose root FrameLayout holds one ZmProductionStudioViewerVideoView.
 * inflate creates the layout and passes its root to bind. bind requires the video view, so a
 * returned binding always has both views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmProductionStudioViewerVideoView;

import us.zoom.videomeetings.R;

public final class ProductionStudioViewerVideoBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout container;

    public final ZmProductionStudioViewerVideoView videoView;

    private ProductionStudioViewerVideoBinding(
            FrameLayout rootView,
            FrameLayout container,
            ZmProductionStudioViewerVideoView videoView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.videoView = videoView;
    }

    public static ProductionStudioViewerVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductionStudioViewerVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes attach as false so the binding is built on the new root and not on the parent
        // that inflate would return. It adds the root itself only when asked.
        View root = inflater.inflate(R.layout.zm_fragment_production_studio_viewer_video_layout, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductionStudioViewerVideoBinding bind(View rootView) {
        // The root is cast rather than looked up, so a layout whose top element is not a
        // FrameLayout fails with a ClassCastException.
        FrameLayout container = (FrameLayout) rootView;
        int videoViewId = R.id.videoView;
        ZmProductionStudioViewerVideoView videoView = ViewBindings.findChildViewById(rootView, videoViewId);
        // A missing video view throws a NullPointerException whose message carries the ID's
        // resource name.
        if (videoView == null) {
            String missingId = rootView.getResources().getResourceName(videoViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container and rootView are the same FrameLayout object, so getRoot and container always
        // refer to one view.
        return new ProductionStudioViewerVideoBinding(container, container, videoView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
