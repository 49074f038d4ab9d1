/*
 * Gives typed access to four child views of the fragment_encrypt_data_alert layout, whose root is
 * a ConstraintLayout. inflate builds the tree and delegates to bind. bind looks up btnOkay,
 * divider, tvPrompt and tvTitle in that order and throws a NullPointerException naming the first
 * missing id. Otherwise it builds an instance whose final fields never change.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FragmentEncryptDataAlertBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnOkay;
    /**
     * Declared as a plain View, so any view type with this id satisfies the lookup.
     */
    public final View divider;
    public final TextView tvPrompt;
    public final TextView tvTitle;

    private final ConstraintLayout rootLayout;

    private FragmentEncryptDataAlertBinding(ConstraintLayout rootLayout, Button btnOkay,
                                            View divider, TextView tvPrompt, TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnOkay = btnOkay;
        this.divider = divider;
        this.tvPrompt = tvPrompt;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentEncryptDataAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when asked. That step needs a
     * non-null parent.
     */
    public static FragmentEncryptDataAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_encrypt_data_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEncryptDataAlertBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // A failed lookup breaks out of this block, leaving id set to the view that was not found,
        // for the message below.
        missingId: {
            id = R.id.btnOkay;
            Button btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvPrompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException even though all four lookups passed.
            return new FragmentEncryptDataAlertBinding((ConstraintLayout) rootView, btnOkay, divider, tvPrompt,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
