/*
 * Wraps the inflated active-user video layout, holding typed references to its thumbnail panel,
 * preview view, thumbnail renderer and main video view. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each required child by ID and builds the instance. The fields are final and
 * set once in the private constructor, so a binding always reflects one view tree.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.videomeetings.R;

public final class ActiveUserVideoBinding implements ViewBinding {
    /**
     * This is the same object as rootFrame. getRoot returns it to meet the ViewBinding contract.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout panelThumbnail;

    @NonNull
    public final ZmPreviewVideoView previewVideoView;

    @NonNull
    public final ZmThumbnailRenderView thumbnailRenderView;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ZmActiveUserVideoView videoView;

    private ActiveUserVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout panelThumbnail,
        @NonNull ZmPreviewVideoView previewVideoView, @NonNull ZmThumbnailRenderView thumbnailRenderView,
        @NonNull FrameLayout rootFrame, @NonNull ZmActiveUserVideoView videoView) {
        this.rootView = rootView;
        this.panelThumbnail = panelThumbnail;
        this.previewVideoView = previewVideoView;
        this.thumbnailRenderView = thumbnailRenderView;
        this.rootFrame = rootFrame;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveUserVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated without attaching, so parent only supplies layout params and the
        // returned view is the layout's own root rather than the parent. Attaching is done
        // separately with addView, which means parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.zm_fragment_active_user_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveUserVideoBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so a break out of the labeled block can
        // report exactly which view was missing.
        int id;
        missingId:
        {
            // The root itself must be a FrameLayout. Any other root type fails here with a
            // ClassCastException before any child is looked up.
            FrameLayout rootFrame = (FrameLayout) rootView;
            id = R.id.panelThumbnail;
            FrameLayout panelThumbnail = ViewBindings.findChildViewById(rootView, id);
            // Children are checked in a fixed order, and the first missing one stops the lookup.
            // Any later missing views go unreported.
            if (panelThumbnail == null) {
                break missingId;
            }

            id = R.id.previewVideoView;
            ZmPreviewVideoView previewVideoView = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoView == null) {
                break missingId;
            }

            id = R.id.thumbnailRenderView;
            ZmThumbnailRenderView thumbnailRenderView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailRenderView == null) {
                break missingId;
            }

            id = R.id.videoView;
            ZmActiveUserVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActiveUserVideoBinding((FrameLayout) rootView, panelThumbnail, previewVideoView, thumbnailRenderView,
                rootFrame, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing child ends here. For example, a layout without videoView throws with that
        // view's resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
