/*
 * Wraps the default join-flow layout, a FrameLayout holding an image and a title text, behind
 * typed fields. The inflate overloads inflate the layout, optionally attach it, and pass the root
 * to bind. bind requires both child views and throws a NullPointerException naming the first
 * missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class JoinFlowDefaultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView imDefault;
    @NonNull
    public final ZMCommonTextView txDefaultTitle;

    private JoinFlowDefaultBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imDefault,
                                   @NonNull ZMCommonTextView txDefaultTitle) {
        this.rootView = rootView;
        this.imDefault = imDefault;
        this.txDefaultTitle = txDefaultTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinFlowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinFlowDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout's own root; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_new_joinflow_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinFlowDefaultBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure reports the ID that was actually missing.
        int id = R.id.imDefault;
        AppCompatImageView imDefault = ViewBindings.findChildViewById(rootView, id);
        if (imDefault != null) {
            id = R.id.txDefaultTitle;
            ZMCommonTextView txDefaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (txDefaultTitle != null) {
                // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
                return new JoinFlowDefaultBinding((FrameLayout) rootView, imDefault, txDefaultTitle);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
