/*
 * Wraps the inflated active-user share layout and holds direct references to its root and five
 * child views. The inflate methods create the layout and then call bind. bind looks up each child
 * by id and builds the instance only after every lookup succeeds, so every field of a binding is
 * non-null.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;

import us.zoom.videomeetings.R;

/**
 * class for zm_fragment_active_user_share_layout.xml
 */
public final class ActiveUserShareLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts the given view to FrameLayout, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout panelShareView;

    @NonNull
    public final FrameLayout panelThumbnail;

    @NonNull
    public final ZmUserShareView shareVideoView;

    @NonNull
    public final ZmThumbnailRenderView thumbnailRenderView;

    @NonNull
    public final ZmActiveUserVideoView videoView;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all
     * five children were found.
     */
    private ActiveUserShareLayoutBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout panelShareView, @NonNull FrameLayout panelThumbnail,
                                         @NonNull ZmUserShareView shareVideoView,
                                         @NonNull ZmThumbnailRenderView thumbnailRenderView,
                                         @NonNull ZmActiveUserVideoView videoView) {
        this.rootView = rootView;
        this.panelShareView = panelShareView;
        this.panelThumbnail = panelThumbnail;
        this.shareVideoView = shareVideoView;
        this.thumbnailRenderView = thumbnailRenderView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveUserShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root is left unattached and its layout params
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveUserShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the call returns the layout root rather than the parent.
        // The root is then added by hand, which means a caller passing attachToParent true must
        // also pass a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.zm_fragment_active_user_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveUserShareLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Each step stores the id before its lookup, so after a break id names the first missing
        // view. The views are checked in the order listed here.
        missingId:
        {
            id = R.id.panelShareView;
            @NonNull FrameLayout panelShareView = ViewBindings.findChildViewById(rootView, id);
            if (panelShareView == null) {
                break missingId;
            }

            id = R.id.panelThumbnail;
            @NonNull FrameLayout panelThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (panelThumbnail == null) {
                break missingId;
            }

            id = R.id.shareVideoView;
            @NonNull ZmUserShareView shareVideoView = ViewBindings.findChildViewById(rootView, id);
            if (shareVideoView == null) {
                break missingId;
            }

            id = R.id.thumbnailRenderView;
            @NonNull ZmThumbnailRenderView thumbnailRenderView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailRenderView == null) {
                break missingId;
            }

            id = R.id.videoView;
            @NonNull ZmActiveUserVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The constructor is reached only when all five lookups returned a view.
            return new ActiveUserShareLayoutBinding((FrameLayout) rootView, panelShareView,
                    panelThumbnail, shareVideoView, thumbnailRenderView, videoView);
        }
        // getResourceName gives the full "package:type/entry" name, which makes the message more
        // readable than a bare integer.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
