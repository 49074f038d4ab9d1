/*
 * Wraps the zm_kubi_item_normal layout, whose root is a LinearLayout, and holds typed references
 * to its root and its one required TextView. The inflate overloads create the view hierarchy and
 * then hand it to bind, which resolves the label and builds the binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for R.layout.zm_kubi_item_normal.
 */
public final class KubiItemNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    private KubiItemNormalBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.label = label;
    }

    public static KubiItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KubiItemNormalBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always called with attachToParent false, and the view is added by hand
        // afterwards. So when attachToParent is true, parent must be non-null.
        final View view = inflater.inflate(R.layout.zm_kubi_item_normal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static KubiItemNormalBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits early when a lookup fails. Code after the block runs only in
        // that case, and id still holds the resource that could not be found.
        missingId:
        {
            id = R.id.txtLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new KubiItemNormalBinding((LinearLayout) rootView, label);
        }
        final String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
