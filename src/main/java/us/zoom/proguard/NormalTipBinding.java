/*
 * Generated-style view binding for the zm_normal_tip layout. The inflate overloads inflate the
 * layout, may attach it to a parent, and then pass the root to bind(). bind() finds the required
 * tip TextView and wraps it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import us.zoom.videomeetings.R;

public final class NormalTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tip;

    private NormalTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // It always inflates with attach false and adds the view by hand below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.zm_normal_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalTipBinding bind(@NonNull View rootView) {

        int id;
        // Breaking out of the labeled block jumps to the error path. This keeps one exit for a
        // missing view.
        missingId: {
            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new NormalTipBinding((FrameLayout) rootView, tip);
        }
        // The exception names the missing view by its resource name, not its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
