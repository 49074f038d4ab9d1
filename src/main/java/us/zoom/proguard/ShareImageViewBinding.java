/*
 * Holds typed references to the views of the share image layout: a touch image view, the share
 * control panel and a toolbar view, under a FrameLayout root. inflate always ends in bind, which
 * finds the three children by id in that order and either returns the binding or throws naming the
 * missing id.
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

import com.belrozo.videobox.conference.viewgroup.ZmShareImageControlView;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ShareImageViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TouchImageView imageview;
    @NonNull
    public final ZmShareImageControlView panelShareControl;
    /**
     * Kept as a plain View, so bind accepts any view type at this id without a cast.
     */
    @NonNull
    public final View shareImageToolbar;

    /**
     * Private, so an instance comes only from bind, which passes the root and the three children
     * in lookup order.
     */
    private ShareImageViewBinding(@NonNull FrameLayout frameLayout, @NonNull TouchImageView touchImageView,
            @NonNull ZmShareImageControlView zmShareImageControlView, @NonNull View view) {
        this.rootView = frameLayout;
        this.imageview = touchImageView;
        this.panelShareControl = zmShareImageControlView;
        this.shareImageToolbar = view;
    }

    /**
     * Inflates with no parent, so the root is unattached and gets no container layout params.
     */
    @NonNull
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attached on inflate. It is added to viewGroup only when attachToParent is true, which needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_share_image_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ShareImageViewBinding bind(@NonNull View view) {
        // The lookups stop at the first miss, and id names it in the exception.
        int id = R.id.imageview;
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, id);
        if (touchImageView != null) {
            id = R.id.panelShareControl;
            ZmShareImageControlView zmShareImageControlView = (ZmShareImageControlView) ViewBindings.findChildViewById(view, id);
            if (zmShareImageControlView != null) {
                id = R.id.shareImageToolbar;
                View findViewById = ViewBindings.findChildViewById(view, id);
                if (findViewById != null) {
                    // The root must be a FrameLayout; another root type throws ClassCastException
                    // here, after all three lookups succeed.
                    return new ShareImageViewBinding((FrameLayout) view, touchImageView, zmShareImageControlView,
                            findViewById);
                }
            }
        }
        // For example, with the image view present and panelShareControl absent, the second lookup
        // fails and the message names panelShareControl.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
