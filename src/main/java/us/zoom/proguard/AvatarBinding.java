/*
 * Binds the zm_avatar layout, whose root is itself an ImageView, so one view object serves as both
 * the binding root and the exposed imageView. Both inflate overloads inflate the layout detached,
 * add the root to the parent when asked, then hand it to bind.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class AvatarBinding implements ViewBinding {

    private final ImageView rootView;

    public final ImageView imageView;

    private AvatarBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static AvatarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_avatar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AvatarBinding bind(View view) {
        // Only null is checked here; a root of any class other than ImageView fails at the cast
        // below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        ImageView imageView = (ImageView) view;
        return new AvatarBinding(imageView, imageView);
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }
}
