/*
 * Holds a ConstraintLayout root and its one name text view. Both inflate methods inflate the
 * layout and pass the root to bind, which throws a NullPointerException if the name view is
 * absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmVideoEffectTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMCommonTextView name;

    private ZmVideoEffectTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ZMCommonTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @NonNull
    public static ZmVideoEffectTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVideoEffectTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; the root is added by hand only when attachToParent is
        // true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_view_video_effect_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmVideoEffectTitleItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.name;
        ZMCommonTextView name = ViewBindings.findChildViewById(rootView, id);
        // A root that is not a ConstraintLayout fails this cast with ClassCastException, not the
        // missing-view exception.
        if (name != null) {
            return new ZmVideoEffectTitleItemBinding((ConstraintLayout) rootView, name);
        }
        // Reached only when R.id.name is not found among the root's children; the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
