/*
 * View binding for the zm_fragment_leave_tip layout, whose root must be a ConstraintLayout. Both
 * inflate overloads end in bind, which wraps the root view. The binding holds no child references.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class LeaveTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LeaveTipBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LeaveTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LeaveTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards. When attachToParent is
        // true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_leave_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LeaveTipBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A root that is not
        // a ConstraintLayout throws ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new LeaveTipBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
