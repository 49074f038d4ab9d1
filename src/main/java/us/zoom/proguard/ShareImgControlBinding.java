/*
 * Binds the image share control layout, whose six image buttons move the view up, down, left and
 * right and zoom in and out. An instance comes from inflating the layout through an inflate
 * overload, or from passing an existing root to bind. Either way, bind resolves every button by id
 * before the private constructor runs. A missing button throws instead of returning, so every
 * created instance has all six fields set.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ShareImgControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDown;

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final ImageView btnRight;

    @NonNull
    public final ImageView btnUp;

    @NonNull
    public final ImageView btnZoomIn;

    @NonNull
    public final ImageView btnZoomOut;

    /**
     * Called only from bind once all six lookups have returned a view.
     */
    private ShareImgControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDown,
            @NonNull ImageView btnLeft, @NonNull ImageView btnRight, @NonNull ImageView btnUp,
            @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareImgControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareImgControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching happens through addView below when requested.
        View root = inflater.inflate(R.layout.zm_share_img_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareImgControlBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each id is assigned before its lookup, so breaking out of this labelled block leaves id
        // pointing at the button that was not found.
        missingId: {
            id = R.id.btnDown;
            ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRight;
            ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnUp;
            ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.btnZoomIn;
            ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }

            id = R.id.btnZoomOut;
            ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }

            // Reached only when none of the six lookups returned null.
            return new ShareImgControlBinding((LinearLayout) rootView, btnDown, btnLeft, btnRight,
                    btnUp, btnZoomIn, btnZoomOut);
        }
        // getResourceName gives the id's package:type/name form, so the exception names the
        // missing button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
