/*
 * Binds the zm_pbx_voicemail_filter_list_item layout. inflate inflates it and passes the root to
 * bind, which requires three child views and builds the binding, or throws a NullPointerException
 * naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PbxVoicemailFilterItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtSubLabel;

    @NonNull
    public static PbxVoicemailFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PbxVoicemailFilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by a later addView call, so a null viewGroup works only with
        // false.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_voicemail_filter_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PbxVoicemailFilterItemBinding bind(@NonNull View view) {
        // Lookups run in the order ivSelect, txtLabel, txtSubLabel, and id tracks the current one
        // so the exception message names the view that was absent.
        int id = R.id.ivSelect;
        ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivSelect != null) {
            id = R.id.txtLabel;
            TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtLabel != null) {
                id = R.id.txtSubLabel;
                TextView txtSubLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtSubLabel != null) {
                    // The root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new PbxVoicemailFilterItemBinding((ConstraintLayout) view, ivSelect, txtLabel, txtSubLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances, after all three children have been found.
     */
    private PbxVoicemailFilterItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivSelect = imageView;
        this.txtLabel = textView;
        this.txtSubLabel = textView2;
    }
}
