/*
 * Binds the test screen layout. It inflates the layout detached, then wraps its ConstraintLayout
 * root and the view pager found by the id viewpageer. It throws a NullPointerException with the
 * resource name when that pager is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class MainTestBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final ZMViewPager viewPager;

    private MainTestBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentRoot,
        @NonNull ZMViewPager viewPager) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so bind receives the inflated
        // root; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.zm_main_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTestBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.viewpageer;
            ZMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new MainTestBinding((ConstraintLayout) rootView, contentRoot, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
