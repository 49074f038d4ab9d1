/*
 * Wraps the conference main activity layout, whose root is a ConstraintLayout with no child views
 * exposed. The inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and pass it to bind, which just stores the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ZmConfMainActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ZmConfMainActivityBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    public static ZmConfMainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmConfMainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_conf_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmConfMainActivityBinding bind(View rootView2) {
        // There are no children to look up, so a null root is the only check; a root of another
        // type fails at the cast.
        Objects.requireNonNull(rootView2, "rootView");
        return new ZmConfMainActivityBinding((ConstraintLayout) rootView2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
