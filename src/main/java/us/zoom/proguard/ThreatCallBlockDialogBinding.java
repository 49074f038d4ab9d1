/*
 * Binds the block-call dialog layout to typed fields: its buttons, text views, input field and
 * inner container. inflate always inflates the layout detached and attaches it by hand only on
 * request. bind then resolves six children by id and either returns a holder or throws an
 * exception naming the first missing id. The root is exposed twice, privately through getRoot and
 * publicly as rootContainer, and both refer to the same RelativeLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ThreatCallBlockDialogBinding implements ViewBinding {
    public final Button blockButton;
    public final Button cancelButton;
    public final LinearLayout container;
    public final TextView description;
    public final EditText inputField;
    public final TextView numberText;
    private final RelativeLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the cast root for both parameters.
     */
    public final RelativeLayout rootContainer;

    private ThreatCallBlockDialogBinding(RelativeLayout rootView, Button blockButton, Button cancelButton, LinearLayout container, TextView description, EditText inputField, TextView numberText, RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.blockButton = blockButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.description = description;
        this.inputField = inputField;
        this.numberText = numberText;
        this.rootContainer = rootContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ThreatCallBlockDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static ThreatCallBlockDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_block_threat_call_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in a fixed order: block, cancel, container, description, input,
     * number. i always holds the id being sought, so the exception names the first missing view;
     * e.g. with only the number view absent, i is threat_call_number when the throw is reached.
     */
    public static ThreatCallBlockDialogBinding bind(View rootView) {
        int i = R.id.threat_call_block_btn;
        Button blockButton = (Button) ViewBindings.findChildViewById(rootView, i);
        if (blockButton != null) {
            i = R.id.threat_call_cancel_btn;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (cancelButton != null) {
                i = R.id.threat_call_container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (container != null) {
                    i = R.id.threat_call_desc;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (description != null) {
                        i = R.id.threat_call_edittext;
                        EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, i);
                        if (inputField != null) {
                            i = R.id.threat_call_number;
                            TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (numberText != null) {
                                // If the layout root is not a RelativeLayout, this cast throws
                                // ClassCastException rather than the NullPointerException below.
                                RelativeLayout rootContainer = (RelativeLayout) rootView;
                                return new ThreatCallBlockDialogBinding(rootContainer, blockButton, cancelButton, container, description, inputField, numberText, rootContainer);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
