/*
 * Binds the video effects screen layout to typed fields. inflate creates the layout detached and
 * passes it to bind. bind looks up the close button, the camera switch button, the preview video
 * view and the effects bottom view by id, and fails on the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.feature.videoeffects.ZmVideoEffectBottomView;
import us.zoom.videomeetings.R;

/**
 * Holds the views of the video effects screen; all fields are non-null after bind.
 */
public final class ZmActivityVideoEffectsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as the layout's ConstraintLayout root.
     */
    private final ConstraintLayout rootView;
    public final ImageView btnClose;
    public final ImageView btnSwitchCamera;
    public final ZmPreviewVideoView previewVideoView;
    public final ZmVideoEffectBottomView videoEffectBottomView;

    private ZmActivityVideoEffectsBinding(ConstraintLayout rootView, ImageView btnClose,
            ImageView btnSwitchCamera, ZmPreviewVideoView previewVideoView,
            ZmVideoEffectBottomView videoEffectBottomView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSwitchCamera = btnSwitchCamera;
        this.previewVideoView = previewVideoView;
        this.videoEffectBottomView = videoEffectBottomView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZmActivityVideoEffectsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container, and the result is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added afterward, so a null parent is only valid when
     * attachToParent is false.
     */
    public static ZmActivityVideoEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_activity_video_effects, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static ZmActivityVideoEffectsBinding bind(View rootView) {
        int id;
        // Breaks out with the id of the first required child view that is missing.
        missingId:
        {
            // Each id is stored before its lookup so the error message can name the view that was
            // missing.
            id = R.id.btnClose;
            // findChildViewById searches the root's descendants, not the root itself, so each view
            // may be nested at any depth.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;

            id = R.id.btnSwitchCamera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) break missingId;

            id = R.id.previewVideoView;
            ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoView == null) break missingId;

            id = R.id.videoEffectBottomView;
            ZmVideoEffectBottomView videoEffectBottomView = ViewBindings.findChildViewById(rootView, id);
            if (videoEffectBottomView == null) break missingId;

            return new ZmActivityVideoEffectsBinding((ConstraintLayout) rootView, btnClose, btnSwitchCamera, previewVideoView,
                    videoEffectBottomView);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
