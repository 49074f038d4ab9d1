/*
 * Inflates or wraps the zm_create_profile layout and returns one object holding typed references
 * to its ten required child views. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and only then calls the private constructor, so an instance exists only
 * when every view was found. getRoot returns the LinearLayout that bind was given, and the public
 * final fields never change after construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CreateProfileBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnBack;
    public final Button btnOk;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtPassword;
    public final EditText edtVerifyPassword;
    public final LinearLayout panelTitleBar;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView txtError;
    public final TextView txtMessage;
    public final TextView txtTitle;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every lookup succeeded, so none of the stored references is
     * null.
     */
    private CreateProfileBinding(LinearLayout rootView2, Button btnBack2, Button btnOk2, EditText edtFirstName2, EditText edtLastName2, EditText edtPassword2, EditText edtVerifyPassword2, LinearLayout panelTitleBar2, TextView txtError2, TextView txtMessage2, TextView txtTitle2) {
        this.rootView = rootView2;
        this.btnBack = btnBack2;
        this.btnOk = btnOk2;
        this.edtFirstName = edtFirstName2;
        this.edtLastName = edtLastName2;
        this.edtPassword = edtPassword2;
        this.edtVerifyPassword = edtVerifyPassword2;
        this.panelTitleBar = panelTitleBar2;
        this.txtError = txtError2;
        this.txtMessage = txtMessage2;
        this.txtTitle = txtTitle2;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static CreateProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent while leaving attachment to the addView step below; attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_create_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreateProfileBinding bind(View rootView2) {
        // Holds the id of the lookup in progress, so the exception at the end names the first view
        // that was not found; for example, if edtLastName is absent, id is R.id.edtLastName when
        // control falls out of the nested checks.
        int id;
        id = R.id.btnBack;
        Button btnBack2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnBack);
        if (btnBack2 != null) {
            // The resource id is spelled btnOK while the field is btnOk.
            id = R.id.btnOK;
            Button btnOk2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnOK);
            if (btnOk2 != null) {
                id = R.id.edtFirstName;
                EditText edtFirstName2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.edtFirstName);
                if (edtFirstName2 != null) {
                    id = R.id.edtLastName;
                    EditText edtLastName2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.edtLastName);
                    if (edtLastName2 != null) {
                        id = R.id.edtPassword;
                        EditText edtPassword2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.edtPassword);
                        if (edtPassword2 != null) {
                            id = R.id.edtVerifyPassword;
                            EditText edtVerifyPassword2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.edtVerifyPassword);
                            if (edtVerifyPassword2 != null) {
                                id = R.id.panelTitleBar;
                                LinearLayout panelTitleBar2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.panelTitleBar);
                                if (panelTitleBar2 != null) {
                                    id = R.id.txtError;
                                    TextView txtError2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtError);
                                    if (txtError2 != null) {
                                        id = R.id.txtMessage;
                                        TextView txtMessage2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtMessage);
                                        if (txtMessage2 != null) {
                                            id = R.id.txtTitle;
                                            TextView txtTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtTitle);
                                            if (txtTitle2 != null) {
                                                // The root is cast here, after all ten children were
                                                // found, so a root that is not a LinearLayout fails
                                                // with ClassCastException only at this point.
                                                return new CreateProfileBinding((LinearLayout) rootView2, btnBack2, btnOk2, edtFirstName2, edtLastName2, edtPassword2, edtVerifyPassword2, panelTitleBar2, txtError2, txtMessage2, txtTitle2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id saved above into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
