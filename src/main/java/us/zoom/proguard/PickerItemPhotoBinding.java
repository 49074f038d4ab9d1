/*
 * Gives typed access to the five child views of one photo picker cell whose root is a
 * SquareItemLayout. inflate builds the tree from a fixed layout and passes the root to bind. bind
 * looks up each child in order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.photopicker.SquareItemLayout;

import us.zoom.videomeetings.R;

public final class PickerItemPhotoBinding implements ViewBinding {
    private final SquareItemLayout rootView;
    /**
     * Typed as a plain View, so any view class under this id is accepted; only the ImageView and
     * TextView fields require a specific class.
     */
    public final View coverView;
    public final ImageView photoImage;
    public final View maskView;
    public final TextView durationText;
    public final ImageView selectedIcon;

    private PickerItemPhotoBinding(SquareItemLayout rootView, View coverView, ImageView photoImage,
            View maskView, TextView durationText, ImageView selectedIcon) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.photoImage = photoImage;
        this.maskView = maskView;
        this.durationText = durationText;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public SquareItemLayout getRoot() {
        return rootView;
    }

    public static PickerItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because attaching is done separately
     * through addView.
     */
    public static PickerItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_picker_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickerItemPhotoBinding bind(View rootView) {
        int id = R.id.cover;
        missing_view: {
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missing_view;
            }
            id = R.id.iv_photo;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missing_view;
            }
            id = R.id.mask;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missing_view;
            }
            id = R.id.txtDuration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missing_view;
            }
            id = R.id.v_selected;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missing_view;
            }

            // The root is cast to SquareItemLayout only after all five lookups succeed, so a root
            // of another type throws ClassCastException here.
            return new PickerItemPhotoBinding((SquareItemLayout) rootView, coverView, photoImage, maskView, durationText, selectedIcon);
        }

        // id still holds the lookup that failed, for example R.id.mask when cover and iv_photo
        // were found but mask was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
