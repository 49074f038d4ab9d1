/*
 * Binds the SDK sharing layout, whose only looked-up child is the shareContainer frame, with the
 * root held as a RelativeLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SdkSharingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Required child found by bind; never null in a constructed binding.
     */
    @NonNull
    public final FrameLayout shareContainer;

    private SdkSharingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout shareContainer) {
        this.rootView = rootView;
        this.shareContainer = shareContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SdkSharingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdkSharingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent by hand, so bind receives the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.zm_sharinglayout_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdkSharingLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.shareContainer;
        FrameLayout shareContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        // The binding is created only when the container exists; the cast requires the root to be
        // a RelativeLayout.
        if (shareContainer != null) {
            return new SdkSharingLayoutBinding((RelativeLayout) rootView, shareContainer);
        }
        // When the container is missing, the id is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
