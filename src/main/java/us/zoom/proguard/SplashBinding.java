/*
 * Binds the splash layout, which exposes only its root RelativeLayout and no child views, so bind
 * checks nothing beyond the root itself.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class SplashBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private SplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.zm_splash, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // RelativeLayout throws ClassCastException on the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new SplashBinding((RelativeLayout) rootView);
    }
}
