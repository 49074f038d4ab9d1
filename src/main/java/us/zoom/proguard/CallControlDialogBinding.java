/*
 * Maps the views of the call control dialog layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout with a LayoutInflater and pass
 * the root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. A binding only holds references to views in the inflated tree and
 * exposes the root through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CallControlDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull private final ConstraintLayout rootLayout;

    @NonNull
    public final RadioGroup rgOptions;

    @NonNull
    public final NestedScrollView scrollOptions;

    @NonNull
    public final View splitBottom;

    @NonNull
    public final View splitTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private CallControlDialogBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull RadioGroup rgOptions,
                                     @NonNull NestedScrollView scrollOptions,
                                     @NonNull View splitBottom,
                                     @NonNull View splitTitle,
                                     @NonNull TextView tvCancel,
                                     @NonNull TextView tvContent,
                                     @NonNull TextView tvDetails,
                                     @NonNull TextView tvOk,
                                     @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.rgOptions = rgOptions;
        this.scrollOptions = scrollOptions;
        this.splitBottom = splitBottom;
        this.splitTitle = splitTitle;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvDetails = tvDetails;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CallControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallControlDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and inflation is
        // always detached. Attaching, when asked for, happens in the next step through addView.
        View root = inflater.inflate(R.layout.zm_fragment_call_control_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallControlDialogBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break the error path can name the
        // view that was missing.
        int id;
        // Each lookup breaks out of this labelled block on null. Only when all nine children are
        // found does the block reach its return, so any code after the block runs only when a view
        // was missing.
        missingId: {
            id = R.id.rgOptions;
            RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
            if (rgOptions == null) {
                break missingId;
            }

            id = R.id.scrollOptions;
            NestedScrollView scrollOptions = ViewBindings.findChildViewById(rootView, id);
            if (scrollOptions == null) {
                break missingId;
            }

            id = R.id.splitBottom;
            View splitBottom = ViewBindings.findChildViewById(rootView, id);
            if (splitBottom == null) {
                break missingId;
            }

            id = R.id.splitTitle;
            View splitTitle = ViewBindings.findChildViewById(rootView, id);
            if (splitTitle == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CallControlDialogBinding((ConstraintLayout) rootView, rgOptions,
                    scrollOptions, splitBottom, splitTitle, tvCancel, tvContent, tvDetails, tvOk,
                    tvTitle);
        }
        // Turns the failing ID into its resource name, so a missing tvOk, for example, produces a
        // message naming the tvOk entry. The failure is reported as a NullPointerException rather
        // than a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
