/*
 * Binds the invite input-menu layout. inflate loads it, and bind looks up the send button, message
 * field and input box. bind returns a holder of direct references, or throws if any of them is
 * absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class InviteInputMenuBinding implements ViewBinding {
    public final ImageButton btnSend;
    public final EditText edtMessage;
    public final LinearLayout inputBox;
    private final LinearLayout rootView;

    private InviteInputMenuBinding(LinearLayout rootView, ImageButton btnSend, EditText edtMessage, LinearLayout inputBox) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.edtMessage = edtMessage;
        this.inputBox = inputBox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InviteInputMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteInputMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself, so bind receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.zm_invite_call_input_menu_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order, and id always holds the ID last tried. When a lookup
     * returns null, the exception therefore names that first missing view. The root must be a
     * LinearLayout or the cast fails.
     */
    public static InviteInputMenuBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSend;
            ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend != null) {
                id = R.id.edtMessage;
                EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
                if (edtMessage != null) {
                    id = R.id.inputBox;
                    LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
                    if (inputBox != null) {
                        return new InviteInputMenuBinding((LinearLayout) rootView, btnSend, edtMessage, inputBox);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
