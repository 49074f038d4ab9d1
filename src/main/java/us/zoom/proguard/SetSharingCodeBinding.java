/*
 * View binding for the zm_pbx_set_sharing_code layout. inflate produces the root, attaching it by
 * hand when asked, and bind finds the share code EditText and wraps it with the root, which must
 * be a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SetSharingCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText shareCodeInput;

    private SetSharingCodeBinding(LinearLayout root, EditText shareCodeInput2) {
        this.rootView = root;
        this.shareCodeInput = shareCodeInput2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SetSharingCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetSharingCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done here rather than by the inflater, so bind gets the layout root; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_pbx_set_sharing_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetSharingCodeBinding bind(View rootView2) {
        int i = R.id.edtShareCode;
        // A missing edtShareCode throws NullPointerException naming that resource instead of
        // returning a binding with a null field.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView2, i);
        if (editText != null) {
            return new SetSharingCodeBinding((LinearLayout) rootView2, editText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
