/*
 * Binds the test layout, whose root is a ConstraintLayout that is also exposed as container. bind
 * looks up no children, so it only needs a non-null root of that class.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class TestLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout container;

    private TestLayoutBinding(ConstraintLayout rootView, ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static TestLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view.
     */
    public static TestLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TestLayoutBinding bind(View rootView) {
        // A null root fails here with the message "rootView" rather than at the cast. A non-null
        // root of another class throws ClassCastException below.
        Objects.requireNonNull(rootView, "rootView");
        return new TestLayoutBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
