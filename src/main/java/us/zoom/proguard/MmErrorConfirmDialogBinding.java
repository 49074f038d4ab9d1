/*
 * Binds the error-confirmation dialog layout's views to typed fields, so callers reach its title,
 * message, OK button and divider without repeated lookups. Callers either inflate the layout
 * through inflate, which ends in bind, or pass an already inflated root straight to bind, which
 * builds the instance only when all four children are found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MmErrorConfirmDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOK;

    @NonNull
    public final View lineButton;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView title;

    private MmErrorConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOK,
            @NonNull View lineButton, @NonNull TextView msg, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.lineButton = lineButton;
        this.msg = msg;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MmErrorConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the new view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MmErrorConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the layout's own root come back rather than the
        // parent, so bind receives the view it expects.
        View root = inflater.inflate(R.layout.zm_mm_error_confirm_dialog, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MmErrorConfirmDialogBinding bind(@NonNull View rootView) {
        // This holds the ID looked up most recently, so after a break it names the child that was
        // missing.
        int id;
        // Any missing child breaks out of this block to the throw below. The lookups run in a
        // fixed order, so only the first missing one is reported.
        missingId: {
            id = R.id.btnOK;
            TextView btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.lineButton;
            View lineButton = ViewBindings.findChildViewById(rootView, id);
            if (lineButton == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new MmErrorConfirmDialogBinding((LinearLayout) rootView, btnOK, lineButton, msg,
                    title);
        }
        // The numeric ID is turned into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
