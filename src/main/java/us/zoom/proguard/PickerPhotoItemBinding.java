/*
 * Holds typed references to the views of the zm_picker_horizental_item_photo layout. inflate
 * creates the layout and passes it to bind. bind looks up each required child by ID and either
 * returns a binding holding all five or throws, naming the first ID it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.roundedview.RoundedImageView;

import us.zoom.videomeetings.R;

public final class PickerPhotoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Bound to R.id.cover; any View type is accepted here.
     */
    @NonNull
    public final View cover;
    /**
     * Bound to R.id.iv_delete, which must be an ImageView.
     */
    @NonNull
    public final ImageView deleteButton;
    /**
     * Bound to R.id.iv_photo, which must be a RoundedImageView.
     */
    @NonNull
    public final RoundedImageView photoImage;
    /**
     * Bound to R.id.mask, which must be a RoundedImageView.
     */
    @NonNull
    public final RoundedImageView maskImage;
    /**
     * Bound to R.id.txtDuration, which must be a TextView.
     */
    @NonNull
    public final TextView durationText;

    private PickerPhotoItemBinding(@NonNull FrameLayout rootView, @NonNull View cover, @NonNull ImageView deleteButton, @NonNull RoundedImageView photoImage, @NonNull RoundedImageView maskImage, @NonNull TextView durationText) {
        this.rootView = rootView;
        this.cover = cover;
        this.deleteButton = deleteButton;
        this.photoImage = photoImage;
        this.maskImage = maskImage;
        this.durationText = durationText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PickerPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the XML root are not resolved against
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand, so bind gets the inflated
        // root rather than parent. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.zm_picker_horizental_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PickerPhotoItemBinding bind(@NonNull View rootView) {
        // id is set to each ID just before its lookup, so on failure it holds the first missing
        // one. Lookups run in the order cover, iv_delete, iv_photo, mask, txtDuration.
        int id = R.id.cover;
        View cover = ViewBindings.findChildViewById(rootView, R.id.cover);
        if (cover != null) {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (ivDelete != null) {
                id = R.id.iv_photo;
                RoundedImageView ivPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.iv_photo);
                if (ivPhoto != null) {
                    id = R.id.mask;
                    RoundedImageView mask = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.mask);
                    if (mask != null) {
                        id = R.id.txtDuration;
                        TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDuration);
                        if (txtDuration != null) {
                            // rootView must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new PickerPhotoItemBinding((FrameLayout) rootView, cover, ivDelete, ivPhoto,
                                    mask, txtDuration);
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name, in the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
