/*
 * Binding for the zm_rc_login layout that holds only the root view and looks up no children.
 * inflate creates the view, adds it to the parent only when asked, and bind wraps it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class RcLoginBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RcLoginBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RcLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params here; the add happens
        // on the next line.
        View root = inflater.inflate(R.layout.zm_rc_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcLoginBinding bind(@NonNull View rootView) {
        // bind's only check: a null root throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        return new RcLoginBinding(rootView);
    }
}
