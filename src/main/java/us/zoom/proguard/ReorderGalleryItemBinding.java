/*
 * View binding for a layout rooted at a ConstraintLayout that holds an avatar ImageView and a name
 * ZMCommonTextView. inflate builds the layout detached, adds it to a parent if asked, and calls
 * bind. bind finds both children by ID and throws a NullPointerException naming the first one that
 * is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ReorderGalleryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ZMCommonTextView txtName;

    /**
     * The constructor is private, so every instance comes from bind with both children found.
     */
    private ReorderGalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
            @NonNull ZMCommonTextView txtName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReorderGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReorderGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the root itself comes back; the attach step below then adds it to
        // the parent by hand.
        View root = inflater.inflate(R.layout.zm_view_reorder_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReorderGalleryItemBinding bind(@NonNull View rootView) {
        int id;
        // If imgAvatar is missing, id keeps its ID and txtName is never looked up.
        missingId: {
            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.txtName;
            // The child must be a ZMCommonTextView, otherwise the generic lookup fails with a
            // ClassCastException.
            ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ReorderGalleryItemBinding((ConstraintLayout) rootView, imgAvatar, txtName);
        }
        // Only reached after a break out of the labeled block; the resource name makes the error
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
