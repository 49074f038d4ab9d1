/*
 * View binding for the toolbar divider layout, whose RelativeLayout root is the only view it
 * holds. inflate builds the layout and passes the root to bind, which wraps it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ConfToolbarDividerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ConfToolbarDividerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfToolbarDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfToolbarDividerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so bind receives the layout root itself; it is added
        // afterwards only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.zm_conf_toolbar_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfToolbarDividerBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so a null root fails here with a
        // named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new ConfToolbarDividerBinding((RelativeLayout) rootView);
    }
}
