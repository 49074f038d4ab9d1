/*
 * Inflates the call control details dialog layout and exposes its root LinearLayout plus four
 * required children as final fields. The static inflate methods create the view tree and hand it
 * to bind. bind looks up each child by resource ID and builds the binding only when all of them
 * are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CallControlDetailsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View splitBottom;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private CallControlDetailsDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull View splitBottom,
            @NonNull TextView tvBack,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.splitBottom = splitBottom;
        this.tvBack = tvBack;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallControlDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallControlDetailsDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by the explicit addView below, because the inflater is always told not to attach,
        // so the root is never added twice.
        View root = inflater.inflate(R.layout.zm_fragment_call_control_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallControlDetailsDialogBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was not
        // found. Lookups run in a fixed order, so only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.splitBottom;
            View splitBottom = ViewBindings.findChildViewById(rootView, id);
            if (splitBottom == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new CallControlDetailsDialogBinding((LinearLayout) rootView, splitBottom, tvBack,
                    tvMessage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
