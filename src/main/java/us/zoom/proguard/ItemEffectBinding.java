/*
 * Holds typed references to the views of a video effect list item: delete button, preview image,
 * name text with its icon and a progress bar, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves every child once, so the fields never change after
 * construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ItemEffectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ZMCommonTextView name;

    @NonNull
    public final ImageView nameIcon;

    @NonNull
    public final ProgressBar progressBar;

    private ItemEffectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
                              @NonNull ShapeableImageView image, @NonNull ZMCommonTextView name,
                              @NonNull ImageView nameIcon, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.image = image;
        this.name = name;
        this.nameIcon = nameIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; when asked, addView attaches afterwards
        // so bind still gets the item root rather than the parent.
        View root = inflater.inflate(R.layout.zm_view_video_effect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEffectBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its id below.
        int id;
        // Lookups run in field order and stop at the first missing view; for example, if the image
        // view is absent the exception carries the resource name of R.id.image and the later ids
        // are never checked.
        missingId: {
            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            ZMCommonTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameIcon;
            ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout; any other root
            // type fails with a ClassCastException.
            return new ItemEffectBinding((ConstraintLayout) rootView, btnDelete, image, name,
                    nameIcon, progressBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
