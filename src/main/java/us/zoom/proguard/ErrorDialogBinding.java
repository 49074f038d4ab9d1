/*
 * Wraps the error dialog layout by holding its root LinearLayout together with its icon ImageView
 * and message TextView. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each required child by id
 * and only builds the binding when both are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgErrorIcon;

    @NonNull
    public final TextView txtErrorMsg;

    private ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgErrorIcon,
            @NonNull TextView txtErrorMsg) {
        this.rootView = rootView;
        this.imgErrorIcon = imgErrorIcon;
        this.txtErrorMsg = txtErrorMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the call returns the layout's own
        // root rather than the parent; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.zm_mm_error_dialog, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that lookup's
        // id, so the error after the block names exactly the view that was not found.
        missingId:
        {
            id = R.id.imgErrorIcon;
            ImageView imgErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgErrorIcon == null) {
                break missingId;
            }

            id = R.id.txtErrorMsg;
            TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMsg == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ErrorDialogBinding((LinearLayout) rootView, imgErrorIcon, txtErrorMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
