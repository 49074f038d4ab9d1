/*
 * Wraps the zm_video_tip_item layout, whose root is itself a TextView, so there are no child views
 * to look up.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public final class VideoTipItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private VideoTipItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next step so bind gets the TextView root, not the parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_video_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTipItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException naming the parameter; a root that is not a
        // TextView makes the cast throw ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VideoTipItemBinding((TextView) rootView);
    }
}
