/*
 * Holds typed references to a RelativeLayout-rooted layout with a circle image and four
 * directional focus images. inflate produces the view tree detached, attaches it only when asked,
 * and passes it to bind, which requires all five images.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PieViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCircle;

    @NonNull
    public final ImageView imgFocusDown;

    @NonNull
    public final ImageView imgFocusLeft;

    @NonNull
    public final ImageView imgFocusRight;

    @NonNull
    public final ImageView imgFocusUp;

    private PieViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCircle,
            @NonNull ImageView imgFocusDown, @NonNull ImageView imgFocusLeft,
            @NonNull ImageView imgFocusRight, @NonNull ImageView imgFocusUp) {
        this.rootView = rootView;
        this.imgCircle = imgCircle;
        this.imgFocusDown = imgFocusDown;
        this.imgFocusLeft = imgFocusLeft;
        this.imgFocusRight = imgFocusRight;
        this.imgFocusUp = imgFocusUp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PieViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params and the addView below does the attaching, so
     * a null parent is allowed only with attachToParent false.
     */
    public static PieViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pie_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PieViewBinding bind(@NonNull View rootView) {
        int id;
        // Checks the five images in the order circle, down, left, right, up. The first one missing
        // ends the block with id still set to it, and the code after the block reports it.
        missingId: {
            id = R.id.imgCircle;
            ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgCircle == null) {
                break missingId;
            }

            id = R.id.imgFocusDown;
            ImageView imgFocusDown = ViewBindings.findChildViewById(rootView, id);
            if (imgFocusDown == null) {
                break missingId;
            }

            id = R.id.imgFocusLeft;
            ImageView imgFocusLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgFocusLeft == null) {
                break missingId;
            }

            id = R.id.imgFocusRight;
            ImageView imgFocusRight = ViewBindings.findChildViewById(rootView, id);
            if (imgFocusRight == null) {
                break missingId;
            }

            id = R.id.imgFocusUp;
            ImageView imgFocusUp = ViewBindings.findChildViewById(rootView, id);
            if (imgFocusUp == null) {
                break missingId;
            }

            // Reached only when all five images were found; the cast requires the inflated root to
            // be a RelativeLayout.
            return new PieViewBinding((RelativeLayout) rootView, imgCircle, imgFocusDown,
                    imgFocusLeft, imgFocusRight, imgFocusUp);
        }
        // Same failure path as the other bindings: the resource name of the missing ID goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
