/*
 * View binding for the zm_name_password layout, holding its root linear layout, the screen-name
 * and password fields, their panels and an instructions label. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent on request and pass the result to bind. bind
 * looks up each child by ID and fails at once if one is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NamePasswordBinding implements androidx.viewbinding.ViewBinding {
    public final EditText edtPassword;
    public final EditText edtScreenName;
    public final LinearLayout panelPassword;
    public final LinearLayout panelScreenName;
    private final LinearLayout rootLayout;
    public final TextView txtInstructions;

    private NamePasswordBinding(LinearLayout linearLayout, EditText editText, EditText editText2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.rootLayout = linearLayout;
        this.edtPassword = editText;
        this.edtScreenName = editText2;
        this.panelPassword = linearLayout2;
        this.panelScreenName = linearLayout3;
        this.txtInstructions = textView;
    }

    public static NamePasswordBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the inflated root gets no parent layout params and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static NamePasswordBinding bind(View view) {
        // Children are checked in a fixed order and id is left on the first missing one, so the
        // NullPointerException names that resource. The final cast requires the view passed in to
        // be a LinearLayout.
        int id = R.id.edtPassword;
        EditText edtPassword = (EditText) ViewBindings.findChildViewById(view, id);
        if (edtPassword != null) {
            id = R.id.edtScreenName;
            EditText edtScreenName = (EditText) ViewBindings.findChildViewById(view, id);
            if (edtScreenName != null) {
                id = R.id.panelPassword;
                LinearLayout panelPassword = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelPassword != null) {
                    id = R.id.panelScreenName;
                    LinearLayout panelScreenName = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (panelScreenName != null) {
                        id = R.id.txtInstructions;
                        TextView txtInstructions = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtInstructions != null) {
                            return new NamePasswordBinding((LinearLayout) view, edtPassword, edtScreenName, panelPassword, panelScreenName, txtInstructions);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NamePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the view manually, so
        // attachToParent true requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_name_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
