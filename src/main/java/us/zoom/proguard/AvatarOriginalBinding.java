/*
 * Wraps an inflated zm_avatar_original view tree in a holder with typed fields. The inflate
 * overloads build the tree and pass it to bind, which finds the imgAvator ImageView and keeps the
 * LinearLayout root. bind also accepts a tree inflated elsewhere.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AvatarOriginalBinding implements ViewBinding {
    public final ImageView avatarImage;
    private final LinearLayout rootView;

    public static AvatarOriginalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AvatarOriginalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. The view is
        // added explicitly below, which means attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_avatar_original, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private AvatarOriginalBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.avatarImage = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the resource when imgAvator is absent, and
     * ClassCastException if the root is not a LinearLayout.
     */
    public static AvatarOriginalBinding bind(View view) {
        int id = R.id.imgAvator;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            return new AvatarOriginalBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
